package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 The Tree View is a control providing a hierarchical tree for understanding
 a resource hierarchy.  Right Mouse Button (RMB) operations on tree nodes
 and on the tree background are reported as popup events.
*/
public class UFTreeView extends UFPanel
            implements java.awt.event.MouseListener,
                       javax.swing.event.TreeExpansionListener,
                       javax.swing.event.TreeSelectionListener,
                       UFTreeViewEventSource {

    private static final String COPYRIGHT =
       "Licensed Materials-Property of Acme, 5697-B83\n\n" +
       "(C)Copyright Acme Corp 1997,1998,1999\n" +
       "(C)Copyright Northwind Systems, an Acme Co 1997,1998,1999\n" +
       "\nAll rights reserved\n" +
       "\nUS Government Users Restricted Rights:\n" +
       "\tUse, duplication, or disclosure restricted\n" +
       "\tby GSA ADP Schedule Contract with Acme Corp";

    // Event Codes
    public static final int NO_EVENT                 = 0;
    public static final int TREE_EXPAND              = 1;
    public static final int TREE_EXPAND_DOUBLE_CLICK = 2;
    public static final int TREE_COLLAPSE            = 3;
    public static final int TREE_COLLAPSE_DOUBLE_CLICK=4;
    public static final int TREE_SELECT              = 5;
    public static final int TREE_NODE_POPUP          = 6;
    public static final int TREE_BACKGROUND_POPUP    = 7;

   /***
    Location of the last mouse hit on the tree, offset by the tree's bounds
    @see #getLastTreeHitCoords()
    **/
    private Point point = null;
   /***
    Private member to hold the event type of the last event
    @see #getLastTreeEvent()
    @see #setLastTreeEvent(int)
    **/
    private int ivLastTreeEvent;

   /***
    Member which holds the UFViewObject of the last node clicked.<br>
    @see #getTreeSelection()
    @see #setTreeSelection(UFViewObject)
    **/
    private UFViewObject ivTreeSelection = null;

   /***
    Member which holds the node which was last clicked/rmb clicked.<br>
    @see #getLastTreeHit()
    @see #setLastTreeHit(DefaultMutableTreeNode)
    **/
    private DefaultMutableTreeNode ivLastTreeHit = null;

   /***
    Tracks events that occur in the tree view
    @see #getEventTracker()
    @see #registerForEvents( UFEventListener)
    @see #unregisterForEvents( UFEventListener)
    @see #broadcastEvent( UFEvent)
    **/
    private UFEventTracker ivTracker = new UFEventTracker(this);



   /***
    Tree component
    @see #getTree()
    **/
    private javax.swing.JTree tree;

   /***
    Optional label shown above the tree, holding the caption of the root node
    @see #pInit(boolean, boolean)
    **/
    private javax.swing.JLabel treeViewLabel;

   /***
    Tree Data Model
    @see #getModel()
    **/
    private TreeViewModel treeModel;

   /***
    Hidden root node of the Tree; the active root node is its child.
    @see #getRoot()
    **/
    private DefaultMutableTreeNode root;

   /***
    Tracer Bean that provides common tracing capabilities
    **/
    private UFTraceBean uftb;
   /***
    Number that represents the Component - passed to each UFTraceBean method
    **/
    private int myComponent;

   /**
    UFTreeView constructor.  Calls pInit with the label shown and
    scrollbars always present.
    @see #pInit(boolean, boolean)
   */
   public UFTreeView() {

      myComponent = UIFTraceLoader.COMP_UIF;
      uftb = UIFTraceLoader.loadTraceBean();

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_CONSTRUCTOR,
                                     "UFTreeView");

      pInit(true, true);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_CONSTRUCTOR,
                                      "UFTreeView");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for constructor UFTreeView was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    UFTreeView constructor.  Calls pInit.
    @param showLabel <b>true</b> if panel must be configured to emit label, <b>false</b> otherwise.
    @param alwaysShowScrollBars true if scrollbars should always be present.
    @see #pInit(boolean, boolean)
   */
   public UFTreeView( boolean showLabel, boolean alwaysShowScrollBars ) {

      myComponent = UIFTraceLoader.COMP_UIF;
      uftb = UIFTraceLoader.loadTraceBean();

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_CONSTRUCTOR,
                                     "UFTreeView");

      pInit(showLabel, alwaysShowScrollBars);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_CONSTRUCTOR,
                                      "UFTreeView");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for constructor UFTreeView was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Performs additional initialization on this component - set layout mngr, etc.
   */
   private void pInit( boolean showLabel, boolean alwaysShowScrollBars ) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::pInit( )");

      this.setName("UFTreeView");
      // GridLayout(0, 1) is one column with as many rows as needed, so the single borderPanel
      // fills the whole view.
      this.setLayout(new GridLayout(0, 1));

      JPanel borderPanel = new JPanel(new BorderLayout(0, 0));
      borderPanel.setName("borderPanel");

      // The label is always created, even when it is not added, so setRoot can set its text either
      // way.
      treeViewLabel = new javax.swing.JLabel();
      treeViewLabel.setName("treeViewLabel");

      treeViewLabel.setBorder(new CompoundBorder(new EtchedBorder(),
                                                 new EmptyBorder(5, 5, 5, 5)));
      if (showLabel)
         borderPanel.add(treeViewLabel, BorderLayout.NORTH);

      root = new DefaultMutableTreeNode(
                    new UFViewObject(
                           "ROOT",
                           com.syrerio.uif.util.UFImageLoader.getImage(
                                       "/dat/com/syrerio/uif/Bitmaps/question.gif"),
                           true)
                    );
      treeModel = new TreeViewModel(root);
      tree = new javax.swing.JTree(treeModel);
      tree.setName("tree");
      tree.addMouseListener(this);
      tree.addTreeExpansionListener(this);
      tree.addTreeSelectionListener(this);
      tree.setCellRenderer(new TreeNodeRenderer());
      // The row height is fixed at 25. handleTreeHit's row band test uses it, and valueChanged
      // sets it back to 25 when the selection is cleared.
      tree.setRowHeight(25);
      // With the row height of 25 above, this asks for 2 × 25 = 50 px of viewport height.
      tree.setVisibleRowCount(2); // preferred height of 2 tree rows
      tree.setShowsRootHandles(false);
      // The ROOT node is only a holder: it stays hidden and its child is shown as the top level.
      // Without root handles, that top node has no expand control of its own.
      tree.setRootVisible(false);

      javax.swing.JScrollPane scrollPane;
      if (alwaysShowScrollBars) {
         scrollPane = new JScrollPane(tree,
               JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
               JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      }
      else {
         scrollPane = new JScrollPane(tree);
      }
      scrollPane.setName("scrollPane");

      borderPanel.add(scrollPane, BorderLayout.CENTER);

      this.add(borderPanel);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::pInit( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::pInit( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Does nothing.
   */
   public void refresh() {
   }

   /**
    Sets the root node of a tree view.
    If the current tree view root node has children, its first child will be removed
    from the tree.  The new node passed in as a parameter will be inserted into the
    root node as a child, and expanded.
    <p>
    <p>This method will set the last event to be <b>TREE_SELECT</b> and will
    set the last pointer node to the node passed in.
    <p>
    This method will set the tree view label string to show the new selected nodes UFViewObjects
    caption string.
    @param node The tree node which will become the new active root node of the tree
    @see #getRoot()
    @see com.syrerio.uif.controls.UFViewObject
   */
   public void setRoot (DefaultMutableTreeNode node) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::setRoot( )");

      // Only the child at index 0, the current active root, is taken out; any further children of
      // the hidden root stay. list[0] is the node removed.
      if (root.getChildCount() > 0) {
         Object list[] = new Object[root.getChildCount()];
         Enumeration e = root.children();
         int i=0;
         while (e.hasMoreElements()) {
            list[i++] = e.nextElement();
         }
         int idx[] = new int[1];
         idx[0] = 0;
         root.remove(idx[0]);
         treeModel.nodesWereRemoved(root, idx, list);
      }

      // n is counted after the removal. With the usual single active root it is 0, so the new node
      // lands at index 0, the slot getRoot reads. Leftover children would put it after them
      // instead.
      int n = treeModel.getChildCount(root);
      // node must not be null, since insert rejects null. Its user object must be a UFViewObject,
      // as the casts below require.
      root.insert(node, n);
      int idx[] = new int[1];
      idx[0] = n;

      // The model is told of the insert before the node is expanded and selected, so the tree
      // already has a row for the new path.
      treeModel.nodesWereInserted(root, idx);

      this.repaint();

      // These setters run before setSelectionPath below. That call fires valueChanged, which
      // stores the same node again and broadcasts the TREE_SELECT event, so listeners learn of the
      // new root through the selection.
      setLastTreeEvent(TREE_SELECT);
      setLastTreeHit(node);
      setTreeSelection( (UFViewObject) node.getUserObject());
      // The text is set even when showLabel was false; the label then exists but is never shown.
      treeViewLabel.setText( ( (UFViewObject) (node.getUserObject())).getCaption());
      tree.expandPath(new TreePath(node.getPath()) );
      tree.setSelectionPath(new TreePath(node.getPath()) );

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::setRoot( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::setRoot( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Removes a node from the tree, beginning at the node passed in as a parameter.
    <p>
    @param node The node to remove from the active tree
    @see #getSelectedNode()
   */
   public void removeNode(DefaultMutableTreeNode node) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::removeNode( " + node + " )");

      // Null and the model's root, the hidden ROOT node, are ignored. The active root is only a
      // child of it, so it can be removed, after which getRoot returns null.
      if ((node == null) || (node == treeModel.getRoot())) {
         ; // cannot remove the root node
      }
      else {
         treeModel.removeNodeFromParent(node);
         this.repaint();
      }

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::removeNode( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::removeNode( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Expands the tree to show the node passed in as a parameter.  The node parameter has
    to be a node of the current tree.
    */
   public void expandPath(DefaultMutableTreeNode node) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::expandPath( )");

      // node must belong to the current tree; a null node fails here. Selecting the path also runs
      // valueChanged, which broadcasts a select event.
      TreePath path = new TreePath(node.getPath());
      tree.expandPath(path);
      tree.setSelectionPath(path);
      tree.makeVisible(path);
      tree.scrollPathToVisible(path);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::expandPath( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::expandPath( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Returns the current root node of the active tree.  If the active tree has no child
    nodes added to the root node, a null pointer will be returned from the method.
    @see #setRoot(DefaultMutableTreeNode)
   */
   public DefaultMutableTreeNode getRoot() {
      DefaultMutableTreeNode rc = null;
      // Child 0 of the hidden root is the active root put there by setRoot. The result is null
      // when none was set or it was removed.
      if (root.getChildCount() > 0) {
         rc = (DefaultMutableTreeNode) root.getChildAt(0);
      }
      return rc;
   }

   /**
    Returns / provides accessor to the event tracker responsible for all events
    related to this Tree View.
    @see com.syrerio.uif.core.UFEventTracker
    @see com.syrerio.uif.core.UFEvent
    @see com.syrerio.uif.controls.UFTreeViewEvent
    @see com.syrerio.uif.controls.UFTreeViewEventSource
    @see com.syrerio.uif.controls.UFTreeViewListener
   */
   public UFEventTracker getEventTracker(){
      return ivTracker;
   }

   /**
    Returns the last view object that was selected in the Tree View
    <p>
    @see com.syrerio.uif.controls.UFViewObject
    @see #setTreeSelection(UFViewObject)
   */
   public UFViewObject getTreeSelection(){
      return ivTreeSelection;
   }

   /**
    Returns the last tree event that was triggered
    <p>
    @see #setLastTreeEvent(int)
   */
   public int getLastTreeEvent(){
      return ivLastTreeEvent;
   }

   /**
    Returns the last node of the tree that was pressed.
    <p>
    @see #setLastTreeHit(DefaultMutableTreeNode)
   */
   public DefaultMutableTreeNode getLastTreeHit(){
      DefaultMutableTreeNode rc = null;
      // A node removed with removeNode, or one deeper inside a removed subtree, no longer hangs
      // from the model's root and is not returned.
      if (ivLastTreeHit == null) {
         ; // no last tree hit
      }
      else if (ivLastTreeHit.getRoot() != treeModel.getRoot()) {
         ; // the node to be returned is detached, i.e. was deleted
      }
      else {
         rc = ivLastTreeHit;
      }
      return rc;
   }

   /**
    Registers the listener of the input UFTreeViewListener for UFTreeViewEvents
    @param evl The UFTreeViewListener implementation to register
   */
   protected void registerForEvents(UFEventListener evl){
      getEventTracker().register(evl, "com.syrerio.uif.controls.UFTreeViewEvent");
   }

   /**
    Unregisters the listener of the input UFTreeViewListener for UFTreeViewEvents
    @param evl The UFTreeViewListener implementation to unregister
   */
   protected void unregisterForEvents(UFEventListener evl){
      getEventTracker().unregister(evl, "com.syrerio.uif.controls.UFTreeViewEvent");
   }

   /**
    Broadcasts the input event to all listeners registered for UFTreeViewEvents.
    @param evt The UFTreeViewEvent to broadcast
    @see com.syrerio.uif.controls.UFTreeViewEvent
   */
   protected void broadcastEvent(UFEvent evt){
      getEventTracker().broadcast(evt);
   }

   /**
    Sets the last view object that was selected in the Tree View
    @param treeSelection The member to tell the Tree View what was last selected
    @see com.syrerio.uif.controls.UFViewObject
    @see #getTreeSelection()
   */
   public void setTreeSelection(UFViewObject treeSelection){
      // ivTreeSelection, ivLastTreeHit, ivLastTreeEvent and point belong to this view alone.
      ivTreeSelection = treeSelection;
   }

   /**
    Sets the last node of the tree that was pressed (right or left button)
    for use with a remove operation or other activities thru the API
    @param lastTreeHit The member corresponding to the last mouse hit on a tree node
    @see #getLastTreeHit()
   */
   public void setLastTreeHit(DefaultMutableTreeNode lastTreeHit){
      ivLastTreeHit = lastTreeHit;
   }

   /**
    Sets the last tree event that was created [expand, collapse etc.]
    @param lastTreeEvent A member to represent the last tree event that was triggered
    @see #getLastTreeEvent()
   */
   public void setLastTreeEvent(int lastTreeEvent){
      ivLastTreeEvent = lastTreeEvent;
   }

   /***
    Adds the listener to the list of listeners to be notified when the specified events
    occur in this emitters domain.
    @see UFTreeViewListener
    @see com.syrerio.uif.controls.UFTreeViewEvent
   */
   public void addUFTreeViewListener(UFTreeViewListener l) {
      registerForEvents(l);
   }

   /**
    Removes the listener from the list of listeners to be notified when the specified events
    occur in this emitters domain.
    @see UFTreeViewListener
    @see com.syrerio.uif.controls.UFTreeViewEvent
   */
   public void removeUFTreeViewListener(UFTreeViewListener l) {
      unregisterForEvents(l);
   }

   /**
    Returns the current selected node in the Tree View.  If no node selected,
    returns null.
   */
   public DefaultMutableTreeNode getSelectedNode(){
      DefaultMutableTreeNode rc = null;
      TreePath tpath = tree.getSelectionPath();
      if (tpath != null) {
         rc = (DefaultMutableTreeNode) tpath.getLastPathComponent();
      }
      return rc;
   }

   /**
    Clears the currently selected node (if any)
   */
   public void clearSelection(){
      tree.clearSelection();
   }

   /**
    Callback for MouseEvent generated on tree controls.
   */
   public void mouseReleased(MouseEvent e) {
      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::mouseReleased( )");

      // See mousePressed; only the event that is the popup trigger broadcasts anything.
      checkForPopup(e);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::mouseReleased( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::mouseReleased( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Callback for MouseEvent generated on tree controls.
   */
   public void mousePressed(MouseEvent e) {
      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::mousePressed( )");

      // checkForPopup runs on both press and release because which of the two is the popup trigger
      // differs by platform. handleTreeHit stores NO_EVENT for the one that is not the trigger, so
      // only the trigger event broadcasts a popup.
      checkForPopup(e);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::mousePressed( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::mousePressed( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Callback for MouseEvent generated on tree controls
   */
   public void mouseClicked(MouseEvent e) {
      // point is shifted by the tree's bounds within its parent, and those bounds go negative
      // while the tree is scrolled. For example, tree bounds y = -50 and a click at y = 80 give
      // point.y = 30. The hit-test below uses the event's own tree coordinates.
      point = e.getPoint(); // get the row location as well
      point.x += ( (Component) e.getSource()).getBounds().x; // only if not at 0,0
      point.y += ( (Component) e.getSource()).getBounds().y; // "

      // handle double left click here, all other events are handled in checkForPopup()
      // since pressed/released events fire before this event it makes the most sense
      // to handle the events in this order (pressed/released fire popups depending on
      // trigger for that type of that platform)
      if ((e.getClickCount() == 2) && ((e.getModifiers() & InputEvent.BUTTON1_MASK)
                                       != 0)) {
         // left double-click
         DefaultMutableTreeNode cur = null; // this current, clicked tree node
         TreePath path = tree.getPathForLocation(e.getX(), e.getY()); // working on first tree only
         if (path != null) { // was a tree row hit at all
            cur = (DefaultMutableTreeNode) path.getLastPathComponent(); // select that last item on the path list
         }
         // A double-click on empty space stores NO_EVENT, so checkForExpandCollapse broadcasts
         // nothing.
         if (cur == null) { // this is a background hit!
            setLastTreeHit(null);
            setTreeSelection(null);
            setLastTreeEvent(NO_EVENT);
         }
         else { // we hit a node
            setLastTreeHit(cur);
            setTreeSelection( (UFViewObject) (cur.getUserObject()));
            // The state is read after the tree has handled the double-click, so it is the outcome
            // of this click. A leaf neither expands nor collapses, so it reports nothing.
            TreePath tpath = new TreePath(cur.getPath());
            if (cur.isLeaf()) {
               setLastTreeEvent(NO_EVENT);
            }
            else if (!tree.isExpanded(tpath)) {
               // the double-click has collapsed the node
               setLastTreeEvent(TREE_COLLAPSE_DOUBLE_CLICK);
            }
            else {
               // the double-click has expanded the node
               setLastTreeEvent(TREE_EXPAND_DOUBLE_CLICK);
            }
         }
         checkForExpandCollapse(e); // broadcast event for UFTreeViewListener
      }
   }

   public void mouseEntered(MouseEvent e) { }
   public void mouseExited(MouseEvent e) { }

   /**
    Check for a popup, and receipt of the correct event.  Update the model
    and the UFTreeView 'state' in response to this event
    @param e The event source
   */
   protected void checkForPopup(MouseEvent e){
      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::checkForPopup( )");

      handleTreeHit(e);
      UFTreeViewEvent tve = new UFTreeViewEvent(this);
      // vo is read after handleTreeHit, so it is the selection that call stored; it is null for
      // background popups.
      UFViewObject vo = getTreeSelection();
      switch (getLastTreeEvent()) {
         case TREE_NODE_POPUP:
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                             UIFTraceLoader.TYPE_EVENT_RECEIVED,
                             "TREE_NODE_POPUP");
            // send out UFTreeViewListener for tree event
            tve.initTreeNodePopup(vo);
            broadcastEvent(tve);
            break;
         case TREE_BACKGROUND_POPUP:
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                             UIFTraceLoader.TYPE_EVENT_RECEIVED,
                             "TREE_BACKGROUND_POPUP");
            // send out UFTreeViewListener for tree event
            tve.initTreeBackgroundPopup(vo);
            broadcastEvent(tve);
            break;
         // Any other code, including TREE_SELECT left by valueChanged, broadcasts nothing here.
         default: // case NO_EVENT: no events to handle
            break;
      }
      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::checkForPopup( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::checkForPopup( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Check for expand or collapse of a tree and receipt of the correct event.  Update the model as
    required and the UFTreeView 'state' in response to this event.
    @param e The event source
   */
   protected void checkForExpandCollapse( MouseEvent e){
      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::checkForExpandCollapse( )");

      UFTreeViewEvent tve = new UFTreeViewEvent(this);
      UFViewObject vo = getTreeSelection();
      // Only the two double-click codes broadcast. mouseClicked stores one of them, or NO_EVENT,
      // just before calling this.
      switch (getLastTreeEvent()) {
         case TREE_EXPAND_DOUBLE_CLICK:
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                             UIFTraceLoader.TYPE_EVENT_RECEIVED,
                             "TREE_EXPAND_DOUBLE_CLICK");
            tve.initTreeNodeExpandDoubleClick(vo);
            broadcastEvent(tve);
            break;
         case TREE_COLLAPSE_DOUBLE_CLICK:
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                             UIFTraceLoader.TYPE_EVENT_RECEIVED,
                             "TREE_COLLAPSE_DOUBLE_CLICK");
            tve.initTreeNodeCollapseDoubleClick(vo);
            broadcastEvent(tve);
            break;
         default: // case NO_EVENT: no events to handle
            break;
      }
      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::checkForExpandCollapse( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::checkForExpandCollapse( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Handle the appropriate button clicks on the tree, and set corresponding state after the
    user interaction.
   */
   public void handleTreeHit(MouseEvent e){
      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::handleTreeHit( )");

      // The listener is added only to the tree in pInit, but handleTreeHit is public. An event
      // from any other component just resets the state to NO_EVENT.
      if (e.getComponent() instanceof javax.swing.JTree) {
         // Same shift as in mouseClicked. point is also what getLastTreeHitCoords returns.
         point = e.getPoint(); // get the row location as well
         point.x += ( (Component) e.getSource()).getBounds().x; // only if not at 0,0
         point.y += ( (Component) e.getSource()).getBounds().y; // "
         DefaultMutableTreeNode node = getSelectedNode();
         if (node == null) {
            // no node selected
            setLastTreeHit(null);
            setTreeSelection(null);
            // With nothing selected, a popup on a row carries the node under the pointer.
            if (e.isPopupTrigger()) {
               DefaultMutableTreeNode cur = null;
               TreePath path = tree.getPathForLocation(e.getX(), e.getY()); // working on first tree only
               if (path != null) { // was a tree row hit at all
                  cur = (DefaultMutableTreeNode) path.getLastPathComponent(); // select that last item on the path list
               }
               if (cur == null) {
                  setLastTreeEvent(TREE_BACKGROUND_POPUP);
               }
               else {
                  setLastTreeHit(cur);
                  setTreeSelection( (UFViewObject) (cur.getUserObject()));
                  setLastTreeEvent(TREE_NODE_POPUP);
               }
            }
            else { // no tree event will be fired here
               setLastTreeEvent(NO_EVENT);
            }
         } // end if (node == null)
         else { // node != null
            if (e.isPopupTrigger()) {
               // Node versus background is decided by hit-testing, and the popup reports the node
               // under the mouse, which need not be the selected one. e.getY() is the unshifted
               // tree coordinate, unlike point.
               TreePath path = tree.getPathForLocation(e.getX(), e.getY());
               if (path != null) {
                  // you hit a tree node
                  node = (DefaultMutableTreeNode) path.getLastPathComponent();
                  setLastTreeHit(node);
                  setTreeSelection( (UFViewObject) (node.getUserObject()));
                  setLastTreeEvent(TREE_NODE_POPUP);
               }
               else {
                  // clear the current selection if you hit the background
                  tree.clearSelection();
                  // Clearing the selection just above runs valueChanged at once, which stores
                  // TREE_SELECT and broadcasts a select event carrying null. These setters must
                  // stay after that call, or checkForPopup would find TREE_SELECT and send no
                  // background popup.
                  setLastTreeHit(null);
                  setTreeSelection(null);
                  setLastTreeEvent(TREE_BACKGROUND_POPUP);
               }
            } // end if (e.isPopupTrigger())
            else { // not a popup: the selected node stays the last hit
               // A press or release that is not a popup trigger keeps the selected node as the
               // stored hit and selection, since it stays selected in the tree.
               setLastTreeHit(node);
               setTreeSelection( (UFViewObject) (node.getUserObject()));
               setLastTreeEvent(NO_EVENT);
            }
         }
      }
      else {
         // not a tree node so clear last tree pointer!
         setLastTreeHit(null);
         setTreeSelection(null);
         setLastTreeEvent(NO_EVENT);
      }

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::handleTreeHit( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::handleTreeHit( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Receiver for Tree Expand Events.  Broadcasts a tree node expand event.

    @param e The tree expansion event sent from the tree
   */
   public void treeExpanded(TreeExpansionEvent e) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::treeExpanded( )");

      uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                       UIFTraceLoader.TYPE_EVENT_RECEIVED,
                       "TreeExpansionEvent");

      UFTreeViewEvent tve = new UFTreeViewEvent(this);
      DefaultMutableTreeNode node =
            (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
      UFViewObject viewObject = (UFViewObject) node.getUserObject();
      // treeExpanded and treeCollapsed also fire when code expands a path, as setRoot and
      // expandPath do. Listeners can therefore get expand events that no mouse action caused.
      setLastTreeEvent(TREE_EXPAND);
      tve.initTreeNodeExpand(viewObject);
      broadcastEvent(tve);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::treeExpanded( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::treeExpanded( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }

   /**
    Receiver for Tree Collapse Events.  Broadcasts a tree node collapse event.

    @param e The tree collapse Event sent from the tree
   */
   public void treeCollapsed(TreeExpansionEvent e) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::treeCollapsed( )");

      uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                       UIFTraceLoader.TYPE_EVENT_RECEIVED,
                       "TreeExpansionEvent");

      UFTreeViewEvent tve = new UFTreeViewEvent(this);
      DefaultMutableTreeNode node =
            (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
      UFViewObject viewObject = (UFViewObject) node.getUserObject();
      setLastTreeEvent(TREE_COLLAPSE);
      tve.initTreeNodeCollapse(viewObject);
      broadcastEvent(tve);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::treeCollapsed( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::treeCollapsed( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   }


   /**
    Receiver for value changed events on the tree.
    Sets the new selected tree node as the lastHit node, and updates the tree selection.
   */
   public void valueChanged(TreeSelectionEvent e) {

      // --<< For Timing >>------------------------------------------------------
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent,
                                     UIFTraceLoader.TYPE_METHOD_ENTRY,
                                     "UFTreeView::valueChanged( )");

      uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                       UIFTraceLoader.TYPE_EVENT_RECEIVED,
                       "TreeSelectionEvent");

      DefaultMutableTreeNode node;
      UFViewObject viewObject;
      // When the selection is emptied, the select event below is still broadcast, carrying null.
      if (tree.getSelectionCount() == 0) {
         // nothing is selected any more
         viewObject = null;
         setLastTreeHit(null);
         setTreeSelection(null);
         tree.setRowHeight(25);
      }
      else {
         node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
         viewObject = (UFViewObject) node.getUserObject();
         setLastTreeHit(node);
         setTreeSelection(viewObject);
      }
      // TREE_SELECT is stored for both a new selection and a cleared one.
      setLastTreeEvent(TREE_SELECT);

      // send out UFTreeViewListener for tree event
      UFTreeViewEvent tv = new UFTreeViewEvent(this);
      tv.initTreeNodeSelect(viewObject);
      broadcastEvent(tv);

      // --<< For Timing >>------------------------------------------------------
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent,
                                      UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "UFTreeView::valueChanged( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                       "for UFTreeView::valueChanged( ) was: " +
                       (exitTime-entryTime) + " milliseconds");
   } // end valueChanged( )

   /**
    Returns the location of the last tree mousehit.
    @return A point object which corresponds to the last location where the tree
            was clicked, offset by the tree's bounds.
    @see java.awt.Point
   */
   public Point getLastTreeHitCoords() {
      // Returns this view's Point itself. It is replaced on each tree hit and is null before
      // the first one.
      return point;
   }

   /**
    Provides accessor to the underlying tree model for this Tree View
    @return model The model of the tree view which drives the controls appearance
   */
   public TreeViewModel getModel() {
      return treeModel;
   }

   /**
    Provides acccessor to the underlying Tree of the UFTreeView
    @return tree The underlying tree in the view.
   */
   public JTree getTree() {
      return tree;
   }

} // end UFTreeView
