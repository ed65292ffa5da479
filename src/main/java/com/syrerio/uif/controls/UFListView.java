package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//--------------------------------------------------------------------
/**
 * UFListView is a list view control built on a JList, with an
 * optional label above the list.
 * <p>
 */
//--------------------------------------------------------------------
public class UFListView extends UFPanel
                        implements MouseListener,
                                   ListSelectionListener,
                                   UFListViewEventSource {

  private static final String COPYRIGHT =
   "Licensed Materials-Property of Northwind Holdings, 5697-B83\n\n" +
   "(C)Copyright Northwind Holdings 1997,1998,1999\n" +
   "(C)Copyright Contoso Software, a Northwind Holdings company 1997,1998,1999\n\n" +
   "All rights reserved\n\n" +
   "US Government Users Restricted Rights:\n" +
   "\tUse, duplication, or disclosure restricted\n" +
   "\tby GSA ADP Schedule Contract with Northwind Holdings";

  /** NO_EVENT--there was no list event */
  public static final int NO_EVENT                   = 0;
  /** LIST_SELECT--single node selected */
  public static final int LIST_SELECT                = 10;

  /** LIST_MULTIPLE_SELECT--multiple nodes selected */
  public static final int LIST_MULTIPLE_SELECT       = 11;
  /** LIST_SELECT_DOUBLE_CLICK--node double-clicked */
  public static final int LIST_SELECT_DOUBLE_CLICK   = 12;
  /** LIST_NODE_POPUP--pop-up node */
  public static final int LIST_NODE_POPUP            = 13;
  /** LIST_BACKGROUND_POPUP--pop-up background */
  public static final int LIST_BACKGROUND_POPUP      = 14;

  /** LIST_BACKGROUND_CLICK--list background clicked */
  public static final int LIST_BACKGROUND_CLICK      = 15;

  // The screen point that the mouse click occurred at.
  private Point point = null;

  // The last list event (selection, double-click, popup).
  private int   ivLastListEvent;

  // The object of the last item hit.
  private UFViewObject ivLastListHit = null;

  // The objects of the last items hit.
  private UFViewObject[] ivLastListHits = null;

  private int myComponent;
  private UFTraceBean uftb;

  private JScrollPane scrollPane;

  // Label shown above the list
  private JLabel listViewLabel;
  // The list of elements
  private JList listView;
  // The elements list data model
  private DefaultListModel model;

  /**
   * Created with this control as its owner while the instance is initialized, before either
   * constructor body runs.
   */
  private UFEventTracker ivTracker = new UFEventTracker(this);

  //--------------------------------------------------------------------
  /**
   * Construct a UFListView component with default layout, showing the
   * list view label.
   */
  //--------------------------------------------------------------------
  public UFListView() {
    // call private routine to initialize this control

    myComponent = UIFTraceLoader.COMP_UIF;
    // The trace bean must be loaded before pInit runs, because pInit records its own entry and
    // exit through uftb and myComponent.
    uftb = UIFTraceLoader.loadTraceBean();

    // The entry and exit records bracket pInit. Their returned values are subtracted below to give
    // the elapsed time reported for the constructor.
    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_CONSTRUCTOR, "UFListView");

    pInit(true);

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_CONSTRUCTOR, "UFListView");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for constructor UFListView was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Construct a UFListView component, optionally showing the list view
   * label.
   */
  //--------------------------------------------------------------------
  public UFListView(boolean showName) {
    // call private routine to initialize this control

    myComponent = UIFTraceLoader.COMP_UIF;
    // As in the no-argument constructor, uftb must be set before pInit, which traces through it.
    uftb = UIFTraceLoader.loadTraceBean();

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_CONSTRUCTOR, "UFListView");

    pInit(showName);

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_CONSTRUCTOR, "UFListView");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for constructor UFListView was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Private routine to initialize resources common to all constructors.
   *
   * @param showName
   *   whether to show the list view label above the list
   */
  //--------------------------------------------------------------------
  private void pInit(boolean showName) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::pInit( )");

    // The label and the scroll pane share this BorderLayout panel. The label goes North and the
    // list Center, so the list takes all the height the label leaves.
    JPanel borderPanel = new JPanel();
    borderPanel.setName("borderPanel");
    borderPanel.setLayout(new BorderLayout(0,0));

    this.setName("UFListView");
    // A 1x1 grid makes the single border panel fill this whole control.
    this.setLayout(new GridLayout(1,1));

    // Construct the list view name label
    listViewLabel = new JLabel();
    // The label is always created, even when it is not shown, so getListViewLabel and
    // setListViewLabelText never see null.
    listViewLabel.setName("listViewLabel");
    // Give it a border
    listViewLabel.setBorder(new CompoundBorder(new EtchedBorder(),new EmptyBorder(5,5,5,5)));
    // When showName is false, the label is never added to any container and stays invisible
    // whatever text it gets.
    if (showName)
      borderPanel.add(listViewLabel,"North");

    // Construct the list
    model = new DefaultListModel();
    listView = new JList(model);
    listView.setName("listView");
    // Add the renderer for repainting the box with icons
    listView.addMouseListener(this);
    // This control listens to its own list. Clicks go to mouseClicked and selection changes go to
    // valueChanged, and those two methods produce every broadcast event.
    listView.addListSelectionListener(this);
    listView.setCellRenderer(new ListNodeRenderer());
    // handleListHit multiplies this fixed height by the node count to tell a click on a row from
    // one below the last row. Changing it, or letting rows vary in height, moves that boundary.
    listView.setFixedCellHeight(25);
    // Single selection is the default. Only allowMultipleSelections(true) lets valueChanged reach
    // its multiple-select branch.
    listView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listView.setVisibleRowCount(2);

    scrollPane = new JScrollPane(listView);
    scrollPane.setName("scrollPane");

    borderPanel.add(scrollPane,"Center");
    this.add(borderPanel);

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::pInit( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::pInit( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Get the label above the list view.
   *
   * @return
   *   the label over the list view
   */
  //--------------------------------------------------------------------
  public JLabel getListViewLabel() {
    return listViewLabel;
  }


  //--------------------------------------------------------------------
  /**
   * Set the list view label text.
   *
   * @param text
   *   the new list view label text
   */
  //--------------------------------------------------------------------
  public void setListViewLabelText(String text) {
    // Null and empty text both become a single space, so the label keeps the height of one text
    // line instead of collapsing.
    if (text == null) {
      listViewLabel.setText(" ");
    }
    else if (text.equals("")) {
      listViewLabel.setText(" ");
    }
    else {
      listViewLabel.setText(text);
    }
  }


  //--------------------------------------------------------------------
  /**
   * Get the JList used for the list view.
   *
   * @return
   *   the list component
   */
  //--------------------------------------------------------------------
  public JList getListView() {
    return listView;
  }


  //--------------------------------------------------------------------
  /**
   * Does the list view contain this node?
   *
   * @return
   *   true only if an element exists in the list with the same caption
   *   as the given node
   */
  //--------------------------------------------------------------------
  public boolean contains(UFViewObject node) {

    boolean contains = false;

    Vector currNodes = new Vector();
    Enumeration e = getNodes();
    while (e.hasMoreElements()) {
      currNodes.addElement((UFViewObject) e.nextElement());
    }

    // An empty list returns false without calling node.getCaption(), so a null node only fails
    // once the list has entries.
    if (currNodes.size() > 0) {

      for (int i = 0; i < model.size(); i++) {
        // Matches by caption with equals, not by identity, and returns on the first match. Every
        // element's getCaption() must be non-null for the comparison to run.
        if (((UFViewObject) model.elementAt(i)).getCaption().equals(node.getCaption()))
          return true;
      }

    } // If there is already a child in the list with the node's caption

    return contains;

  }


  //--------------------------------------------------------------------
  /**
   * Get the number of nodes in the list view.
   *
   * @return
   *   the number of nodes in the list view
   */
  //--------------------------------------------------------------------
  public int getNumNodes() {

    return model.size();

  }


  //--------------------------------------------------------------------
  /**
   * Remove the node specified by the given index from the list view.
   *
   * @param index
   *   the index of the node to remove
   */
  //--------------------------------------------------------------------
  public void removeNode(int index) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::removeNode( )");

    // index must lie in 0..getNumNodes()-1, or DefaultListModel throws
    // ArrayIndexOutOfBoundsException. Unlike the overload taking a node, this one never repaints
    // the parent.
    model.removeElementAt(index);

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::removeNode( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView removeNode( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Remove the first node with the same caption as the given
   * UFViewObject from the list view.
   *
   * @param node
   *   the node to remove
   */
  //--------------------------------------------------------------------
  public void removeNode(UFViewObject node) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::removeNode( UFViewObject=" + node + " )");

    // Uses the same caption match as contains(). Only the first match is removed, so other nodes
    // with that caption stay. A node with no match leaves the list unchanged.
    for (int i = 0; i < model.size(); i++) {
      if (((UFViewObject) model.elementAt(i)).getCaption().equals(node.getCaption())) {
        model.removeElementAt(i);
        break;
      }
    }

    // Repaint the parent once the list is empty, if it is on screen
    if (model.getSize() < 1) {
      // getParent() must be non-null whenever the last node is removed. getGraphics() returns null
      // while the parent is not displayable, and then nothing is repainted.
      if (getParent().getGraphics() != null)
        getParent().repaint();
    }

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::removeNode( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::removeNode( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Remove all nodes from the list view.
   */
  //--------------------------------------------------------------------
  public void removeAllNodes() {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::removeAllNodes( )");

    model.removeAllElements();

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::removeAllNodes( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::removeAllNodes( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Refresh the list view.
   * <br><br>
   * <i>Does nothing for this control.</i>
   */
  //--------------------------------------------------------------------
  public void refresh() {

  }


  //--------------------------------------------------------------------
  /**
   * Insert a node at the specified row.
   *
   * @param node
   *   the node to insert in the list view
   * @param row
   *   the position to insert the node
   */
  //--------------------------------------------------------------------
  public void insertNodeAt(UFViewObject node, int row) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::insertNode( )");

    // row may range from 0 to getNumNodes() inclusive; a row equal to the size appends.
    model.insertElementAt(node, row);

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::insertNode( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::insertNode( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Add a node to the end of the list view.
   *
   * @param node
   *   the node to add to the list view
   */
  //--------------------------------------------------------------------
  public void addNode(UFViewObject node) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::addNode( )");

    // Duplicates are accepted. Callers that want one node per caption check contains() first.
    model.addElement(node);

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::addNode( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::addNode( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Add this list of nodes to the list view
   * <em>(replaces the old list of nodes)</em>.
   *
   * @param nodes
   *   the list of nodes to add to the list view
   */
  //--------------------------------------------------------------------
  public void addNodes(Vector nodes) {

    // nodes must be non-null, since its size is read for the trace message before the model is
    // touched.
    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::addNodes( ) [" +
                                      nodes.size() + " nodes to add" +
                                      "]");

    // Replaces rather than appends. setSize truncates or pads with null, then the loop overwrites
    // every slot. Example: 5 current nodes and 3 new ones leave 3; 2 current and 4 new grow to 4.
    // An empty Vector empties the list.
    model.setSize(nodes.size());

    for (int i = 0; i < nodes.size(); i++) {
      model.setElementAt(nodes.elementAt(i), i);
    }

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::addNodes( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::addNodes( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Get the list of nodes from the list view.
   *
   * @return
   *   an enumeration of all nodes in the list view
   */
  //--------------------------------------------------------------------
  public Enumeration getNodes() {

    // setEnabled(false) drains the list through this enumeration before emptying the model.
    return model.elements();

  }


  //--------------------------------------------------------------------
  /**
   * Deselect any selected items in the list.
   */
  //--------------------------------------------------------------------
  public void clearSelection() {

    // When anything was selected, clearing fires valueChanged with an empty selection. That resets
    // the last event to NO_EVENT and the last hit to null.
    listView.clearSelection();

  }


  //--------------------------------------------------------------------
  /**
   * Allows or disallows multiple selections in the list.
   */
  //--------------------------------------------------------------------
  public void allowMultipleSelections(boolean enable) {

    if (enable) {
      listView.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    else {
      listView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

  }

  //--------------------------------------------------------------------
  /**
   * Get the tracker for UFEvents broadcast by the this class
   *
   * @return the tracker
   */
  //--------------------------------------------------------------------
  public UFEventTracker getEventTracker() {
    return ivTracker;
  }

  //--------------------------------------------------------------------
  /**
   * Implements the listener method for MouseClicked events.
   *
   * @param event      Mouse Event
   */
  //--------------------------------------------------------------------

  public void mouseClicked(MouseEvent event) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::mouseClicked( )");

    // handleListHit must run first, because it sets the last event and hit that the switch below
    // reads.
    handleListHit(event);
    UFListViewEvent listViewEvent = new UFListViewEvent(this);
    // For a double-click this is the selected node, for a node pop-up the node under the
    // pointer; for background events it is null.
    UFViewObject node = getLastListHit();

    // NO_EVENT and LIST_SELECT have no case, so a single left click on a row broadcasts nothing
    // here. Selection events are broadcast from valueChanged.
    switch (getLastListEvent()) {

      case LIST_SELECT_DOUBLE_CLICK:

        uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                                      UIFTraceLoader.TYPE_EVENT_RECEIVED, "LIST_SELECT_DOUBLE_CLICK");
        listViewEvent.initListDoubleClick(node);

        // Broadcast event
        broadcastEvent(listViewEvent);

        break;

      case LIST_NODE_POPUP:

        uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                                      UIFTraceLoader.TYPE_EVENT_RECEIVED, "LIST_NODE_POPUP");
        listViewEvent.initListNodePopup(node);

        // Broadcast event
        broadcastEvent(listViewEvent);

        break;

      case LIST_BACKGROUND_POPUP:

        uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                                      UIFTraceLoader.TYPE_EVENT_RECEIVED, "LIST_BACKGROUND_POPUP");
        // handleListHit stores null as the hit for every background pop-up, so node is null here.
        listViewEvent.initListBackgroundPopup(node);

        // Broadcast event
        broadcastEvent(listViewEvent);

        break;

      case LIST_BACKGROUND_CLICK:

        uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                                      UIFTraceLoader.TYPE_EVENT_RECEIVED, "LIST_BACKGROUND_CLICK");
        // The broadcast comes before the selection is cleared. Clearing fires valueChanged, which
        // then resets the last event to NO_EVENT and the last hit to null.
        listViewEvent.initListBackgroundClick(null);

        // Broadcast event
        broadcastEvent(listViewEvent);

        // Deselect selected items in list
        listView.clearSelection();

        break;

    }

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::mouseClicked( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::mouseClicked( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Not used; required by MouseListener.
   *
   * @param event      Mouse Event
   */
  //--------------------------------------------------------------------
  public void mousePressed(MouseEvent event) {

  }


  //--------------------------------------------------------------------
  /**
   * Not used; required by MouseListener.
   *
   * @param event      Mouse Event
   */
  //--------------------------------------------------------------------
  public void mouseReleased(MouseEvent event) {

  }


  //--------------------------------------------------------------------
  /**
   * Not used; required by MouseListener.
   *
   * @param event      Mouse Event
   */
  //--------------------------------------------------------------------
  public void mouseEntered(MouseEvent event) {

  }


  //--------------------------------------------------------------------
  /**
   * Not used; required by MouseListener.
   *
   * @param event      Mouse Event
   */
  //--------------------------------------------------------------------
  public void mouseExited(MouseEvent event) {

  }


  //--------------------------------------------------------------------
  /**
   * Classify the mouse event and record the last list event, the last
   * node hit and the point of the click.
   *
   * @param event      The event that happened
   */
  //--------------------------------------------------------------------
  public void handleListHit(MouseEvent event) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::handleListHit( )");

    // get the UFViewObject that received this event
    UFViewObject viewObj = (UFViewObject) listView.getSelectedValue();

    // A left click takes the node from the list's current selection; a right-click takes the row
    // under the pointer. Only the click's y position decides between a row and the background.
    if (event.isMetaDown()) {
      int row = listView.locationToIndex(event.getPoint());
      viewObj = row < 0 ? null : (UFViewObject) model.getElementAt(row);
    }
    if (viewObj != null) {

      // if MetaDown flag is set, PopupMenu is displayed
      if (event.isMetaDown()) {

        // Only single right-clicks are classified. For any other click count the previous event
        // and hit stay in place. The row area ends at getNumNodes() * fixed cell height. Example:
        // 4 nodes of 25 pixels end at y = 100, and a right-click at y = 100 still counts as on a
        // row.
        if (event.getClickCount() == 1) {

          // If the user clicked below the nodes, set last hit to null and event to list background popup
          if (event.getY() <= getNumNodes() * listView.getFixedCellHeight()) {
            setLastListEvent(LIST_NODE_POPUP);
            setLastListHit(viewObj);
          }
          else {
            setLastListEvent(LIST_BACKGROUND_POPUP);
            setLastListHit(null);
          }

        } // If single-click

      } // If user Right-clicked (thus set MetaDown flag)
      else {

        // Click counts above 2 set nothing, leaving the previous event and hit. A single left
        // click on a row gives NO_EVENT because its selection is reported by valueChanged. With 4
        // nodes, only y > 100 counts as background.
        if (event.getClickCount() == 1) {

          // If the user clicked below the nodes, set last hit to null and event to list background click
          if (event.getY() > getNumNodes() * listView.getFixedCellHeight()) {
            setLastListEvent(LIST_BACKGROUND_CLICK);
            setLastListHit(null);
          }
          else {
            setLastListEvent(NO_EVENT);
            setLastListHit(null);
          }

        } // Else this is a single-click
        else if (event.getClickCount() == 2) {

          // If the user clicked below the nodes, set last hit to null and clear the selection
          if (event.getY() <= getNumNodes() * listView.getFixedCellHeight()) {
            // A double-click exactly on the boundary, y equal to rows times 25, counts as on a
            // node.
            setLastListEvent(LIST_SELECT_DOUBLE_CLICK);
            setLastListHit(viewObj);
          }
          else {
            setLastListEvent(NO_EVENT);
            setLastListHit(null);
            // Clearing here fires valueChanged with an empty selection, which resets the last
            // event and hit again.
            listView.clearSelection();
          }

        } // Else this is a double click event on a node

      } // Else this is a left-ish mouse click

    } // If viewObj is not null, a node was clicked on
    else {

      // Must have clicked below the nodes in the list
      if (event.isMetaDown()) {
        // With nothing selected (for a right-click, an empty list), every click counts as on the
        // background, whatever its position or click count.
        setLastListEvent(LIST_BACKGROUND_POPUP);
      }
      else {
        setLastListEvent(LIST_BACKGROUND_CLICK);
      }

      setLastListHit(null);

    }

    // Get and set the position of the event.
    point = event.getPoint();
    // getPoint gives a new Point in the source's own coordinates, so shifting it leaves the event
    // unchanged. Adding the source's bounds origin moves it into the parent's coordinates.
    // Example: a click at (10, 40) in a list scrolled so its bounds start at (0, -50) gives (10,
    // -10). The source must be a Component.
    point.x += ((Component) event.getSource()).getBounds().x;
    point.y += ((Component) event.getSource()).getBounds().y;

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::handleListHit( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::handleListHit( ) was: " + (elapsedTime) + " milliseconds");

  }


  //--------------------------------------------------------------------
  /**
   * Get the last list event type.
   *
   * @return the last list event type flag
   */
  //--------------------------------------------------------------------
  public int getLastListEvent() {
    return ivLastListEvent;
  }


  //--------------------------------------------------------------------
  /**
   * Get the object hit in the last list event.
   *
   * @return
   *   the last node hit, or null
   */
  //--------------------------------------------------------------------
  public UFViewObject getLastListHit() {
    if (ivLastListHit != null) {
      return ivLastListHit;
    }
    return null;
  }


  //--------------------------------------------------------------------
  /**
   * Gets the objects currently selected in the list.
   *
   * @return
   *   the selected nodes
   */
  //--------------------------------------------------------------------
  public UFViewObject[] getLastListHits() {

    // Get the selected objects
    Object[] selected = listView.getSelectedValues();
    // Reads the live selection, not the array kept by setLastListHits. Returns an empty array,
    // never null, when nothing is selected. Every selected value must be a UFViewObject, or
    // arraycopy throws ArrayStoreException.
    UFViewObject[] vos = new UFViewObject[selected.length];
    System.arraycopy(selected, 0, vos, 0, selected.length);
    return vos;

  }


  //--------------------------------------------------------------------
  /**
   * Register a new UFListViewListener to receive events from UFListView.
   *
   * @param l
   *   the listener to register with UFListView
   */
  //--------------------------------------------------------------------
  protected void registerForEvents(UFEventListener l) {
    // unregisterForEvents passes the same key string. Both must stay identical for a registered
    // listener to be removed.
    getEventTracker().register(l, "com.syrerio.uif.controls.UFListViewEvent");
  }


  //--------------------------------------------------------------------
  /**
   * Unregister a UFListViewListener to receive events from UFListView.
   *
   * @param l
   *   the listener to unregister from UFListView
   */
  //--------------------------------------------------------------------
  protected void unregisterForEvents(UFEventListener l) {
    getEventTracker().unregister(l, "com.syrerio.uif.controls.UFListViewEvent");
  }


  //--------------------------------------------------------------------
  /**
   * Broadcast the filled out event to all interested UFListViewListeners.
   *
   * @param e
   *   the filled out event to broadcast
   */
  //--------------------------------------------------------------------
  protected void broadcastEvent(UFEvent e) {
    getEventTracker().broadcast( e );
  }


  //--------------------------------------------------------------------
  /**
   * Method called internally to set the last item hit when an event occurs.
   *
   * @param lastHit
   *   the last hit object
   */
  //--------------------------------------------------------------------
  public void setLastListHit(UFViewObject lastHit) {
    ivLastListHit = lastHit;
  }


  //--------------------------------------------------------------------
  /**
   * Method called internally to set the last items hit when an event occurs.
   *
   * @param lastHits
   *   the last hit objects
   */
  //--------------------------------------------------------------------
  public void setLastListHits(UFViewObject[] lastHits) {
    ivLastListHits = lastHits;
  }


  //--------------------------------------------------------------------
  /**
   * Method called internally to set the last event flag when it occurs.
   *
   * @param lastEvent
   *   the last list event
   */
  //--------------------------------------------------------------------
  public void setLastListEvent(int lastEvent) {
    ivLastListEvent = lastEvent;
  }


  //--------------------------------------------------------------------
  /**
   * Add the given listener to the UFListViewListener list.
   *
   * @param l
   *   the UFListViewListener to add to the event listener list
   */
  //--------------------------------------------------------------------
  public void addUFListViewListener(UFListViewListener l) {
    // Taking UFListViewListener here matches the cast in UFListViewEvent.deliver.
    registerForEvents( l );
  }


  //--------------------------------------------------------------------
  /**
   * Remove the given listener from the UFListViewListener list.
   *
   * @param l
   *   the UFListViewListener to remove from the event listener list
   */
  //--------------------------------------------------------------------
  public void removeUFListViewListener(UFListViewListener l) {
    unregisterForEvents( l );
  }


  //--------------------------------------------------------------------
  /**
   * Get the point of the last mouse click, or null after a multiple
   * selection.
   */
  //--------------------------------------------------------------------
  public Point getLastListHitCoords() {
    // Null before the first click and after a multiple selection. Otherwise it is the point
    // computed by the last handleListHit, in the list's parent coordinates.
    return point;
  }


  //--------------------------------------------------------------------
  /**
   * Record the new selection and broadcast a select or multiple-select
   * event once the selection has settled.
   */
  //--------------------------------------------------------------------
  public void valueChanged(ListSelectionEvent event) {

    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_ENTRY, "UFListView::valueChanged( )");

    try {

      uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                                      UIFTraceLoader.TYPE_EVENT_RECEIVED, "ListSelectionEvent");
      // Runs for programmatic changes too, such as clearSelection, addNodes or removing the
      // selected node, not only for user clicks.
      Object[] selected = listView.getSelectedValues();
      // An empty selection resets the state even while the selection is adjusting, and it
      // broadcasts nothing.
      if (selected.length == 0) {
        setLastListEvent(NO_EVENT);
        setLastListHit(null);
        setLastListHits(null);
      }

      // do not reset the last node or fire a class event while
      // the selection is still being adjusted
      else if (!event.getValueIsAdjusting()) {

        if (selected.length == 1) {

          // set the event type to ListSelect and
          // allow access to the selected item
          setLastListEvent(LIST_SELECT);
          setLastListHit((UFViewObject) selected[0]);

          UFListViewEvent listViewEvent = new UFListViewEvent(this);
          listViewEvent.initListSelect((UFViewObject) selected[0]);

          broadcastEvent(listViewEvent);

        }
        else if (selected.length >= 2) {

          UFViewObject[] vos = new UFViewObject[selected.length];
          for (int i = 0; i < selected.length; i++) {
            vos[i] = (UFViewObject) selected[i];
          }

          setLastListEvent(LIST_MULTIPLE_SELECT);
          setLastListHits(vos);
          // A multiple selection has no single click point, so getLastListHitCoords returns null
          // until the next click.
          point = null;

          UFListViewEvent listViewEvent = new UFListViewEvent(this);
          listViewEvent.initListMultipleSelections(vos);

          broadcastEvent(listViewEvent);

        }

      } // if we got a full selection and not an adjustment

    }
    catch (Exception e) {
      // Any exception, including one thrown by a listener during broadcast, is passed to
      // UFExceptionHandler and not rethrown to the list's selection handling. The exit trace below
      // still runs.
      UFExceptionHandler.GeneralExceptionHandler(e,true,"UFListView::valueChanged( ) caught: " + e);
    }

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_EXIT, "UFListView::valueChanged( )");
    long elapsedTime = exitTime - entryTime;
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,"for UFListView::valueChanged( ) was: " + (elapsedTime) + " milliseconds");

  }

  // Apply a vertical or horizontal scroll bar policy; other values are ignored.
  public void setScrollBarPolicy(int scrollPolicy) {

    // The vertical and horizontal ScrollPaneConstants values are distinct, so each routes to its
    // own setter. Any other value is ignored without error.
    switch (scrollPolicy) {

      case ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED:
      case ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER:
      case ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS:

        scrollPane.setVerticalScrollBarPolicy(scrollPolicy);

        break;

      case ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED:
      case ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER:
      case ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS:

        scrollPane.setHorizontalScrollBarPolicy(scrollPolicy);

        break;

    }

  }


  /* Nodes cached while the component is disabled, so setEnabled() can
     restore them upon re-enabling. */
  private Vector disabledNodes;

  /**
   * Disabling moves the nodes into disabledNodes and empties the list. Enabling puts the cached
   * nodes back.
   */
  public void setEnabled(boolean enabled) {

    if (enabled) {

      // Back fill.
      if (disabledNodes != null) {

        // The nodes added while disabled follow the cached ones. The cache is cleared once
        // restored, so a later enable brings nothing back.
        Enumeration e = this.getNodes();
        while (e.hasMoreElements()) {
          disabledNodes.addElement(e.nextElement());
        }
        addNodes(disabledNodes);
        disabledNodes = null;

      }

    }
    else {

      // Drain. A view that is already disabled keeps its cache, and the nodes added since join it.
      if (disabledNodes == null)
        disabledNodes = new Vector();
      // The nodes are copied before removeAllNodes runs below, since the model's own enumeration
      // would otherwise have nothing left to save.
      Enumeration e = this.getNodes();

      while (e.hasMoreElements()) {

        disabledNodes.addElement((UFViewObject) e.nextElement());

      }

      this.removeAllNodes();

    }

  }


}
