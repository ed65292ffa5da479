package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFTreeView;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFView;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * ExplorerView is a generic explorer style view. The ExplorerView object uses
 * a UFExplorerPanel to do the work of populating the view; the controller
 * (actually ExplorerGUI) is registered as listener of its tree and list views.
 */

 public class ExplorerView extends UFView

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
     * These flags record the last show or hide call made through this class. They start true
     * because the panel shows both views. The refresh methods consult the flags instead of asking
     * the components, so they reflect only calls made here.
     */
    private boolean ivListVisible       = true;
    private boolean ivTreeVisible       = true;

    // trace
    private int myComponent;
    private UFTraceBean uftb;

    /**
     * The explorer panel containing the tree and list views
     */
    private UFExplorerPanel ivExplorerPanel;

    /**
     * Default constructor.
     */
    protected ExplorerView()
    {
        // This constructor leaves uftb and ivExplorerPanel null, and every public method here
        // dereferences one of them.
        super();
    }

    /**
     * Constructs a view with the given controller.
     *
     * @param controller the underlying controller for this view
     */
    public ExplorerView(ExplorerGUI controller)
    {
        super(controller);
        myComponent = UIFTraceLoader.COMP_UIF;
        // The trace bean must be loaded before createGUI, which records its own entry and exit
        // through it.
        uftb = UIFTraceLoader.loadTraceBean();
        // traceRecord returns a timestamp, and the difference between the entry and exit values is
        // logged in milliseconds. For example, entry 5000 and exit 5042 log 42.
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_CONSTRUCTOR,
                                  "ExplorerView");
        // createGUI reads getController(), so super(controller) has to run before it.
        createGUI(false);
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_CONSTRUCTOR,
                                  "ExplorerView");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for constructor ExplorerView" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");

    }

    /**
     * Constructs a view with the given controller and the flag that chooses
     * the multi-split layout.
     *
     * @param controller the underlying controller for this view
     * @param manySplits whether the explorer panel lays its panes out in
     * multi-splits
     */
    public ExplorerView(ExplorerGUI controller, boolean manySplits)
    {
        super(controller);
        myComponent = UIFTraceLoader.COMP_UIF;
        uftb = UIFTraceLoader.loadTraceBean();
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_CONSTRUCTOR,
                                  "ExplorerView");
        // The order is the same as in the other constructor. The flag only reaches the
        // UFExplorerPanel constructor.
        createGUI(manySplits);
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_CONSTRUCTOR,
                                  "ExplorerView");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for constructor ExplorerView" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Makes the contained list view visible if it is not already visible.
     */
    public void showListView()
    {
        // The flag is set unconditionally, so calling this on a list that is already visible is
        // harmless.
        ivExplorerPanel.getListView().setVisible(true);
        // The divider stayed where hiding put it; resetting it brings a hidden pane back on
        // screen.
        if (!ivListVisible)
            ivExplorerPanel.getSplitter().resetToPreferredSizes();
        ivListVisible = true;
    }

    /**
     * Hides the contained list view if it is not already hidden.
     */
    public void hideListView()
    {
        ivExplorerPanel.getListView().setVisible(false);
        ivListVisible = false;
    }

    /**
     * Makes the contained tree view visible if it is not already visible.
     */
    public void showTreeView()
    {
        ivExplorerPanel.getTreeView().setVisible(true);
        if (!ivTreeVisible)
            ivExplorerPanel.getSplitter().resetToPreferredSizes();
        ivTreeVisible = true;
    }

    /**
     * Hides the contained tree view if it is not already hidden.
     */
    public void hideTreeView()
    {
        ivExplorerPanel.getTreeView().setVisible(false);
        ivTreeVisible = false;
    }

    /**
     * Returns the explorer panel.
     *
     * @return the explorer panel
     */
    public UFExplorerPanel getExplorerPanel()
    {
        return ivExplorerPanel;
    }

    /**
     * Returns the tree view contained in the explorer view.
     *
     * @return the tree view
     */
    public UFTreeView getTreeView()
    {
        return ivExplorerPanel.getTreeView();
    }

    /**
     * Returns the list view contained in the explorer view.
     *
     * @return the list view
     */
    public UFListView getListView()
    {
        return ivExplorerPanel.getListView();
    }

    /**
     * Clears the nodes in the ListView component.
     */
    public void clearListView()
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::clearListView( )");
        ivExplorerPanel.getListView().removeAllNodes();
        // validate lays out the list again once all its nodes are removed.
        ivExplorerPanel.getListView().validate();
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::clearListView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::clearListView( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Refreshes the TreeView if it is visible.
     */
    public void refreshTreeView()
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::refreshTreeView( )");
        // When the tree is flagged hidden, the refresh is skipped, not deferred. showTreeView does
        // not refresh, so callers must refresh after showing the tree again.
        if (isTreeVisible())
        {
            ivExplorerPanel.getTreeView().refresh();
        }
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::refreshTreeView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::refreshTreeView( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Refreshes the ListView from the last hit node of the TreeView if
     * the ListView is visible.
     */
    public void refreshListView()
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::refreshListView( )");
        if (isListVisible())
        {
            // Clearing first means the list always shows exactly the hit node's children, or
            // nothing when no tree node has been hit.
            clearListView();

            // The hit node's user object is cast to UFViewObject, so every tree node must carry
            // one. addTreeNode and addTreeNodes only ever store UFViewObjects.
            DefaultMutableTreeNode tnNode = ivExplorerPanel.getTreeView().
                getLastTreeHit();

            if (tnNode != null)
            {
                Vector vChildren = new Vector();
                UFViewObject voHit = (UFViewObject) tnNode.getUserObject();

                // Only visible children are listed. This matches addToListView and the
                // tree-building methods, which also drop invisible objects.
                for (int x=0; x<voHit.getNumChildren(); x++)
                {
                    if (voHit.getChildAt(x).isVisible())
                        vChildren.addElement(voHit.getChildAt(x));
                }

                // addNodes is skipped when no child is visible, which leaves the list empty after
                // the clear above.
                if (vChildren.size() > 0)
                    ivExplorerPanel.getListView().addNodes(vChildren);
            }
            else
            {
                // With no hit node there is nothing to describe, so the label is blanked.
                getListView().setListViewLabelText(" ");
            }
        }
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::refreshListView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::refreshListView( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Adds a given List View node, provided it is visible.
     *
     * @param voNode view object to add to the list view
     */
    public void addToListView(UFViewObject voNode)
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::addToListView( )");
        // Invisible objects are dropped silently, and the caller gets no indication.
        if (voNode.isVisible())
            ivExplorerPanel.getListView().addNode(voNode);
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::addToListView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::addToListView( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Adds a given tree view node.
     *
     * @param voNode the view object to add
     * @param voParent the parent view object of the node
     * @see #addTreeNode(UFViewObject,UFViewObject,boolean)
     */
    public void addTreeNode(UFViewObject voNode,
                            UFViewObject voParent)
    {
        // The three-argument overload ignores isRoot. A node becomes the root only when voParent
        // is null.
        addTreeNode(voNode,voParent,false);
    }

    /**
     * Adds a tree view node.
     *
     * @param voNode the view object to add
     * @param voParent the parent view object of the node
     * @param isRoot not used
     * @see #addTreeNode(UFViewObject,UFViewObject)
     */
    public void addTreeNode(UFViewObject voNode,
                            UFViewObject voParent,
                            boolean isRoot)
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::addTreeNode( )");
        try
        {
            //If the node is visible then add it to the tree model
            if (voNode.isVisible())
            {
                DefaultMutableTreeNode tnNew =
                    new DefaultMutableTreeNode(voNode);
                UFTreeView tvPanel = ivExplorerPanel.getTreeView();

                //Without a parent the node becomes the root, otherwise it is
                //appended to the parent's children
                if (voParent == null)
                {
                    // A null parent is the only path to setRoot in this method.
                    tvPanel.setRoot(tnNew);
                }
                else
                {
                    // The parent must already be in the tree. The search starts from the root and
                    // matches by reference.
                    DefaultMutableTreeNode tnParent =
                        findTreeNode(voParent,tvPanel.getRoot());

                    if (tnParent == null)
                        System.out.println("Ok, I'm here...");

                    // The node goes in only under a parent that is in the tree and takes children.
                    if (tnParent != null && voParent.supportsChildren())
                    {
                        // Appending at the end means the new index equals the child count before
                        // insertion. A parent with three children gets the new node at index 3.
                        int indexNew = tnParent.getChildCount();
                        tnParent.insert(tnNew,indexNew);

                        int[] indexes = new int[1];
                        indexes[0] = indexNew;

                        // Inserting into the node itself does not notify anyone. nodesWereInserted
                        // tells the model's listeners so the displayed tree shows the new child.
                        tvPanel.getModel().nodesWereInserted(tnParent,indexes);
                        // setRoot expanded the root while it was empty, which has no effect:
                        // expand it once its first child is in.
                        if (indexNew == 0 && tnParent == tvPanel.getRoot())
                            tvPanel.getTree().expandPath(new TreePath(tnParent.getPath()));
                    }
                }
            }
        }
        catch(Exception ex)
        {   // catch unknown exceptions, write to stdout
            // Every exception is caught here, so callers never see a failed add. The exit and
            // elapsed-time trace records still run afterwards.
            System.out.println("The exception caught in ExplorerView::addTreeNode() is: " + ex);
        }
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::addTreeNode( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::addTreeNode( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Adds a vector of tree view nodes.
     *
     * @param vNodes the view objects to add
     * @param voParent the parent view object of the node
     */
    public void addTreeNodes(Vector vNodes, UFViewObject voParent)
    {
        // vNodes and voParent are dereferenced without checks, so both must be non-null. vNodes
        // must hold only UFViewObjects, since each element is cast.
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::addTreeNodes( ) " + "[" +
                                  vNodes.size() + " nodes to add]");
        UFTreeView tvTree = ivExplorerPanel.getTreeView();

        //Only add children to a parent that supports them
        if (voParent.supportsChildren())
        {
            DefaultMutableTreeNode root = tvTree.getRoot();

            if (root != null)
            {
                DefaultMutableTreeNode tnParent;
                // Matching the root directly avoids a search. findTreeNode would return the same
                // node.
                if (root.getUserObject() == voParent)
                    tnParent = root;
                else
                    tnParent = findTreeNode(voParent,root);

                if (tnParent != null)
                {
                    // An empty vector fires no model notification.
                    if (vNodes.size() > 0)
                    {
                        UFViewObject voChild;
                        DefaultMutableTreeNode tnNew;
                        // The array is sized for every input node. Slots left unused by invisible
                        // nodes are trimmed below.
                        int[] indexes = new int[vNodes.size()];
                        int added = 0;

                        for (int z=0; z<vNodes.size(); z++)
                        {
                            voChild = (UFViewObject) vNodes.elementAt(z);
                            if (voChild.isVisible())
                            {
                                tnNew = new DefaultMutableTreeNode(voChild);
                                // The index is taken before add, so it is the new child's
                                // position. A parent with 2 children receiving three visible nodes
                                // records 2, 3 and 4.
                                indexes[added++] = tnParent.getChildCount();
                                tnParent.add(tnNew);
                            }
                        }

                        //Report only the indexes of the nodes actually added
                        if (added < indexes.length)
                        {
                            // With five input nodes of which three are visible, the array of five
                            // is cut to three. This way the unused trailing zeros are not reported
                            // as inserted indexes.
                            int[] addedIndexes = new int[added];
                            System.arraycopy(indexes,0,addedIndexes,0,added);
                            indexes = addedIndexes;
                        }

                        // One notification covers all added children, listed in ascending index
                        // order.
                        tvTree.getModel().nodesWereInserted(tnParent,indexes);
                        // As in addTreeNode: the root is expanded once its first child is in.
                        if (indexes.length > 0 && indexes[0] == 0 && tnParent == root)
                            tvTree.getTree().expandPath(new TreePath(tnParent.getPath()));
                    }
                }
            }
        }
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::addTreeNodes( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::addTreeNodes( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Returns a suitable tree node from the tree model for a given view
     * object.
     *
     * @param voObject the view object
     * @param tnStart the node to start with
     * @return the tree view node for this view object
     */
    public DefaultMutableTreeNode findTreeNode(UFViewObject voObject,
                                               DefaultMutableTreeNode tnStart)
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::findTreeNode( )");
        // tnFound stays null when the object is not under tnStart.
        DefaultMutableTreeNode tnFound = null;

        //If the input start node contains not the desired object, then continue
        //traversing the tree, else, return this node as the result
        UFViewObject voStart = (UFViewObject) tnStart.getUserObject();

        // Matching is by reference, not equals, so an equal but distinct view object is not found.
        // tnStart must be non-null, because its user object is read without a check.
        if (voStart != voObject)
        {
            //Traverse all nodes at this level and check the objects
            DefaultMutableTreeNode tnChild;
            // The loop stops at the first match. The search is depth-first in child order.
            for (int z=0; (z<tnStart.getChildCount()) && (tnFound == null); z++)
            {
                tnChild = (DefaultMutableTreeNode) tnStart.getChildAt(z);
                // A child whose user object is null is skipped together with its whole subtree.
                // The search only descends into nodes whose object supports children.
                voStart = (UFViewObject) tnChild.getUserObject();

                //If the child object is not null begin a depth first search
                if (voStart != null)
                {
                    //Check to see if this is the correct node
                    if (voStart == voObject)
                        tnFound = tnChild;
                    else
                    {
                        //Does this node support children?
                        if (voStart.supportsChildren())
                            tnFound = findTreeNode(voObject,tnChild);
                    }
                }
            }
        }
        else
            tnFound = tnStart;
        // Each recursive call writes its own trace records, so one search logs an entry and an
        // exit for every node visited.
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::findTreeNode( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::findTreeNode( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
        return tnFound;
    }

    /**
     * Expands the tree view to show the given view object.
     *
     * @param voObject the view object to show
     */
    public void expose(UFViewObject voObject)
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::expose( )");
        // The current selection's children are checked first, which covers the usual step down
        // from the selected node in one level. Only when that fails is the whole tree searched
        // from the root.
        DefaultMutableTreeNode selectedNode = ivExplorerPanel.getTreeView().
            getSelectedNode();

        DefaultMutableTreeNode tnFound = null;
        DefaultMutableTreeNode tnChild;

        if (selectedNode != null)
        {
            for (int z=0; (z<selectedNode.getChildCount()) &&
                (tnFound == null); z++)
            {
                tnChild = (DefaultMutableTreeNode) selectedNode.getChildAt(z);

                if (voObject == tnChild.getUserObject())
                {
                    tnFound = tnChild;
                }
            }
        }

        if (tnFound == null)
        {
            tnFound = findTreeNode(voObject,ivExplorerPanel.getTreeView().
                                   getRoot());
        }

        // select the view object in the tree
        ivExplorerPanel.getTreeView().setTreeSelection(voObject);
        // now expand the path in question.
        ivExplorerPanel.getTreeView().expandPath(tnFound);
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::expose( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::expose( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Creates and adds the explorer panel to the explorer view.
     * Registers the controller as listener of the tree view and list view.
     *
     * @param manySplits a flag indicating whether the explorer panel should
     * lay its tree view and list view out in multi-splits
     */
    private void createGUI(boolean manySplits)
    {
        long start = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_ENTRY,
                                  "ExplorerView::createGUI( )");
        // The panel must exist before the listener registration below, which reaches the tree and
        // list through it.
        ivExplorerPanel = new UFExplorerPanel(manySplits);
        // A 1x1 GridLayout makes the single main panel fill the whole view.
        setLayout(new GridLayout(1,1));
        UFPanel main = new UFPanel();
        main.setName("p");
        // BoxLayout stacks its children vertically. Here it holds only the explorer panel.
        main.setLayout(new BoxLayout(main,BoxLayout.Y_AXIS));
        main.add(ivExplorerPanel);
        add(main);

        // The controller receives tree and list events directly. getController is cast to
        // ExplorerGUI, which both public constructors guarantee.
        ivExplorerPanel.getTreeView().addUFTreeViewListener((ExplorerGUI)
                                                            getController());
        ivExplorerPanel.getListView().addUFListViewListener((ExplorerGUI)
                                                            getController());
        long finish = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                  myComponent,
                                  UIFTraceLoader.TYPE_METHOD_EXIT,
                                  "ExplorerView::createGUI( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                                  myComponent,
                                  UIFTraceLoader.TYPE_ELAPSED_TIME,
                                  "for ExplorerView::createGUI( )" +
                                   " was: " +
                                   (finish - start) +
                                   " milliseconds");
    }

    /**
     * Determines whether the tree is visible.
     *
     * @return <code>true</code> if the tree view is visible;
     * <code>false</code> otherwise
     */
    private boolean isTreeVisible()
    {
        // This returns the recorded flag, not the component's own visibility.
        return ivTreeVisible;
    }

    /**
     * Determines whether the list is visible.
     *
     * @return <code>true</code> if the list view is visible;
     * <code>false</code> otherwise
     */
    private boolean isListVisible()
    {
        return ivListVisible;
    }
}
