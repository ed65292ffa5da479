package com.syrerio.uif.controls;

import com.syrerio.uif.util.GridBagHelper;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * A UFPropertiesPanel that uses a tree to select its property sheets.<p>
 **/
public class UFTreePropertiesPanel extends UFPropertiesPanel
   implements TreeSelectionListener {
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
      * Tree that installs the custom Renderer, also after a look-and-feel
      * change.
      **/
    protected static class ModifiedTree extends JTree {
        /**
          * Keep reference to owning object for renderer initializations.
          **/
        private UFTreePropertiesPanel owner;

        public ModifiedTree(UFTreePropertiesPanel owner,
                            DefaultMutableTreeNode root) {
            // JTree's constructor calls updateUI before owner is assigned, so that first renderer
            // gets a null owner. The next lines assign owner and replace the renderer.
            super(root);
            this.owner = owner;
            setCellRenderer(new Renderer(owner));
        }

        public void updateUI() {
            super.updateUI();
            // A look-and-feel change installs a default renderer, so the custom one is put back
            // after every updateUI.
            setCellRenderer(new Renderer(owner));
        }
    } // ModifiedTree
    /**
      * Set rendering attributes that aren't handled by property file.
      **/
    protected static class Renderer extends DefaultTreeCellRenderer {
        /**
          * Keep reference to owning object for method calls.
          **/
        private UFTreePropertiesPanel owner;
        /**
         * A variable containing important copyright information.
         **/
        private final String COPYRIGHT = "Licensed Materials-"
            + "Property of Example, 5697-B83\n\n" + "(C)Copyright Example Corp "
            + "1997,1998,1999\n"
            + "(C)Copyright Sample Systems, an Example Co "
            + "1997,1998,1999\n\n" + "All rights reserved\n\n"
            + "US Government Users Restricted Rights:\n\t"
            + "Use, duplication, or disclosure restricted\n\t"
            + "by GSA ADP Schedule Contract with Example Corp";
        /**
          * Construct a tree cell renderer without open, closed or leaf
          * icons.
          **/
        public Renderer(UFTreePropertiesPanel owner) {
            this.owner = owner;
            setOpenIcon(null);
            setClosedIcon(null);
            setLeafIcon(null);
        }

        public Dimension getPreferredSize() {
            Dimension d = super.getPreferredSize();
            // This adds 5 pixels to each row. It only takes effect because the panel sets the row
            // height to -1, so rows size from the renderer. For example, a 16 pixel label gives a
            // 21 pixel row.
            d.height += 5;
            return d;
        }
    } // Renderer
    /**
      * Customizes UFPropertySheet.UI by adding a title pane.
      * @see com.syrerio.uif.controls.UFPropertySheet.UI
      **/
    protected static class TreeSheetUI extends UFPropertySheet.UI {
        /**
          * Keep reference to owning object for method calls.
          **/
        private UFTreePropertiesPanel owner;
        /**
         * A variable containing important copyright information.
         **/
        private final String COPYRIGHT = "Licensed Materials-"
            + "Property of Example, 5697-B83\n\n" + "(C)Copyright Example Corp "
            + "1997,1998,1999\n"
            + "(C)Copyright Sample Systems, an Example Co "
            + "1997,1998,1999\n\n" + "All rights reserved\n\n"
            + "US Government Users Restricted Rights:\n\t"
            + "Use, duplication, or disclosure restricted\n\t"
            + "by GSA ADP Schedule Contract with Example Corp";
        protected JLabel headingLabel_ = new JLabel();
        protected JLabel tipLabel_ = new JLabel();
        protected JLabel iconLabel_ = new JLabel();

        public TreeSheetUI(UFTreePropertiesPanel owner, UFPropertySheet sheet) {
            this.owner = owner;
            headingLabel_.setFont(getHighlightFont(headingLabel_.getFont()));
            tipLabel_.setFont(getNormalFont(tipLabel_.getFont()));
            headingLabel_.setText(sheet.getHeading());
            tipLabel_.setText(sheet.getTip());
            iconLabel_.setIcon(sheet.getIcon());
            JPanel titlePanel = new JPanel();
            titlePanel.setLayout(new GridBagLayout());
            // The icon label is always placed, so an icon set later shows; its 5 pixel gap is
            // placed only if the sheet has an icon now.
            GridBagHelper.addComponent(titlePanel, iconLabel_, 0, 0, 1, 1,
                                       0, 0, GridBagConstraints.NONE,
                                       GridBagConstraints.SOUTHWEST);
            if (sheet.getIcon() != null) {
                GridBagHelper.addComponent(titlePanel,
                                           Box.createHorizontalStrut(5), 1, 0,
                                           1, 1, 0, 0, GridBagConstraints.NONE,
                                           GridBagConstraints.SOUTHWEST);
            }
            GridBagHelper.addComponent(titlePanel, headingLabel_, 2, 0, 1, 1,
                                       0, 0, GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.SOUTHWEST);
            GridBagHelper.addComponent(titlePanel, Box.createHorizontalStrut(
                                                     15), 3, 0, 1, 1, 0, 0,
                                       GridBagConstraints.NONE,
                                       GridBagConstraints.SOUTHWEST);
            GridBagHelper.addComponent(titlePanel, tipLabel_, 4, 0, 1, 1, 0, 0,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.SOUTHWEST);
            // This glue takes all the spare width (weightx 1), which keeps the heading and tip
            // packed to the left.
            GridBagHelper.addComponent(titlePanel, Box.createHorizontalGlue(),
                                       5, 0, 1, 1, 1, 0,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.SOUTHWEST);
            JPanel contentPanel = new JPanel();
            contentPanel.setLayout(new BorderLayout());
            contentPanel.add(sheet.getContentPane(), BorderLayout.CENTER);
            JPanel sheetPanel = new JPanel();
            sheetPanel.setLayout(new GridBagLayout());
            GridBagHelper.addComponent(sheetPanel, titlePanel, 0, 0, 1, 1, 0,
                                       0, GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.NORTHWEST);
            GridBagHelper.addComponent(sheetPanel, new JSeparator(), 0, 1, 1,
                                       1, 1, 0, GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.NORTHWEST);
            GridBagHelper.addComponent(sheetPanel, Box.createVerticalStrut(
                                                     5), 0, 2, 1, 1, 0, 0,
                                       GridBagConstraints.NONE,
                                       GridBagConstraints.NORTHWEST);
            // The content panel carries all the weight on both axes, so the title row and
            // separator keep their preferred height.
            GridBagHelper.addComponent(sheetPanel, contentPanel, 0, 3, 1, 1, 1,
                                       1, GridBagConstraints.BOTH,
                                       GridBagConstraints.NORTHWEST);
            setLayout(new BorderLayout());
            add(sheetPanel, BorderLayout.CENTER);
        }

        public void setHeading(String headingText) {
            headingLabel_.setText(headingText);
        }

        public void setTip(String tipText) {
            tipLabel_.setText(tipText);
        }

        public void setIcon(Icon icon) {
            iconLabel_.setIcon(icon);
        }
    } // TreeSheetUI
    /**
      * Internal component used in selecting panes of content.
      **/
    protected DefaultMutableTreeNode rootNode_ =
        new DefaultMutableTreeNode();
    /**
     * Field initializers run in order, so tree_ must be built before model_ reads its model. The
     * tree receives this panel before the constructor body has run.
     */
    protected JTree tree_ = new ModifiedTree(this, rootNode_);
    protected DefaultTreeModel model_ = (DefaultTreeModel)tree_.getModel();
    /**
      * Container for content of the panes.
      **/
    protected CardLayout cardLayout_ = new CardLayout(0, 0);
    protected JPanel cardPanel_ = new JPanel(cardLayout_);
    protected int selectorMinWidth_ = 150;
    /**
     * The strut takes the value of selectorMinWidth_ once, here. Changing the field later does not
     * resize it.
     */
    protected Component selectorMinWidthConstraint_ =
        Box.createHorizontalStrut(selectorMinWidth_);
    /**
      * Maps keys to nodes, nodes to cards, nodes to keys and sheets to keys.
      **/
    protected Hashtable nodeTable_ = new Hashtable();
    protected Hashtable cardTable_ = new Hashtable();
    protected Hashtable keyTable_ = new Hashtable();
    protected Hashtable sheetTable_ = new Hashtable();
    /** Counts the cards added, so each card gets a name of its own. */
    protected int cardCount_ = 0;
    /**
      * The current selection path specified by a user action or a call to
      * setSelection, and used to determine the current selection.
      **/
    protected TreePath currentSelPath_;

    /**
      * Construct a tree properties panel to look exactly like a property
      * panel, but with a tree as the visible selector component for the panes.
      **/
    public UFTreePropertiesPanel() {
        super();
        tree_.getSelectionModel().addTreeSelectionListener(this);
        tree_.setRootVisible(false);
        tree_.setShowsRootHandles(true);
        tree_.setVisibleRowCount(10);
        tree_.putClientProperty("JTree.lineStyle", "None");
        // A height of -1 makes each row ask the renderer for its own height, which picks up the
        // extra 5 pixels.
        tree_.setRowHeight(-1);
        ((DefaultTreeSelectionModel)tree_.getSelectionModel()).setSelectionMode(
                                                                 DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
        JScrollPane treeScroller = new JScrollPane(tree_);
        JPanel selectorPanel = new JPanel();
        selectorPanel.setLayout(new BorderLayout());
        selectorPanel.add(treeScroller, BorderLayout.CENTER);
        selectorPanel.add(selectorMinWidthConstraint_, BorderLayout.NORTH);
        JPanel cardHolder = new JPanel();
        cardHolder.setLayout(new BorderLayout());
        cardHolder.add(cardPanel_, BorderLayout.CENTER);
        // This blank card, named "", is the first card. valueChanged falls back to it when a
        // selected node has no card.
        cardPanel_.add(new JPanel(), "");
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        GridBagHelper.addComponent(mainPanel, selectorPanel, 0, 0, 1, 1, 0, 1,
                                   GridBagConstraints.BOTH,
                                   GridBagConstraints.NORTHWEST);
        GridBagHelper.addComponent(mainPanel, Box.createHorizontalStrut(10), 1,
                                   0, 1, 1, 0, 0, GridBagConstraints.NONE,
                                   GridBagConstraints.NORTHWEST);
        GridBagHelper.addComponent(mainPanel, cardHolder, 2, 0, 1, 1, 1, 1,
                                   GridBagConstraints.BOTH,
                                   GridBagConstraints.NORTHWEST);
        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
    }

    /**
      * Add a property sheet in the tree to the now visible UI.
      * @param parent The parent of the new sheet. Specify null for top-level.
      * @param sheet The new sheet.
      * @param key An object that uniquely identifies the sheet.
      * @exception IllegalArgumentException parent not contained in component.
      **/
    public void addSelection(UFPropertySheet parent, UFPropertySheet sheet,
                             Object key) {
        sheet.setUI(new TreeSheetUI(this, sheet));
        // A null key defaults to the sheet itself. Card names are the key's string and a count,
        // so two keys with equal strings still get cards of their own.
        if (key == null)
            key = sheet;
        String cardKey = key.toString() + "#" + (++cardCount_);
        cardLayout_.addLayoutComponent(sheet.getUI(), cardKey);
        cardPanel_.add(sheet.getUI(), cardKey);
        DefaultMutableTreeNode newNode =
            new DefaultMutableTreeNode(sheet.getHeading());
        cardTable_.put(newNode, cardKey);
        DefaultMutableTreeNode parentNode;
        if (parent == null)
            parentNode = rootNode_;
        else {
            // A parent is found through sheet to key to node, so it must have been added earlier.
            // When it was not, the exception is thrown after the sheet's card and cardTable_ entry
            // have already been added.
            Object parentKey = sheetTable_.get(parent);
            if (parentKey == null)
                throw new IllegalArgumentException(parent.toString());
            parentNode =
                    (DefaultMutableTreeNode)nodeTable_.get(parentKey);
            if (parentNode == null)
                throw new IllegalArgumentException(parentKey.toString());
        }
        // A duplicate key replaces the earlier node in nodeTable_. The earlier node stays in the
        // tree.
        nodeTable_.put(key, newNode);
        keyTable_.put(newNode, key);
        sheetTable_.put(sheet, key);
        model_.insertNodeInto(newNode, parentNode, parentNode.getChildCount());
        TreePath parentPath = new TreePath(parentNode.getPath());
        // The first top-level sheet expands the hidden root and selects row 0. That goes through
        // valueChanged and shows its card.
        if (parentNode == rootNode_ && parentNode.getChildCount() == 1) {
            tree_.expandPath(parentPath);
            tree_.setSelectionRow(0);
        }
    }

    /**
     * This compares with ==, so only the identical key object matches, not an equal one. It
     * returns null when nothing matches.
     */
    public UFPropertySheet getPropertySheet(Object key) {
        UFPropertySheet sheet = null;
        Enumeration sheets = sheetTable_.keys();
        while (sheets.hasMoreElements() && sheet == null) {
            UFPropertySheet s = (UFPropertySheet)sheets.nextElement();
            if (sheetTable_.get(s) == key)
                sheet = s;
        }
        return sheet;
    }

    public JTree getTree() {
        return tree_;
    }

    public void removeChildrenFromSelection(Object key) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodeTable_.get(
                                                                        key);
        if (node != null) {
            int numChildren = node.getChildCount();
            // Walk backwards since each removal shifts the later children.
            for (int i = numChildren - 1; i >= 0; i--) {
                removeSelection(keyTable_.get(node.getChildAt(i)));
            }
        }
    }

    /**
     * This must run while the node is still in nodeTable_, because the node is found from the key.
     * The sheet is found by a scan for the same key object.
     */
    protected void removeFromHashtables(Object key) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodeTable_.get(
                                                                        key);
        nodeTable_.remove(key);
        keyTable_.remove(node);
        cardTable_.remove(node);
        UFPropertySheet sheet = getPropertySheet(key);
        if (sheet != null) {
            sheetTable_.remove(sheet);
            // The sheet's page leaves the cards too.
            cardPanel_.remove(sheet.getUI());
        }
    }

    /**
      * @exception NullPointerException If key is null.
      **/
    public void removeSelection(Object key) {
        // Hashtable.get throws NullPointerException on a null key. An unknown key does nothing.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodeTable_.get(
                                                                        key);
        if (node != null) {
            // Set new selection to the first top-level node other than node.
            DefaultMutableTreeNode rootNode =
                (DefaultMutableTreeNode)model_.getRoot();
            int childCount = rootNode.getChildCount();
            DefaultMutableTreeNode newSelection = node;
            int i = 0;
            // The loop picks the first top-level node that is not the one being removed. When node
            // is nested, that can be its own top-level ancestor. When node is the only top-level
            // node, the selection is cleared.
            while (i < childCount && newSelection == node)
                newSelection = (DefaultMutableTreeNode)rootNode.getChildAt(i++);
            if (newSelection != node)
                setSelection(keyTable_.get(newSelection));
            else
                getTree().clearSelection();
            // Remove node and all descendants from internal hashtables.
            DefaultMutableTreeNode descendant = null;
            // The preorder walk includes node itself, so node and every descendant leave all four
            // tables.
            Enumeration descendants = node.preorderEnumeration();
            while (descendants.hasMoreElements()) {
                descendant =
                        (DefaultMutableTreeNode)descendants.nextElement();
                removeFromHashtables(keyTable_.get(descendant));
            }
            // The node leaves the model only after its map entries are gone and the selection has
            // moved away.
            model_.removeNodeFromParent(node);
        }
    }

    /**
      * @exception NullPointerException If key is null.
      **/
    public void setSelection(Object key) {
        // Send tree selection as opposed to direct card selection as there are
        // listeners working with the tree selection.
        DefaultMutableTreeNode child =
                (DefaultMutableTreeNode)nodeTable_.get(key);
        // An unknown key gives IllegalArgumentException. A null key fails earlier, in
        // Hashtable.get.
        if (child == null)
            throw new IllegalArgumentException(key.toString());
        TreePath path = new TreePath(child.getPath());
        tree_.setSelectionPath(path);
    }

    public void valueChanged(TreeSelectionEvent event) {
        // An event that only takes a path away (the selection cleared, or its node removed)
        // selects nothing, so the removed path is not selected again.
        if (!event.isAddedPath())
            return;
        Object key = keyTable_.get(event.getPath().getLastPathComponent());
        TreePath newSelPath = event.getPath();
        // The listener is detached so that its own clearSelection and setSelectionPath calls do
        // not re-enter this method.
        tree_.getSelectionModel().removeTreeSelectionListener(this);
        tree_.clearSelection();
        boolean allowed;
        // The first selection is always allowed and fires no change events.
        if (currentSelPath_ == null)
            allowed = true;
        else {
            Object currentKey =
                    keyTable_.get(currentSelPath_.getLastPathComponent());
            allowed = fireSelectionChangeRequested(currentKey, key);
            if (allowed)
                fireSelectionChanged(currentKey, key);
        }
        if (allowed) {
            currentSelPath_ = newSelPath;
            // A node without a card shows the first card, which is the blank one.
            String cardKey = (String)cardTable_.get(newSelPath.getLastPathComponent());
            if (cardKey != null)
                cardLayout_.show(cardPanel_, cardKey);
            else
                cardLayout_.first(cardPanel_);
        }
        // This restores the old path when the change was refused, or sets the new path when it was
        // allowed.
        tree_.setSelectionPath(currentSelPath_);
        tree_.getSelectionModel().addTreeSelectionListener(this);
    }
} // UFTreePropertiesPanel
