/*
 * Drives the list and tree views with synthetic mouse events on the event thread and records each
 * view event as its type number followed by its topic. The list test checks double-click,
 * right-click and multiple-select events and that nodes added while disabled are kept. The tree
 * tests check that clicks in a scrolled tree hit the right row, that a popup reports the node
 * under the pointer, and that the renderer and in-place editor use the nodes' UFViewObjects.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;

class ViewsTest
{
    /**
     * A right click carries META_DOWN_MASK together with BUTTON3_DOWN_MASK and button 3, so code
     * that checks either the modifier or the button sees it.
     */
    static MouseEvent click(java.awt.Component c, int x, int y, int count, boolean right)
    {
        return new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                              right ? InputEvent.META_DOWN_MASK | InputEvent.BUTTON3_DOWN_MASK
                                    : InputEvent.BUTTON1_DOWN_MASK, x, y, count, false,
                              right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
    }

    @Test
    void listViewSendsSelectDoubleClickAndPopupEvents() throws Exception
    {
        List<String> events = new ArrayList<>();
        Gui.edt(() -> {
            UFListView view = new UFListView();
            view.addUFListViewListener(e -> events.add(e.getType() + " " + e.getTopic()));
            UFViewObject a = new UFViewObject("alpha", null, false);
            UFViewObject b = new UFViewObject("beta", null, false);
            view.addNodes(new Vector<>(List.of(a, b)));
            JList list = view.getListView();
            list.setSelectedIndex(1);
            // A double click on the selected beta row must give the first recorded event.
            view.mouseClicked(click(list, 5, 5, 2, false));
            view.mouseClicked(click(list, 5, list.indexToLocation(1).y + 2, 1, true));
            // Right-click at y 2 hits alpha though beta is selected, so the last hit follows the
            // pointer, not the selection.
            view.mouseClicked(click(list, 5, 2, 1, true));        // on alpha while beta is selected
            assertSame(a, view.getLastListHit());
            assertNull(new UFListView().getLastListHit(), "each view has its own last hit");
            // Selecting two rows must make the last event EVT_LIST_MULTIPLE_SELECT.
            view.allowMultipleSelections(true);
            list.setSelectedIndices(new int[] { 0, 1 });

            // nodes added while disabled stay, and the cache is used once
            view.setEnabled(false);
            UFViewObject c = new UFViewObject("gamma", null, false);
            view.addNode(c);
            view.setEnabled(true);
            assertEquals(3, view.getNumNodes());
            view.removeNode(c);
            view.setEnabled(true);
            assertEquals(2, view.getNumNodes());
            view.setEnabled(false);
            view.setEnabled(false);                               // disabled twice, nothing lost
            view.setEnabled(true);
            assertEquals(2, view.getNumNodes());
        });
        assertEquals("10 beta", events.get(0));
        assertTrue(events.contains("12 beta"), events.toString());
        assertTrue(events.contains("13 beta"), events.toString());
        assertTrue(events.contains("13 alpha"), events.toString());
        assertEquals(UFListViewEvent.EVT_LIST_MULTIPLE_SELECT + "",
                     events.get(events.size() - 1).split(" ")[0]);
    }

    /**
     * Wraps a UFViewObject caption in a tree node; folder marks it as a folder object.
     */
    static DefaultMutableTreeNode node(String caption, boolean folder)
    {
        return new DefaultMutableTreeNode(new UFViewObject(caption, null, folder));
    }

    @Test
    void treeViewReportsTheDoubleClickedNodeInAScrolledTree() throws Exception
    {
        List<String> events = new ArrayList<>();
        Gui.edt(() -> {
            UFTreeView view = new UFTreeView();
            view.addUFTreeViewListener(e -> events.add(e.getType() + " "
                + (e.getTopic() == null ? null : ((UFViewObject) e.getTopic()).getCaption())));
            DefaultMutableTreeNode top = node("top", true);
            for (int i = 0; i < 30; i++)
                top.add(node("item" + i, false));
            ((DefaultMutableTreeNode) top.getChildAt(19)).add(node("inner", false));   // a collapsed folder
            view.setRoot(top);
            JTree tree = view.getTree();
            // At 200 by 120 the 31 rows cannot all show, so scrolling to row 20 moves the tree to
            // a negative y, and the view has to map the click point correctly.
            view.setSize(200, 120);
            view.validate();
            JScrollPane pane = (JScrollPane) tree.getParent().getParent();
            pane.validate();
            int row = 20;
            Rectangle r = tree.getRowBounds(row);
            tree.scrollRectToVisible(r);
            assertTrue(tree.getY() < 0, "the tree is scrolled");
            // Clearing first means only events from the clicks below are recorded.
            tree.clearSelection();
            events.clear();
            view.mouseClicked(click(tree, r.x + 5, r.y + 5, 2, false));

            // a popup reports the node under the pointer, selected or not
            Rectangle r4 = tree.getRowBounds(5);
            // Row 5 is item4, reported though it is not selected.
            view.mousePressed(popup(tree, r4.x + 5, r4.y + 5));
            // Selecting row 2 produces a select event for item1.
            tree.setSelectionRow(2);
            // The popup reports item19, the node under the pointer, while item1 stays selected.
            view.mousePressed(popup(tree, r.x + 5, r.y + 5));
            assertNull(new UFTreeView().getTreeSelection(), "each view has its own last hit");
        });
        assertEquals(List.of(UFTreeViewEvent.EVT_TREE_COLLAPSE_DOUBLE_CLICK + " item19",
                             UFTreeViewEvent.EVT_TREE_NODE_POPUP + " item4",
                             UFTreeViewEvent.EVT_TREE_SELECT + " item1",
                             UFTreeViewEvent.EVT_TREE_NODE_POPUP + " item19"), events);
    }

    /**
     * Returns the image behind the rendered cell's icon.
     */
    static java.awt.Image icon(java.awt.Component cell)
    {
        return ((javax.swing.ImageIcon) ((javax.swing.JLabel) cell).getIcon()).getImage();
    }

    /**
     * A press marked as the popup trigger, as mousePressed expects for a popup.
     */
    static MouseEvent popup(java.awt.Component c, int x, int y)
    {
        return new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true,
                              MouseEvent.BUTTON3);
    }

    @Test
    void treeViewSelectsAndRendersItsNodes() throws Exception
    {
        List<String> events = new ArrayList<>();
        Gui.edt(() -> {
            UFTreeView view = new UFTreeView();
            view.addUFTreeViewListener(e -> events.add(e.getType() + " "
                + ((UFViewObject) e.getTopic()).getCaption()));
            DefaultMutableTreeNode top = node("top", true), leaf = node("leaf", false);
            top.add(leaf);
            view.setRoot(top);
            view.getTree().setSelectionPath(new TreePath(leaf.getPath()));
            assertSame(leaf, view.getSelectedNode());
            UFViewObject folder = (UFViewObject) top.getUserObject(), file = (UFViewObject) leaf.getUserObject();
            folder.setOpenImage(new java.awt.image.BufferedImage(4, 4, 1));
            folder.setClosedImage(new java.awt.image.BufferedImage(4, 4, 1));
            file.setImage(new java.awt.image.BufferedImage(4, 4, 1));
            javax.swing.tree.TreeCellRenderer renderer = view.getTree().getCellRenderer();
            JTree t = view.getTree();
            // An expanded folder shows its open image, a collapsed one its closed image, and a
            // leaf its own image.
            assertSame(folder.getOpenImage(), icon(renderer.getTreeCellRendererComponent(t, top, false, true, false, 0, false)));
            assertSame(folder.getClosedImage(), icon(renderer.getTreeCellRendererComponent(t, top, false, false, false, 0, false)));
            assertSame(file.getImage(), icon(renderer.getTreeCellRendererComponent(t, leaf, false, false, true, 1, false)));

            // in-place rename through the tree's editor
            JTree tree = view.getTree();
            tree.setEditable(true);
            // Editing the leaf in place and stopping must write the text back into its
            // UFViewObject caption.
            tree.startEditingAtPath(new TreePath(leaf.getPath()));
            Gui.find(tree, javax.swing.JTextField.class, f -> true).setText("renamed");
            tree.stopEditing();
            assertEquals("renamed", ((UFViewObject) leaf.getUserObject()).getCaption());
        });
        // Selecting top is reported at some point, and selecting leaf is the last event.
        assertTrue(events.contains(UFTreeViewEvent.EVT_TREE_SELECT + " top"), events.toString());
        assertEquals(UFTreeViewEvent.EVT_TREE_SELECT + " leaf", events.get(events.size() - 1));
    }
}
