/*
 * Tests ExplorerGUI through its ExplorerView, whose tree view shows container objects and whose
 * list view shows the contents of the selected container. build registers a listener that records
 * each event as its type plus the caption of its topic. It then adds the Computer root and puts
 * Documents and readme.txt under it. Every test calls build first inside Gui.edt. The tests cover
 * tree selection and list double-click events, adding and removing objects, refresh after a plain
 * click, hiding and showing the panes, disabling refresh, and collapse events.
 */
package com.syrerio.uif.controls.explorer;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;
import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFTreeView;
import com.syrerio.uif.controls.UFViewObject;

class ExplorerTest
{
    /**
     * JUnit makes a new instance for each test method, so these fields, and the events list, start
     * fresh every time.
     */
    ExplorerGUI explorer = new ExplorerGUI();
    ExplorerView view = (ExplorerView) explorer.view();
    UFTreeView tree = view.getTreeView();
    UFListView list = view.getListView();
    /**
     * The third constructor argument marks an object as a container; only containers are expected
     * in the tree.
     */
    UFViewObject root = new UFViewObject("Computer", null, true);
    UFViewObject docs = new UFViewObject("Documents", null, true);
    UFViewObject music = new UFViewObject("Music", null, true);
    UFViewObject readme = new UFViewObject("readme.txt", null, false);
    List<String> events = new ArrayList<>();

    void build()
    {
        // Topics that are not UFViewObjects are recorded by their own string form.
        explorer.addExplorerGUIListener(e -> events.add(e.getType() + " "
            + (e.getTopic() instanceof UFViewObject ? ((UFViewObject) e.getTopic()).getCaption() : e.getTopic())));
        explorer.addObject(root, null);
        explorer.addObjects(new Vector<>(List.of(docs, readme)), root);
    }

    /**
     * Returns the captions in the list view's own order, which the tests expect to be the order
     * the objects were added.
     */
    List<String> listed()
    {
        List<String> names = new ArrayList<>();
        for (Object o : Collections.list(list.getNodes())) names.add(((UFViewObject) o).getCaption());
        return names;
    }

    @Test
    void treeOfContainersBesideTheSelectedContainersContents() throws Exception
    {
        Gui.edt(() -> {
            build();
            assertEquals(List.of("Documents", "readme.txt"), listed());
            // Two rows means the root starts expanded and shows Documents, while readme.txt, a
            // leaf, stays out of the tree.
            assertEquals(2, tree.getTree().getRowCount(), "the root opens with its folder");
            explorer.addObject(new UFViewObject("report.txt", null, false), docs);
            // Selecting Documents in the tree must list only its contents, the report added just
            // before.
            tree.getTree().setSelectionPath(new TreePath(explorer.findTreeNode(docs, tree.getRoot()).getPath()));
            assertEquals(List.of("report.txt"), listed());
            list.getListView().setSelectedIndex(0);
            // A click count of 2 makes this a double-click on the selected list row, which must
            // fire the double-click event while the label keeps naming the listed folder.
            list.mouseClicked(new MouseEvent(list.getListView(), MouseEvent.MOUSE_CLICKED, 0,
                InputEvent.BUTTON1_DOWN_MASK, 5, 5, 2, false, MouseEvent.BUTTON1));
            String label = list.getListViewLabel().getText();
            assertTrue(label.endsWith("Documents"), label);
            // A Locale property change rebuilds the label, which must come from the listed folder
            // and not from the last item clicked.
            explorer.propertyChange(new java.beans.PropertyChangeEvent(this, "Locale", null, java.util.Locale.US));
            assertEquals(label, list.getListViewLabel().getText(), "relabelled from the listed folder");
        });
        // Events are checked only after Gui.edt has returned and the whole body has run.
        assertTrue(events.contains(ExplorerGUIEvent.GUI_EVT_TREE_SELECT + " Documents"), events.toString());
        assertTrue(events.contains(ExplorerGUIEvent.GUI_EVT_LIST_DOUBLE_CLICK + " report.txt"), events.toString());
    }

    @Test
    void addingObjectsKeepsTheListedOnesAndLeavesStayOutOfTheTree() throws Exception
    {
        Gui.edt(() -> {
            build();
            explorer.addObjects(new Vector<>(List.of(music)), root);
            // Added objects are appended to what is already listed rather than replacing it.
            assertEquals(List.of("Documents", "readme.txt", "Music"), listed());
            UFViewObject notes = new UFViewObject("notes.txt", null, false);
            explorer.addObject(notes, root);
            // A leaf appears in the list but gets no tree node, so findTreeNode returns null.
            assertNull(explorer.findTreeNode(notes, tree.getRoot()));
            assertEquals(List.of("Documents", "readme.txt", "Music", "notes.txt"), listed());
            explorer.removeObject(notes);
            // The list is checked only after refresh, once removeObject has run.
            explorer.refresh();
            assertEquals(List.of("Documents", "readme.txt", "Music"), listed());

            // After readme, a non-container, is added as a root and given a child, the tree's root
            // must end up with no children.
            explorer.addObject(readme, null);                  // a root that takes no children
            view.addTreeNode(music, readme);
            assertEquals(0, tree.getRoot().getChildCount());
        });
    }

    @Test
    void aPlainClickKeepsTheSelectedFolderForRefresh() throws Exception
    {
        Gui.edt(() -> {
            build();
            JTree jtree = tree.getTree();
            // Row 0 is the root, and the press lands 5 pixels inside its bounds.
            java.awt.Rectangle r = jtree.getRowBounds(0);
            MouseEvent press = new MouseEvent(jtree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                              r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1);
            // A single press selects the root; refresh must then relist the root's contents,
            // including new.txt.
            tree.mousePressed(press);
            explorer.addObject(new UFViewObject("new.txt", null, false), root);
            explorer.refresh();
            assertEquals(List.of("Documents", "readme.txt", "new.txt"), listed());
        });
    }

    @Test
    void displayAttributesAndRefreshActOnWhatTheyAreGiven() throws Exception
    {
        Gui.edt(() -> {
            build();
            com.syrerio.uif.controls.UFFrame frame = new com.syrerio.uif.controls.UFFrame("explorer");
            frame.getContentPane().add(view);
            frame.setSize(400, 300);
            frame.setVisible(true);
            frame.validate();
            // Painting into an offscreen image exercises paint without depending on the screen.
            view.paint(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
            // Tree-only display hides the list pane; ALL brings it back, and after validate it
            // must have a real width again.
            explorer.changeDisplayAttributes(ExplorerGUI.EXP_DISP_TREE_VIEW);
            assertFalse(list.isVisible());
            assertTrue(tree.isVisible());
            frame.validate();
            explorer.changeDisplayAttributes(ExplorerGUI.EXP_DISP_ALL);
            assertTrue(list.isVisible());
            assertTrue(tree.isVisible());
            frame.validate();
            assertTrue(list.getWidth() > 50, "the list is back on screen: " + list.getWidth());

            // While refresh is disabled, the emptied list stays empty; once it is enabled, refresh
            // restores the root's two items.
            explorer.disableRefresh();
            list.removeAllNodes();
            explorer.refresh();
            assertEquals(List.of(), listed());
            explorer.enableRefresh();
            explorer.refresh();
            assertEquals(List.of("Documents", "readme.txt"), listed());
            frame.dispose();
        });
    }

    @Test
    void collapsingAFolderIsSentToTheListeners() throws Exception
    {
        Gui.edt(() -> {
            build();
            // Collapsing the root path in code rather than with the mouse must still reach the
            // listeners as a collapse of Computer.
            tree.getTree().collapsePath(new TreePath(tree.getRoot().getPath()));
        });
        assertTrue(events.contains(ExplorerGUIEvent.GUI_EVT_TREE_COLLAPSE + " Computer"), events.toString());
    }
}
