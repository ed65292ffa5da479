package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

/**
 * This class represents an event in the explorer controls subsystem. Details
 * associated with the event such as view object(s) associated with the event
 * and a string identifying the event are maintained.
 */
public class ExplorerGUIEvent extends UFEvent

{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme Vendor, 5697-B83\n\n" +
        "(C)Copyright Acme Vendor 1997,1998,1999\n" +
        "(C)Copyright Widget Software, an Acme Vendor Co 1997,1998,1999\n\n" +
        "All rights reserved\n\n" +
        "US Government Users Restricted Rights:\n" +
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Vendor";

    /**
     * List codes run 100 to 105 and tree codes 110 to 116, so the range alone tells which view
     * raised the event. A new code should stay inside its family's range and must not reuse an
     * existing value, because each init method tags the event with exactly one of these constants.
     */
    public static final int GUI_EVT_LIST_NODE_POPUP            = 100;
    public static final int GUI_EVT_LIST_BACKGROUND_POPUP      = 101;
    public static final int GUI_EVT_LIST_BACKGROUND_CLICK      = 102;
    public static final int GUI_EVT_LIST_SELECT                = 103;
    public static final int GUI_EVT_LIST_MULTIPLE_SELECT       = 104;
    public static final int GUI_EVT_LIST_DOUBLE_CLICK          = 105;

    public static final int GUI_EVT_TREE_EXPAND                = 110;
    public static final int GUI_EVT_TREE_COLLAPSE              = 111;
    public static final int GUI_EVT_TREE_SELECT                = 112;
    public static final int GUI_EVT_TREE_NODE_POPUP            = 113;
    public static final int GUI_EVT_TREE_BACKGROUND_POPUP      = 114;
    public static final int GUI_EVT_TREE_EXPAND_DOUBLE_CLICK   = 115;
    public static final int GUI_EVT_TREE_COLLAPSE_DOUBLE_CLICK = 116;

    /**
     * Constructs an explorer GUI event.
     *
     * @param source the source of the event
     */
    public ExplorerGUIEvent (Object source)
    {
        // This constructor sets no category. One of the init methods below supplies the code, the
        // label and the view object through setInfo.
        super(source);
    }

    /**
     * Routes this event to the specified event listener.
     *
     * @param listener the listener to deliver the event to
     */
    public void deliver(UFEventListener listener)
    {
        ((ExplorerGUIListener)listener).explorerGUIEvent(this);
    }

    /**
     * Initializes this event with the specified category of tree node pop-up.
     *
     * @param source the source of the event
     */
    public void initGUITreeNodePopup(UFViewObject source)
    {
        // Each init method pairs one code constant with a fixed human-readable label. When adding
        // a category, add its constant and its init method together so code and label stay in
        // step.
        setInfo(GUI_EVT_TREE_NODE_POPUP,"Tree view node popup",source);
    }

    /**
     * Initializes this event with the specified category of tree background
     * pop-up.
     *
     * @param source the source of the event
     */
    public void initGUITreeBackgroundPopup(UFViewObject source)
    {
        setInfo(GUI_EVT_TREE_BACKGROUND_POPUP,"Tree view background popup", source);
    }

    /**
     * Initializes this event with the specified category of tree select.
     *
     * @param source the source of the event
     */
    public void initGUITreeSelect(UFViewObject source)
    {
        setInfo(GUI_EVT_TREE_SELECT,"Tree view select",source);
    }

    /**
     * Initializes this event with the specified category of tree collapse.
     *
     * @param source the source of the event
     */
    public void initGUITreeCollapse(UFViewObject source)
    {
        setInfo(GUI_EVT_TREE_COLLAPSE,"Tree view collapse",source);
    }

    /**
     * Initializes this event with the specified category of tree expand.
     *
     * @param source the source of the event
     */
    public void initGUITreeExpand(UFViewObject source)
    {
        setInfo(GUI_EVT_TREE_EXPAND,"Tree view expand",source);
    }

    /**
     * Initializes this event with the specified category of tree collapse
     * double click.
     *
     * @param source the source of the event
     */
    public void initGUITreeCollapseDoubleClick(UFViewObject source)
    {
        setInfo(GUI_EVT_TREE_COLLAPSE_DOUBLE_CLICK,"Tree view collapse double-click",source);
    }

    /**
     * Initializes this event with the specified category of tree expand double
     * click.
     *
     * @param source the source of the event
     */
    public void initGUITreeExpandDoubleClick(UFViewObject source)
    {
        setInfo(GUI_EVT_TREE_EXPAND_DOUBLE_CLICK,"Tree view expand double-click",source);
    }

    /**
     * Initializes this event with the specified category of list item pop-up.
     *
     * @param source the source of the event
     */
    public void initGUIListNodePopup(UFViewObject source)
    {
        setInfo(GUI_EVT_LIST_NODE_POPUP,"List view node pop-up",source);
    }

    /**
     * Initializes this event with the specified category of list background
     * pop-up.
     *
     * @param source the source of the event
     */
    public void initGUIListBackgroundPopup(UFViewObject source)
    {
        setInfo(GUI_EVT_LIST_BACKGROUND_POPUP,"List view background pop-up",source);
    }

    /**
     * Initializes this event with the specified category of list background
     * click.
     *
     * @param source the source of the event
     */
    public void initGUIListBackgroundClick(UFViewObject source)
    {
        setInfo(GUI_EVT_LIST_BACKGROUND_CLICK,"List view background click",source);
    }

    /**
     * Initializes this event with the specified category of list item select.
     *
     * @param source the source of the event
     */
    public void initGUIListSelect(UFViewObject source)
    {
        setInfo(GUI_EVT_LIST_SELECT,"List view selection",source);
    }

    /**
     * Initializes this event with the specified category of list item
     * multiple select.
     *
     * @param source the sources of the event
     */
    public void initGUIListMultipleSelect(UFViewObject[] source)
    {
        // Unlike the other init methods, this one passes an array of view objects. Listeners
        // handling GUI_EVT_LIST_MULTIPLE_SELECT therefore receive the selection as an array rather
        // than as a single object.
        setInfo(GUI_EVT_LIST_MULTIPLE_SELECT,"List view multiple selections",source);
    }

    /**
     * Initializes this event with the specified category of list item double
     * click.
     *
     * @param source the source of the event
     */
    public void initGUIListDoubleClick(UFViewObject source)
    {
        setInfo(GUI_EVT_LIST_DOUBLE_CLICK,"List view double-click",source);
    }
}
