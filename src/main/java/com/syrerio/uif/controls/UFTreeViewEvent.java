package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

/**
 * An event fired by a tree view.
 *
 *
 **/
public class UFTreeViewEvent extends UFEvent {
	
	/**
	 * A variable containing important copyright information.
	 **/
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example, 5697-B83\n\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n" +
		"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n\t" +
		"Use, duplication, or disclosure restricted\n\t" +
		"by GSA ADP Schedule Contract with Example Corp";
		
	/**
	 * These are the type codes passed to setInfo. Each init method uses its own code, so a
	 * listener can tell a double-click expand (6) or collapse (7) from a plain one (1, 2).
	 */
	public static final int EVT_TREE_EXPAND = 1;
	public static final int EVT_TREE_COLLAPSE = 2;
	public static final int EVT_TREE_SELECT = 3;
	public static final int EVT_TREE_NODE_POPUP = 4;
	public static final int EVT_TREE_BACKGROUND_POPUP = 5;
	public static final int EVT_TREE_EXPAND_DOUBLE_CLICK = 6;
	public static final int EVT_TREE_COLLAPSE_DOUBLE_CLICK = 7;
	/**
	 * Create an instance of a UFTreeViewEvent.
	 * @param source object that created the event
	 **/
	public UFTreeViewEvent (Object source) {
		super(source);
	} // UFTreeViewEvent
	/**
	 * Deliver the UFTreeViewEvent.
	 * @param listener object that is to receive the event
	 **/
	public void deliver (UFEventListener listener) {
		((UFTreeViewListener) listener).ufTreeViewEvent(this);
	} // deliver
	/**
	 * Initialize a UFTreeViewEvent as a click expand event for the given object.
	 * @param obj the object that has been expanded
	 **/
	public void initTreeNodeExpand (UFViewObject obj) {
		setInfo (EVT_TREE_EXPAND, "Tree node expanding", obj);
	} // initTreeNodeExpand
	/**
	 * Marks the expand as coming from a double-click, with code EVT_TREE_EXPAND_DOUBLE_CLICK, not
	 * EVT_TREE_EXPAND.
	 */
	public void initTreeNodeExpandDoubleClick (UFViewObject obj) {
		setInfo (EVT_TREE_EXPAND_DOUBLE_CLICK, "Tree node expanding from double-click", obj);
	} // initTreeNodeExpandDoubleClick
	/**
	 * Initialize a UFTreeViewEvent as a click collapse event for the given object.
	 * @param obj the object that has been collapsed
	 **/
	public void initTreeNodeCollapse (UFViewObject obj) {
		setInfo (EVT_TREE_COLLAPSE, "Tree node collapsing", obj);
	} // initTreeNodeCollapse
	/**
	 * Marks the collapse as coming from a double-click, with code EVT_TREE_COLLAPSE_DOUBLE_CLICK,
	 * not EVT_TREE_COLLAPSE.
	 */
	public void initTreeNodeCollapseDoubleClick (UFViewObject obj) {
		setInfo (EVT_TREE_COLLAPSE_DOUBLE_CLICK, "Tree node collapsing from double click", obj);
	} // initTreeNodeCollapseDoubleClick
	/**
	 * Initialize a UFTreeViewEvent as a select event for the given object.
	 * @param obj the object that has been selected
	 **/
	public void initTreeNodeSelect (UFViewObject obj) {
		setInfo (EVT_TREE_SELECT, "Tree node selected", obj);
	} // initTreeNodeSelect
	/**
	 * Initialize a UFTreeViewEvent for a tree node pop-up.
	 * @param obj the object the pop-up is for
	 **/
	public void initTreeNodePopup (UFViewObject obj) {
		setInfo (EVT_TREE_NODE_POPUP, "Tree view node popup", obj);
	} // initTreeNodePopup
	/**
	 * Initialize a UFTreeViewEvent for a tree background pop-up.
	 * @param obj the object the pop-up is for
	 **/
	public void initTreeBackgroundPopup (UFViewObject obj) {
		setInfo (EVT_TREE_BACKGROUND_POPUP, "Tree view background popup", obj);
	} // initTreeBackgroundPopup
} // UFTreeViewEvent
