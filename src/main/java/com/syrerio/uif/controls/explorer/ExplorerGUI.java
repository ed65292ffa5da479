package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFListViewEvent;
import com.syrerio.uif.controls.UFListViewListener;
import com.syrerio.uif.controls.UFTreeViewEvent;
import com.syrerio.uif.controls.UFTreeViewListener;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFController;
import com.syrerio.uif.core.UFView;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * ExplorerGUI can be used inside a Java Beans container to interact with other
 * beans or it can be used directly by client code contained in Java components
 * and Java applications. This UFController is used to display objects in the
 * hierarchical fashion. The presentation of the hierarchy is two sided. A tree
 * on the left represents all the objects in the hierarchy.
 * The right-hand side is a list used to display selected objects from the tree,
 * along with all its children. ExplorerGUI is very similar to the Windows 95
 * Explorer.<br>
 *
 * The classes UFViewObject, DefaultMutableTreeNode and DefaultTreeModel work
 * together to make an Explorer GUI work:
 * <ul>
 *   <li> UFViewObject - represents the actual data such as a file or directory
 *   <li> TreeNode - the JTree class uses this class to represent a pairing of
 *               a UFViewObject and its children and parent.  This object is
 *               represented in the tree displayed on the left hand side of the
 *               ExplorerGUI.
 *   <li> DefaultTreeModel - keeps track of a tree of TreeNodes.<br>
 * </ul>
 *
 * ExplorerGUI has a tree and a list on the left and right sides to represent
 * two different views of the information.<br>
 *
 * Clients wanting to use the ExplorerGUI will typically have to:
 * <ul>
 *   <li> Create a class whose objects are children of UFViewObject and contain
 *        the information that goes on your objects.
 *   <li> Create your own JPanel or JInternalFrame class and add an instance of
 *        the ExplorerGUI class to your JInternalFrame class.
 *   <li> Define an icon factory class that will return an icon that varies
 *       depending on what object is encountered<br></ul>
 *
 * Much of the work is delegated to an ExplorerView owned by the ExplorerGUI
 * instance. Clients can use the "view()" method to reach it.
 */
public class ExplorerGUI
    extends UFController

    implements ExplorerGUIEventSource, PropertyChangeListener,
               UFTreeViewListener, UFListViewListener {
        /**
	 * Value for copyright string 
	 */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n" +
		"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
		"\nAll rights reserved\n" +
		"\nUS Government Users Restricted Rights:\n" +
		"\tUse, duplication, or disclosure restricted\n" +
		"\tby GSA ADP Schedule Contract with Example Corp";

     /**
     * exposes the ListView.
     */
     public static final int EXP_DISP_LIST_VIEW = 0x00000001;

    /**
     * exposes the tree.
     */
    public static final int EXP_DISP_TREE_VIEW =  0x00000002;

    /**
     * exposes both list and tree.
     */
    public static final int EXP_DISP_ALL =  0x00000003;

    /**
     * This is null while the explorer runs standalone.
     */
    private BeanContext ivContext;

    /**
     * This is the topic of the most recent tree event of any type, and may be null.
     */
    private UFViewObject treeViewTarget;


    private UFViewObject listViewTarget;
    /**
     * The tree node whose contents the list shows under its label; null when none is.
     */
    private UFViewObject listedContainer;
    /**
     * This is set only by multiple-selection list events.
     */
    private UFViewObject listViewTargets[];

    private int myComponent;
    private UFTraceBean uftb;

    /**
     * Constructor, creates an ExplorerGUI instance
     */
    public ExplorerGUI( ) {
        this( false, null );
    }

    public ExplorerGUI( boolean manySplits ) {
        this( manySplits, null );
    }
    /**
     * Constructor, creates an ExplorerGUI instance, and, if the BeanContext
     * isn't null, adds the ExplorerGUI as a PropertyChangeListener.
     *
     * @param manySplits whether the ExplorerView lays its panes out in multi-splits
     * @param context container the Explorer is running in,
     *                or null if it is running standalone
     */
    public ExplorerGUI( boolean manySplits, BeanContext context ) {
        // The trace bean and component id are set before pInit, because pInit and every traced
        // method use them.
        uftb = UIFTraceLoader.loadTraceBean( );
        myComponent = UIFTraceLoader.COMP_UIF;
        // traceRecord returns a time in milliseconds. The elapsed figure below is the exit value
        // minus the entry value, for example 1040 - 1000 = 40 ms.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                                          "ExplorerGUI" );
        pInit( manySplits, context );

        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_CONSTRUCTOR,
                                        "ExplorerGUI" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for constructor ExplorerGUI was: " + (endTime-
                                 startTime) + " milliseconds" );


    }

    /**
     * Returns the ExplorerView instance assigned to this ExplorerGUI as its view.
     *
     * @return the UFView instance (cast to an ExplorerView) assigned to this
     *         ExplorerGUI as its view.
     */
    public UFView view( ) {
        // pInit always installs an ExplorerView, so this cast holds for views created by the
        // constructors.
        return ( ExplorerView ) getView( );
    }

    /**
     * Searches for a UFViewObject node on the Tree graph.
     *
     * @param anObj
     *            the object for which we are searching the tree graph
     * @param treeNode
     *            the current tree graph node under investigation
     * @return the tree Node containing the ufviewobject searched for; null, if
     * not found
     */
    public DefaultMutableTreeNode findTreeNode( UFViewObject anObj,
                                                DefaultMutableTreeNode
                                                 treeNode ) {
       return ( ( ExplorerView ) getView( ) ).findTreeNode( anObj, treeNode );
    }

    /**
     *  This routine will reset the look at feel based on the displayAttributes given
     */
    public void changeDisplayAttributes( int displayAttributes ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::changeDisplayAttributes( )" );
        // if ListView should be exposed on explorer then make sure we have
        // the proper components on the explorer
        if( (displayAttributes & EXP_DISP_LIST_VIEW ) > 0 )
                ((ExplorerView)this.getView()).showListView();
        else
            ((ExplorerView)this.getView()).hideListView();

        // if Tree should be exposed on explorer then make sure we have
        // the proper components on the explorer
        if( (displayAttributes & EXP_DISP_TREE_VIEW ) > 0 )
                ((ExplorerView)this.getView()).showTreeView();
        else
            ((ExplorerView)this.getView()).hideTreeView();

        // The new bit set is stored after the show and hide calls. Bit 0x1 stands for the list
        // and 0x2 for the tree, so EXP_DISP_ALL is 1 | 2 = 3.
        ivDisplayAttributes = displayAttributes;
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::changeDisplayAttributes( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::changeDisplayAttributes( ) was: " + ( endTime -
                                  startTime) + " milliseconds" );


    }

    /**
     * Turns the refresh flag off.
     */
    public void disableRefresh( ) {
       ivRefresh = false;
    }

    /**
     * Turns the refresh flag on.
     */
    public void enableRefresh( ) {
       ivRefresh = true;
    }

    /**
     * Query the status of refresh
     * @return boolean true if refresh on, false if refresh is off
     */
    public boolean isRefreshOn( ) {
    	return ivRefresh;
    }

    /**
     * Updates the tree graph and list view of this Explorer.
     */
    public void refresh( ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                         myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::refresh( )" );
        // The wait cursor surrounds both refreshes. The tree is refreshed before the list.
        UFFrame frame = ( UFFrame ) UFFrame.getTopLevelParent(getView() );
        if( frame != null )
             frame.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

       // While refresh is disabled the views are left as they are.
       if( ivRefresh ) {
          ( (ExplorerView)getView() ).refreshTreeView();
          ( (ExplorerView)getView() ).refreshListView();
       }
       if( frame != null )
            frame.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
       long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::refresh( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::refresh( ) was: " + ( endTime -
                                  startTime ) + " milliseconds" );
   }

    /**
     * Removes a Single UFViewObject Node
     *
     * @param   anObj  node to remove
     */
    public void removeObject( UFViewObject anObj ) {

        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::removeObject( )" );
        // The frame is null while the view is not yet inside a UFFrame hierarchy. In that case the
        // wait cursor is simply not shown.
        UFFrame frame = ( UFFrame ) UFFrame.getTopLevelParent(getView() );
        if( frame != null )
             frame.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

        // Objects that support children live in both views. Leaves exist only in the list. The
        // branch therefore decides which views must be updated.
        if( anObj.supportsChildren( ) ) {
            // It is a tree node we need to remove it from the tree graph
           DefaultMutableTreeNode treeNode, lNode;

            // search the tree graph for the node
           DefaultMutableTreeNode rooted = ( (ExplorerView)getView() ).getTreeView( ).getRoot( );
           treeNode = ( (ExplorerView)getView() ).findTreeNode( anObj, rooted );
            // If the container is not found in the tree, neither view is changed, not even the
            // list.
            if( treeNode != null ) {
                UFViewObject myParent;
                // Get the parent tree node
                lNode = (DefaultMutableTreeNode)treeNode.getParent( );

                // The root has no parent tree node, so the model is not updated for it. The last
                // tree hit then becomes null.
                if(lNode != null) {
                   myParent = (UFViewObject)lNode.getUserObject();
                   // remove this node from it's realParent
                   myParent.removeChild(anObj);
                }
                // set last listview element to null, make the parent the
                // last tree hit and remove the node from both views
                ( (ExplorerView)getView() ).getListView( ).setLastListHit( null );
                ( (ExplorerView)getView() ).getTreeView( ).setLastTreeHit( lNode );
                ( (ExplorerView)getView() ).getListView( ).setListViewLabelText(" ");
                ( (ExplorerView)getView() ).getListView( ).removeNode( anObj );
                ( (ExplorerView)getView() ).getTreeView( ).removeNode( treeNode );
            }
        }
        else {
            // It is a leaf: remove it from the container that holds it, then from the list view
            DefaultMutableTreeNode rooted = ( (ExplorerView)getView() ).getTreeView( ).getRoot( );
            if( rooted != null ) {
                Enumeration e = rooted.preorderEnumeration( );
                while( e.hasMoreElements( ) ) {
                    UFViewObject container =
                        (UFViewObject)( (DefaultMutableTreeNode)e.nextElement( ) ).getUserObject( );
                    if( container.getChildren( ) != null && container.getChildren( ).contains( anObj ) ) {
                        container.removeChild( anObj );
                        break;
                    }
                }
            }
            // set last listview element to null
            ( (ExplorerView)getView() ).getListView( ).setLastListHit( null );
            ( (ExplorerView)getView() ).getListView( ).removeNode( anObj );
        }
        if( frame != null )
             frame.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
       long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::removeObject( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::removeObject( ) was: " + ( endTime -
                                  startTime ) + " milliseconds" );

    }

    /**
     * Adds a UFViewObject as Child to the provided Parent Object
     *
     * @param  anObj     the Child node to be added
     * @param  parentObj the Parent node to add the child to, ie. tree-graph node
     */
    public void addObject( UFViewObject anObj, UFViewObject parentObj ) {

       // The two-argument form always passes force as false.
       addObject( anObj, parentObj, false );
    }

    public void addObject( UFViewObject anObj, UFViewObject parentObj, boolean force ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::addObject( )" );

        // is this an initial root node
        if( parentObj == null ) {
            setRoot( anObj );
            ( (ExplorerView)view( ) ).clearListView( );
            DefaultMutableTreeNode myRoot = ( (ExplorerView) view() ).getTreeView().getRoot();
            if(myRoot != null) {
                myRoot.removeAllChildren();
                ( (ExplorerView) view() ).getTreeView().setRoot(myRoot);
            }
        }
        else {
            // Set the parent for the child
           parentObj.addChild(anObj);
        }
        // add the node to the tree graph: the root and containers only, leaves live in the list
        if( parentObj == null || anObj.supportsChildren( ) )
            ( (ExplorerView)getView() ).addTreeNode( anObj, parentObj, force );


        //If the node we are adding an object to matches the current tree
        //selection, we must force the list view to update.
        if (parentObj != null &&
            parentObj ==
              ((ExplorerView)getView()).getTreeView().getTreeSelection()) {
           ( (ExplorerView)getView() ).addToListView( anObj );
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::addObject( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::addObject( ) was: " + ( endTime -
                                  startTime ) + " milliseconds" );

    }

    /**
     * Adds a list of UFViewObjects as Children to the provided Parent Object
     *
     * @param nodes a list of nodes to be added as children
     * @param  parentObj the Parent node to add the child to
     */
    public void addObjects( Vector nodes, UFViewObject parentObj ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::addObjects( )" );

        // Unlike addObject, a null parent adds nothing here and does not start a new root; only
        // the trace records are written.
        if( parentObj != null ) {
            UFViewObject child = null;
            Vector lnodes = new Vector();
            Vector tNodes = new Vector();

            // If the node we are adding objects to matches the current
            // tree selection, we must force the list view to update,
            // otherwise just add nodes to the tree.
            if(parentObj ==
               ((ExplorerView)getView()).getTreeView().getTreeSelection()) {

               for(int i = 0; i < nodes.size(); i++) {
                  // Every element must be a UFViewObject, or the cast fails. Partway through a
                  // vector, the earlier children have then already been added to the parent.
                  child =(UFViewObject)nodes.elementAt(i);
                  parentObj.addChild(child);
                  // Only container objects get tree nodes. For example, with three files and one
                  // folder, all four are added to the parent, but tNodes holds just the folder.
                  if (child.supportsChildren()) {
                     tNodes.addElement(child);
                  }
                  lnodes.addElement(child);
               }
            }
            else {
               for(int i = 0; i < nodes.size(); i++) {
                  child =(UFViewObject)nodes.elementAt(i);
                  parentObj.addChild(child);
                  if (child.supportsChildren()) {
                     tNodes.addElement(child);
                  }
               }
            }

            // An empty vector skips the list update. addTreeNodes is still called, even with an
            // empty vector.
            // Appended one by one: the children already listed stay.
            for(int i = 0; i < lnodes.size(); i++) {
               ( (ExplorerView)getView() ).addToListView( (UFViewObject)lnodes.elementAt(i) );
            }

            ( (ExplorerView)getView() ).addTreeNodes(tNodes,parentObj);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::addObjects( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::addObjects( ) was: " + ( endTime -
                            startTime ) + " milliseconds" );


    }

    /**
     * Add a listener to receive events from the ExplorerGUI.
     *
     * @param     aListener   the destination for that event
     * @see       com.syrerio.uif.controls.explorer.ExplorerGUIListener
     */
    public void addExplorerGUIListener(ExplorerGUIListener aListener) {
        // The event class name must match the name used when the events are dispatched. A
        // misspelling here would register the listener without it ever receiving an event.
        this.addEventListener(aListener,
                              "com.syrerio.uif.controls.explorer.ExplorerGUIEvent");
    }

    /**
     * Remove a listener from receiving events from the ExplorerGUI.
     *
     * @param   aListener the destination for that event
     */
    public void removeExplorerGUIListener(ExplorerGUIListener aListener) {
        this.removeEventListener(aListener,
                                 "com.syrerio.uif.controls.explorer.ExplorerGUIEvent");
    }

    /**
     * Start listening for user events.
     *
     */
    public void startListeningForEvents() {
        // The flag changes only when the view already has a top-level frame. Called before the
        // view is placed in a frame, this has no effect.
        if( !ivListening ) {
          UFFrame frame = ( UFFrame ) UFFrame.getTopLevelParent(getView() );
          if(frame != null) {
             ivListening = true;
          }
        }
    }

    /**
     * Shutdown listening for user events.
     *
     */
    public void stopListeningForEvents() {
        // This mirrors startListeningForEvents: without a top-level frame the flag stays true.
        if( ivListening ) {
          UFFrame frame = ( UFFrame ) UFFrame.getTopLevelParent(getView() );
          if(frame != null) {
             ivListening = false;
          }
        }
    }

    /**
     * Query for listeningStatus.
     *
     */
    public boolean isListening() {
        return ivListening;
    }

    /**
     * Expose forces the ListView on explorer to show all children for the
     * tree node passed in.
     *
     */
    public void expose( UFViewObject anObj ) {
        (( ExplorerView) getView() ).expose(anObj );
    }

    /**
     * Controller initialization
     */
        private void pInit( boolean manySplits, BeanContext context ) {
            long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                              myComponent,
                                              UIFTraceLoader.TYPE_METHOD_ENTRY,
                                              "ExplorerGUI::pInit( )" );
            // Save the context
            if( context != null ) {
                // A null context keeps the explorer standalone, and no property change listener is
                // registered.
                ivContext = context;
                // Listen for property changes of the context
                BeanContextHelper.addPropertyChangeListener( ivContext, this );
            }
            //  Retrieve local resources
            explorerGUIResources = UFResourceLoader.getBundle(
                                        "com.syrerio.uif.Resources.ControlsResources" );

            // Construct the view
            addView( new ExplorerView( this, manySplits ) );
            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                            myComponent,
                                            UIFTraceLoader.TYPE_METHOD_EXIT,
                                            "ExplorerGUI::pInit( )" );

            uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                              myComponent,
                              UIFTraceLoader.TYPE_ELAPSED_TIME,
                              "for ExplorerGUI::pInit( ) was: " + ( endTime -
                                startTime ) + " milliseconds" );


        }

   /**
     * Sets the root UFViewObject representing the tree graph rooted at on this object
     *
     * @param    anObj    object to set as root
     */
    private void setRoot( UFViewObject anObj ) {
        // This replaces any earlier root. The new root's children are removed, so children
        // attached before it became the root are lost. A null object fails here.
        ivRoot = anObj;
        ivRoot.removeAllChildren();
    }

    /**
     * Retrieve the ExplorerGUI instance's current root UFViewObject
     *
     * @return  the root UFViewObject representing the top parent tree graph node
     */
    public UFViewObject getRoot( ) {
        // This is null until addObject has been called with a null parent.
        return ivRoot;
    }

    /**
     * Listen to events the fire from the ExplorerView
     *
     * @param aTreeEvent the tree event fired from the ExplorerView
     */
    public void ufTreeViewEvent( UFTreeViewEvent aTreeEvent ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::ufTreeViewEvent( )" );

        // The topic is stored and cast to UFViewObject before the type is examined, so it must be
        // a UFViewObject (or null) for every tree event type. It is not only needed for the select
        // type.
        treeViewTarget = ( UFViewObject )aTreeEvent.getTopic( );

        // The type numbers are matched to the trace labels: 1 expand, 2 collapse, 3 select, 4 node
        // popup, 5 background popup, 6 double-click expand, 7 double-click collapse. Other values
        // are only traced on entry and exit.
        switch(( int )aTreeEvent.getType( )) {
            case UFTreeViewEvent.EVT_TREE_EXPAND:
                uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                  myComponent,
                                  UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                  "EVT_TREE_EXPAND" );
                 // Msg out that a Node has been 'Expanded'
                 ExplorerGUIEvent expandEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
                 expandEvt.initGUITreeExpand(treeViewTarget);
                 this.broadcastEvent(expandEvt);
                 break;
             case UFTreeViewEvent.EVT_TREE_COLLAPSE:
                 uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                   myComponent,
                                   UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                   "EVT_TREE_COLLAPSE" );
                 // A collapse changes no view state; listeners hear of it.
                 ExplorerGUIEvent collapseEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
                 collapseEvt.initGUITreeCollapse(treeViewTarget);
                 this.broadcastEvent(collapseEvt);
                 break;
            case UFTreeViewEvent.EVT_TREE_SELECT:
                uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                  myComponent,
                                  UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                  "EVT_TREE_SELECT" );
                //make sure this isn't an echo...
                if( !isListSelect ) {

                   // Msg out that a Node has been 'Selected'
                   listedContainer = treeViewTarget;
                   if( treeViewTarget == null ) {
                       // Clear any previous listview
                       ( ( ExplorerView ) getView( ) ).clearListView(  );
                   }
                   else {
                      // Repaint the List View of UFViewObjects to the ExplorerGUI
                      refresh( );

                      // Reset list selection at new tree selection
                      ( ( ExplorerView ) getView( ) ).getListView( ).clearSelection( );

                      // Display the contents of this tree node
                      ( ( ExplorerView ) getView( ) ).
                          getListView( ).setListViewLabelText( UFResourceLoader.getString( explorerGUIResources,
                                                                          "ContentsText" ) + treeViewTarget.getCaption( ) );
                   } // end of else we have a valid object

                   // The select event is broadcast even when the target is null, so listeners must
                   // accept a null object. In that case only the list view has been cleared.
                   ExplorerGUIEvent selectEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
                   selectEvt.initGUITreeSelect(treeViewTarget);
                   this.broadcastEvent(selectEvt);
                }  //end of isListSelect is false
                break;
            case UFTreeViewEvent.EVT_TREE_NODE_POPUP:
                uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                  myComponent,
                                  UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                  "EVT_TREE_NODE_POPUP" );

               // fire an event for user to create popup menu

                // reset list selection at new tree selection
               ( ( ExplorerView ) getView( ) ).getListView( ).clearSelection( );

               ExplorerGUIEvent popupEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
               popupEvt.initGUITreeNodePopup(treeViewTarget);
               this.broadcastEvent(popupEvt);
                break;
            case UFTreeViewEvent.EVT_TREE_BACKGROUND_POPUP:
                uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                  myComponent,
                                  UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                  "EVT_TREE_BACKGROUND_POPUP" );
            	// fire an event for user to create popup menu
            	ExplorerGUIEvent backgroundPopupEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
            	backgroundPopupEvt.initGUITreeBackgroundPopup(treeViewTarget);
            	this.broadcastEvent(backgroundPopupEvt);
                break;
            case UFTreeViewEvent.EVT_TREE_EXPAND_DOUBLE_CLICK:
                uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                  myComponent,
                                  UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                  "EVT_TREE_EXPAND_DOUBLE_CLICK" );
                // Since a double click selects a tree node, clear the list selection
                ( ( ExplorerView ) getView( ) ).getListView( ).clearSelection( );

                // Repaint the List View of UFViewObjects to the ExplorerGUI
                refresh( );

                // alert user to expanded double clicked nodes
                ExplorerGUIEvent dblExpandEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
                dblExpandEvt.initGUITreeExpandDoubleClick(treeViewTarget);
                this.broadcastEvent(dblExpandEvt);
                break;
            case UFTreeViewEvent.EVT_TREE_COLLAPSE_DOUBLE_CLICK:
                uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                                  myComponent,
                                  UIFTraceLoader.TYPE_EVENT_RECEIVED,
                                  "EVT_TREE_COLLAPSE_DOUBLE_CLICK" );
                ExplorerGUIEvent dblCollapseEvt = new ExplorerGUIEvent(aTreeEvent.getSource());
                dblCollapseEvt.initGUITreeCollapseDoubleClick(treeViewTarget);
                this.broadcastEvent(dblCollapseEvt);
                break;

    	} // end of aTreeViewEvent switch


       long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                      "ExplorerGUI::ufTreeViewEvent( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::ufTreeViewEvent( ) was: " + ( endTime -
                                    startTime ) + " milliseconds" );


    }

    /**
     * This method listens to events that fire from the ListView
     *
     * @param aListEvent the list event that fired from the ExplorerView
     */
    public void ufListViewEvent( UFListViewEvent aListEvent ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::ufListViewEvent( )" );
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK,
                          myComponent,
                          UIFTraceLoader.TYPE_EVENT_RECEIVED,
                          aListEvent.getDescription());

        // The list event types are 10 single select, 11 multiple select, 12 double-click, 13 node
        // popup, 14 background popup and 15 background click. Any other type is only traced.
        switch(( int )aListEvent.getType( )) {
            case UFListViewEvent.EVT_LIST_SELECT:
                listViewTarget = ( UFViewObject )aListEvent.getTopic( ) ;
                // Raised before the tree selection is cleared, because clearing it can report a
                // tree selection back into ufTreeViewEvent. It is lowered again only after the
                // list select event has been broadcast.
                isListSelect = true;
                // Reset current tree Selection
                ( ( ExplorerView ) getView( ) ).getTreeView( ).clearSelection( );

                // Repaint the Tree View
                ( ( ExplorerView ) getView( ) ).refreshTreeView( );

               // throw this event out to alert user to List view selection
               ExplorerGUIEvent listSelectEvt = new ExplorerGUIEvent(aListEvent.getSource());
               listSelectEvt.initGUIListSelect(listViewTarget);
               this.broadcastEvent(listSelectEvt);
                isListSelect = false;
                break;
            case UFListViewEvent.EVT_LIST_MULTIPLE_SELECT:
                // For a multiple selection the topic is an array of UFViewObject, not a single
                // object. The single target in listViewTarget is left unchanged.
                listViewTargets = ( UFViewObject[] )aListEvent.getTopic( ) ;
                //fire an event with all the selected objects
                ExplorerGUIEvent multListSelectEvt = new ExplorerGUIEvent(aListEvent.getSource());
                multListSelectEvt.initGUIListMultipleSelect(listViewTargets);
                this.broadcastEvent(multListSelectEvt);
                break;
            case UFListViewEvent.EVT_LIST_DOUBLE_CLICK:
                // supportsChildren() is called on the topic below, so a double-click event must
                // carry an object. Only containers are exposed, but the double-click event is
                // broadcast for leaves as well.
                listViewTarget = ( UFViewObject )aListEvent.getTopic( );

                // Reset current tree Selection
                ( ( ExplorerView ) getView( ) ).getTreeView( ).clearSelection( );

                // if there are children show them
                if( listViewTarget.supportsChildren( ) ) {
                    // Expose the object
                   expose(listViewTarget);
                }
               // throw this event out to alert user it was a double click
               ExplorerGUIEvent listDblClickEvt = new ExplorerGUIEvent(aListEvent.getSource());
               listDblClickEvt.initGUIListDoubleClick(listViewTarget);
               this.broadcastEvent(listDblClickEvt);

                break;
            case UFListViewEvent.EVT_LIST_NODE_POPUP:
                listViewTarget = ( UFViewObject )aListEvent.getTopic( );

                // reset tree selection at new list selection
                isListSelect = true;
                ( ( ExplorerView ) getView( ) ).getTreeView( ).clearSelection( );

                // throw this event out to alert user to List view selection
                ExplorerGUIEvent listNodePopupEvt = new ExplorerGUIEvent(aListEvent.getSource());
                listNodePopupEvt.initGUIListNodePopup(listViewTarget);
                this.broadcastEvent(listNodePopupEvt);
                isListSelect = false;
                break;
            // Clearing the list selection for a background popup can report list changes, so
            // isListSelect is held true for the duration of the broadcast.
            case UFListViewEvent.EVT_LIST_BACKGROUND_POPUP:
                listViewTarget = ( UFViewObject )aListEvent.getTopic( );

                // Reset current list Selection
                isListSelect = true;
                ( ( ExplorerView ) getView( ) ).getListView( ).clearSelection( );
                // throw this event out to alert user to List view selection
                ExplorerGUIEvent listBackgroundPopupEvt = new ExplorerGUIEvent(aListEvent.getSource());
                listBackgroundPopupEvt.initGUIListBackgroundPopup(listViewTarget);
                this.broadcastEvent(listBackgroundPopupEvt);
                isListSelect = false;
                break;
            case UFListViewEvent.EVT_LIST_BACKGROUND_CLICK:
               // Reset current list Selection
              ( ( ExplorerView ) getView( ) ).getListView( ).clearSelection( );
               // throw this event out to alert user to List view selection
               ExplorerGUIEvent listBackgroundClickEvt = new ExplorerGUIEvent(aListEvent.getSource());
               // A background click names no object, so listeners receive null. listViewTarget
               // keeps its previous value.
               listBackgroundClickEvt.initGUIListBackgroundClick(null);
               this.broadcastEvent(listBackgroundClickEvt);
               break;
	}

       long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::ufListViewEvent( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::ufListViewEvent( ) was: " + ( endTime -
                                    startTime ) + " milliseconds" );


    }

    /**
     * Sets the context of this ExplorerGUI and registers it as a
     * PropertyChangeListener, if the one passed in is not null.
     *
     * @param context container the Explorer is running in,
     *                or null if it is running standalone
     */
    public void setContext( BeanContext context ) {
        // A null context is ignored and the previous context stays in place. A non-null context
        // takes this object's listener from the old one, replaces ivContext and adds it there.
        if( context != null ) {
            BeanContextHelper.removePropertyChangeListener( ivContext, this );
            ivContext = context;
            BeanContextHelper.addPropertyChangeListener( ivContext, this );
        }
    }

    /**
     * Fired when the container changes some property of this ExplorerGUI.
     * Only a change of the Locale property is handled; it reloads the
     * resources and resets the list view label.
     *
     * @param evt the PropertyChangeEvent
     */
    public void propertyChange( PropertyChangeEvent evt ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                                          "ExplorerGUI::propertyChange( )" );
        try {
            // Only a non-null Locale change is acted on. The bundle is reloaded and the label is
            // rebuilt from the container whose contents are listed.
            if( evt.getPropertyName( ).equals( "Locale" ) && evt.getNewValue( ) != null ) {
                // Re-retrieve local resources
                explorerGUIResources = UFResourceLoader.getBundle(
                                        "com.syrerio.uif.Resources.ControlsResources" );
                // Without a listed container the label shows only the localized "ContentsText"
                // prefix.
                if( listedContainer != null )
                    // Display the contents of this tree node
                    ( ( ExplorerView ) getView( ) ).
                          getListView( ).setListViewLabelText( UFResourceLoader.getString( explorerGUIResources,
                                                                          "ContentsText" ) + listedContainer.getCaption( ) );
                else
                    // Display the contents of this tree node
                    ( ( ExplorerView ) getView( ) ).
                          getListView( ).setListViewLabelText( UFResourceLoader.getString( explorerGUIResources,
                                                                          "ContentsText" ) );
            }
        } catch( Exception e ) {
            // Any exception while relocalizing goes to the general handler rather than to the
            // container that fired the event.
            UFExceptionHandler.GeneralExceptionHandler( e, true, "ExplorerGUI::propertyChange( ) caught: " + e );
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        UIFTraceLoader.TYPE_METHOD_EXIT,
                                        "ExplorerGUI::propertyChange( )" );

        uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
                          myComponent,
                          UIFTraceLoader.TYPE_ELAPSED_TIME,
                          "for ExplorerGUI::propertyChange( ) was: " + ( endTime -
                                          startTime ) + " milliseconds" );

    }

    /**
     * Guards against echo events. While a list event handler clears the tree selection and
     * broadcasts, this stays true, so any tree select event that arrives in the meantime is
     * skipped in ufTreeViewEvent instead of refreshing the list and overwriting its label.
     */
    private boolean isListSelect = false;

    /**
     * A boolean to determine if tree refreshing should occur
     */
    private boolean ivRefresh = true;

    /**
     * The root of the data we're exploring
     */
    private UFViewObject ivRoot;

    /**
     * A boolean as to whether the Explorer is listening for
     * user input & events curently or not.
     */
    private boolean ivListening = false;

    /**
     * The display attributes of the exppolrer
     */
    private int ivDisplayAttributes = EXP_DISP_ALL;

    /**
     * The local resource bundle
     */
    private ResourceBundle explorerGUIResources;
}
