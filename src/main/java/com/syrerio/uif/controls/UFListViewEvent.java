package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

//--------------------------------------------------------------------
/**
 * UFListViewEvent contains all the information associated with a
 * UFListView Event.  The target of a UFListViewEvent is a UFListView
 * component.
 */
//--------------------------------------------------------------------
public class UFListViewEvent extends UFEvent {

  private static final String COPYRIGHT =
    "Licensed Materials-Property of Northwind Holdings, " +
    "5697-B83\n\n" +
    "(C)Copyright Northwind Holdings 1997,1998,1999\n" +
    "(C)Copyright Contoso Software, a Northwind Holdings company 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Northwind Holdings";


  //------------------------------------------------------------------
  // PUBLIC ATTRIBUTES
  //------------------------------------------------------------------
  /** EVT_LIST_SELECT--single node selected */
  public static final int EVT_LIST_SELECT            = 10;

  /** EVT_LIST_MULTIPLE_SELECT--multiple nodes selected */
  public static final int EVT_LIST_MULTIPLE_SELECT   = 11;
  /** EVT_LIST_DOUBLE_CLICK--node double-clicked */
  public static final int EVT_LIST_DOUBLE_CLICK      = 12;
  /** EVT_LIST_NODE_POPUP--pop-up node */
  public static final int EVT_LIST_NODE_POPUP        = 13;
  /** EVT_LIST_BACKGROUND_POPUP--pop-up background */
  public static final int EVT_LIST_BACKGROUND_POPUP  = 14;

  /** EVT_LIST_BACKGROUND_CLICK--list background clicked */
  public static final int EVT_LIST_BACKGROUND_CLICK  = 15;


  //--------------------------------------------------------------------
  /**
   * Constructor for UFListViewEvents
   *
   * @param source
   *   the object that originated the event
   */
  //--------------------------------------------------------------------
  public UFListViewEvent(Object source) {
    // source is the originating control; UFListView passes itself. deliver casts each listener to
    // UFListViewListener, so only such listeners may receive this event.
    super(source);
  }


  //--------------------------------------------------------------------
  /**
   * Deliver this event to the given listener by invoking its
   * ufListViewEvent().
   *
   */
  //--------------------------------------------------------------------
  public void deliver(UFEventListener l) {
    ((UFListViewListener) l).ufListViewEvent(this);
  }


  /**
   * Set list view event info for the case of a node selection.
   *
   * @param node
   *   the node object upon which the event occurred
   */
  public void initListSelect(UFViewObject node) {
    // The EVT_ ids hold the same values, 10 to 15, as UFListView's LIST_ constants, so the two
    // sets must be changed together.
    setInfo(EVT_LIST_SELECT, "List node selected", node);
  }


  /**
   * Set list view event info for the case of multiple node selection.
   *
   * @param nodes
   *   the list of node objects upon which the event occurred
   */
  public void initListMultipleSelections(UFViewObject[] nodes) {
    // The array itself becomes the event info. UFListView builds a new array for each event.
    setInfo(EVT_LIST_MULTIPLE_SELECT, "List multiple nodes selected", nodes);
  }


  /**
   * Set list view event info for the case of a node double-click.
   *
   * @param node
   *   the node object upon which the event occurred
   */
  public void initListDoubleClick(UFViewObject node) {
    setInfo(EVT_LIST_DOUBLE_CLICK, "List node double-clicked", node);
  }


  /**
   * Set list view event info for the case of a node pop-up (with right-click)
   *
   * @param node
   *   the node object upon which the event occurred
   */
  public void initListNodePopup(UFViewObject node) {
    // Node and background pop-ups share this description, so listeners tell them apart by id.
    setInfo(EVT_LIST_NODE_POPUP, "List view pop-up", node);
  }


  /**
   * Set list view event info for the case of a background pop-up (with right-click).
   *
   * @param background
   *   the node object upon which the event occurred (normally null)
   */
  public void initListBackgroundPopup(UFViewObject background) {
    setInfo(EVT_LIST_BACKGROUND_POPUP, "List view pop-up", background);
  }


  /**
   * Set list view event info for the case of a background left click.
   *
   * @param background
   *   the node object upon which the event occurred (normally null)
   */
  public void initListBackgroundClick(UFViewObject background) {
    // UFListView always passes null here, since a background click hits no node.
    setInfo(EVT_LIST_BACKGROUND_CLICK, "List view background click", background);
  }


}
