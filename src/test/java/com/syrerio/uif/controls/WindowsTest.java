/*
 * Exercises several Swing controls on the event dispatch thread through `Gui.edt`: the
 * managed-frame window list, the status history popup, tree property pages with a listener that
 * can refuse a change, list search, banner menu painting and drag window sizing. Each `Recording`
 * frame puts itself in the shared `frames` list, so the `@AfterEach` method can clear any open
 * menu selection and dispose every frame a test made. The helpers `click` and `shownPopup` press a
 * control's button and then find the popup that press opened.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;
import com.syrerio.uif.controls.dnd.DragWindow;

class WindowsTest
{
    /**
     * Each `Recording` constructor adds its frame here, so `close()` disposes it even when a test
     * fails partway through.
     */
    final List<UFFrame> frames = new ArrayList<>();

    /**
     * A frame that passes itself to `addWindowListener` and records its title on each
     * `windowClosing`, so a test can count how many closings reached it.
     */
    class Recording extends UFFrame
    {
        final List<String> closings = new ArrayList<>();
        Recording(String title) { super(title); frames.add(this); addWindowListener(this); }
        public void windowClosing(WindowEvent e) { closings.add(getTitle()); }
    }

    /**
     * Clearing the menu selection before disposing keeps a popup left open by one test from
     * turning up in the next test's `shownPopup` fallback.
     */
    @AfterEach
    void close() throws Exception
    {
        Gui.edt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            frames.forEach(Window::dispose);
        });
    }

    /**
     * Sends one left click at (2,2) straight to the component with `dispatchEvent`, so neither a
     * real mouse nor window focus is needed.
     */
    static void click(Component c)
    {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                       2, 2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Looks first for a showing `JPopupMenu` inside any showing window, then falls back to the
     * first element of the menu selection path. It returns null only when both come up empty, and
     * the fallback cast assumes that first element is a popup.
     */
    static JPopupMenu shownPopup()
    {
        MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
        for (Window w : Window.getWindows())
            if (w.isShowing()) {
                JPopupMenu p = Gui.find(w, JPopupMenu.class, JPopupMenu::isShowing);
                if (p != null) return p;
            }
        return path.length > 0 ? (JPopupMenu) path[0] : null;
    }

    @Test
    void windowListBringsAManagedFrameForwardAndAltF4ClosesThroughTheManager() throws Exception
    {
        Gui.edt(() -> {
            Recording host = new Recording("host");
            Recording other = new Recording("other");
            // Only `other` is made managed, so the window list below must contain it and not
            // `host`.
            other.makeManaged();
            other.setSize(100, 80);
            other.setVisible(true);
            // The frame is iconified first so that choosing it from the list can be seen to
            // restore it to `NORMAL`.
            other.setState(Frame.ICONIFIED);
            ViewListGUI list = new ViewListGUI();
            host.getContentPane().add(list);
            host.setSize(200, 100);
            host.setVisible(true);

            assertEquals(List.of(other), UFFrameManager.getWindowList());
            // The first `UFButton` inside the list is the button that opens the window popup.
            click(Gui.find(list, UFButton.class, b -> true));
            JMenuItem item = Gui.find(shownPopup(), JMenuItem.class, m -> "other".equals(m.getText()));
            item.doClick();
            assertEquals(Frame.NORMAL, other.getState());

            KeyStroke altF4 = KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_DOWN_MASK);
            // The Alt+F4 action is looked up through the root pane's focused-window input map and
            // run directly, which tests the binding without a key event or focus.
            Object key = other.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(altF4);
            other.getRootPane().getActionMap().get(key)
                 .actionPerformed(new ActionEvent(other.getRootPane(), 0, null));
            assertEquals(List.of("other"), other.closings, "windowClosing runs once");

            other.dispose();
            // Disposing alone must take the frame off the manager's list.
            assertTrue(UFFrameManager.getWindowList().isEmpty());
        });
    }

    @Test
    void statusHistoryPopsUpThePreviousMessages() throws Exception
    {
        Gui.edt(() -> {
            Recording host = new Recording("status");
            StatusListGUI status = new StatusListGUI();
            host.getContentPane().add(status);
            host.setSize(200, 100);
            host.setVisible(true);
            // Seventeen messages are added, messages 0 to 16, which is two more than the popup
            // holds.
            for (int i = 0; i < 17; i++)
                status.addStatus("message " + i);
            click(Gui.find(status, UFButton.class, b -> true));
            JPopupMenu popup = shownPopup();
            // Only 15 items appear, so the two oldest (0 and 1) are dropped and the newest,
            // "message 16", sits at the last index, 14.
            assertEquals(15, popup.getComponentCount());
            assertEquals("message 16", ((JMenuItem) popup.getComponent(14)).getText());
        });
    }

    @Test
    void propertyPagesShowTheSelectedSheetUnlessAListenerRefuses() throws Exception
    {
        Gui.edt(() -> {
            UFTreePropertiesPanel panel = new UFTreePropertiesPanel();
            UFPropertySheet general = new UFPropertySheet("General", "Basic settings", null);
            UFPropertySheet colours = new UFPropertySheet("Colours", "Screen colours", null);
            UFPropertySheet fonts = new UFPropertySheet("Fonts", "Text fonts", null);
            panel.addSelection(null, general, "g");
            panel.addSelection(general, colours, "c");
            panel.addSelection(null, fonts, "f");
            // The first sheet added is shown before any `setSelection` call.
            assertTrue(general.getUI().isVisible());
            List<String> changes = new ArrayList<>();
            panel.addSelectionListener(new UFPropertiesPanel.SelectionListener() {
                // Returning false for the key "f" refuses only that change; `selectionChanged` is
                // then called only for accepted ones.
                public boolean selectionChangeRequested(Object o, Object n) { return !"f".equals(n); }
                public void selectionChanged(Object o, Object n) { changes.add(o + ">" + n); }
            });
            panel.setSelection("c");
            assertTrue(colours.getUI().isVisible());
            panel.setSelection("f");
            // After the refusal the previous sheet stays visible and no "c>f" entry is recorded.
            assertFalse(fonts.getUI().isVisible());
            assertTrue(colours.getUI().isVisible());
            assertEquals(List.of("g>c"), changes);

            // two sheets with the same heading, keyed by themselves, keep their own pages
            UFPropertySheet windowSize = new UFPropertySheet("Size", "Window size", null);
            UFPropertySheet fontSize = new UFPropertySheet("Size", "Font size", null);
            panel.addSelection(general, windowSize, null);
            panel.addSelection(fonts, fontSize, null);
            // With a null key the sheet object itself is passed to `setSelection`, so the two
            // "Size" headings can't be confused.
            panel.setSelection(windowSize);
            assertTrue(windowSize.getUI().isVisible());
            assertFalse(fontSize.getUI().isVisible());

            // removing the only sheet leaves nothing selected
            UFTreePropertiesPanel single = new UFTreePropertiesPanel();
            single.addSelection(null, new UFPropertySheet("Only", "One page", null), "g");
            single.removeSelection("g");
            // After its only sheet is removed, the tree has no selection path left.
            assertNull(single.getTree().getSelectionPath());
        });
    }

    @Test
    void searchFieldSelectsTheMatchingItems() throws Exception
    {
        Gui.edt(() -> {
            ListWithControls lwc = new ListWithControls();
            new ListSearchPlugin(lwc);
            lwc.getList().setListData(new String[] { "Apple", "Banana", " pineapple " });
            lwc.getTextField().setText("ap");
            // By default "ap" selects only "Apple": the match ignores case but must start the
            // item, so " pineapple " is not chosen.
            assertArrayEquals(new int[] { 0 }, lwc.getList().getSelectedIndices());
            Gui.find(lwc.getOptPopupMenu(), JRadioButtonMenuItem.class,
                     m -> "Match anywhere".equals(m.getText())).doClick();
            // Choosing the "Match anywhere" mode clears the search text.
            assertEquals("", lwc.getTextField().getText());
            lwc.getTextField().setText("APP");
            // In that mode "APP" selects items 0 and 2, matching anywhere in the text and still
            // ignoring case.
            assertArrayEquals(new int[] { 0, 2 }, lwc.getList().getSelectedIndices());
        });
    }

    @Test
    void bannerIsPaintedBehindTheMenusAndDragWindowTakesItsImageSize() throws Exception
    {
        Gui.edt(() -> {
            BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g0 = red.getGraphics();
            g0.setColor(Color.RED);
            g0.fillRect(0, 0, 8, 8);
            UFBannerMenuBar bar = new TivoliMenuBar(new ImageIcon(red));
            bar.add(new JMenu("File"));
            bar.setSize(300, 25);
            bar.doLayout();
            BufferedImage shot = new BufferedImage(300, 25, BufferedImage.TYPE_INT_RGB);
            bar.paint(shot.getGraphics());
            // The pixel is sampled near the right end of a 300-pixel bar, away from the "File"
            // menu on the left, and must be the banner's red.
            assertEquals(Color.RED.getRGB(), shot.getRGB(290, 12));
            bar.setSize(300, 40);                                  // only the height changes
            shot = new BufferedImage(300, 40, BufferedImage.TYPE_INT_RGB);
            bar.paint(shot.getGraphics());
            // After only the height grows to 40, a pixel lower down at y=35 must also be red.
            assertEquals(Color.RED.getRGB(), shot.getRGB(290, 35));

            Recording owner = new Recording("drag");
            DragWindow drag = new DragWindow(owner);
            drag.setImage(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB));
            // The drag window takes exactly the 30×20 size of the image it is given.
            assertEquals(new java.awt.Dimension(30, 20), drag.getSize());
            drag.dispose();
        });
    }
}
