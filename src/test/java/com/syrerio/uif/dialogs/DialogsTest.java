/*
 * Opens each dialog of the package and drives it by finding buttons by text and other controls by
 * type, running Swing work inside Gui.edt. The login test works differently: getLoginInfo does not
 * return until its dialog is answered, so a helper thread waits for the password field, types into
 * it and presses OK on the event thread. The other tests cover the message box, the preferences
 * dialog with its apply and cancel events, the console that takes over System.out, the trace
 * window and the trace option dialogs. close disposes every window after each test so none carries
 * into the next.
 */
package com.syrerio.uif.dialogs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

class DialogsTest
{
    final UFFrame parent = new UFFrame("parent");

    @AfterEach
    void close() throws Exception
    {
        // Window.getWindows also returns hidden windows, so this catches dialogs a failed test
        // left behind.
        Gui.edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static void press(Window w, String text)
    {
        // Clicks the first button whose text matches exactly.
        Gui.find(w, AbstractButton.class, b -> text.equals(b.getText())).doClick();
    }

    @Test
    void loginPromptGivesWhatWasEnteredAndShowsItsMessage() throws Exception
    {
        // This dialog is built directly only to check that setMessage adds a label, and it is
        // disposed before the real prompt.
        LoginDialog dialog = new LoginDialog("Log in", parent, "db1", "ann");
        dialog.setMessage("Welcome to db1");
        assertNotNull(Gui.find(dialog.getContentPane(), JLabel.class, l -> "Welcome to db1".equals(l.getText())));
        dialog.dispose();

        // Polls up to 200 times at 50 ms, about ten seconds, for a showing window with a password
        // field, then fills it in and presses OK on the event thread and stops.
        Thread typist = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    JPasswordField pw = w.isShowing() ? Gui.find(w, JPasswordField.class, p -> true) : null;
                    if (pw != null) {
                        SwingUtilities.invokeLater(() -> {
                            pw.setText("secret");
                            pw.dispatchEvent(new java.awt.event.KeyEvent(pw, java.awt.event.KeyEvent.KEY_RELEASED,
                                0, 0, java.awt.event.KeyEvent.VK_T, 't'));
                            press(w, "OK");
                        });
                        return;
                    }
                }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        typist.start();
        LoginInfo info = LoginInfo.getLoginInfo(parent, "Log in", "db1", "ann");
        assertEquals("db1", info.getHost());
        assertEquals("ann", info.getUser());
        assertEquals("secret", info.getPasswd());

        // The press is queued before the call that waits, and a cancelled prompt must give null.
        Gui.pressLater("Cancel");
        assertNull(LoginInfo.getLoginInfo(parent, "Log in", "db1", "ann"));
    }

    @Test
    void messageBoxShowsItsTitleAndDetails() throws Exception
    {
        Gui.edt(() -> {
            // The cast selects the ImageIcon overload for a null icon.
            UFMessageDialog box = new UFMessageDialog(parent, "Disk", "The disk is full", (javax.swing.ImageIcon) null, true, true);
            assertEquals("Disk", box.getTitle());
            UFMessageDialog saved = new UFMessageDialog(parent, "Saved", false, false);
            // With no title given, the dialog is expected to title itself Notices.
            assertEquals("Notices", saved.getTitle());
            BufferedImage tick = new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB);
            saved.setNoticeImage(tick);
            assertNotNull(Gui.find(saved, JLabel.class, l -> l.getIcon() instanceof javax.swing.ImageIcon
                && ((javax.swing.ImageIcon) l.getIcon()).getImage() == tick), "the new notice image is shown");
            box.setDetails("first details");
            // A second setDetails replaces the first, and the details area must show the latest
            // text once Details >> is pressed.
            box.setDetails("details of the failure");
            press(box, "Details >>");
            assertNotNull(Gui.find(box, java.awt.TextArea.class, a -> a.isShowing() && a.getText().contains("details of the failure")));
            // After the press, no button labelled Details >> remains.
            assertNull(Gui.find(box, AbstractButton.class, b -> "Details >>".equals(b.getText())), "one Details button");
            press(box, "OK");
            assertFalse(box.isDisplayable());

            // Every switch is turned off again in finally, because the same UIF trace bean is
            // loaded again in traceOptionsDialogsSwitchTheBeanOnOk.
            UFTraceBean uif = UIFTraceLoader.loadTraceBean();     // with UIF tracing on it writes its trace
            java.io.ByteArrayOutputStream trace = new java.io.ByteArrayOutputStream();
            uif.setTraceOutputStream(trace);
            uif.setTracing(true);
            uif.makeComponentTracing(UIFTraceLoader.COMP_UIF, true);
            uif.makeTypeTracing(UIFTraceLoader.TYPE_METHOD_ENTRY, true);
            try {
                new UFMessageDialog(parent, "Traced", false, false).dispose();
            } finally {
                uif.setTracing(false);
                uif.makeComponentTracing(UIFTraceLoader.COMP_UIF, false);
                uif.makeTypeTracing(UIFTraceLoader.TYPE_METHOD_ENTRY, false);
                uif.setTraceOutputStream(null);
            }
            // A method-entry record for buildView must appear in the trace written while the
            // dialog was built.
            assertTrue(trace.toString().contains("UFMessageDialog::buildView"), trace.toString());
        });
    }

    @Test
    void preferencesDialogShowsPagesWithTheirIconsAndSendsApplyAndCancel() throws Exception
    {
        List<Long> events = new ArrayList<>();
        Gui.edt(() -> {
            UFPrefsDialog prefs = new UFPrefsDialog(parent);
            UFPropertySheet page = new UFPropertySheet("General", "Basic settings", null);
            // A page that also implements UFPrefsDialogListener receives the dialog's events
            // without being registered.
            class Page extends UFPropertySheet implements UFPrefsDialogListener {
                Page() { super("Colours", "Screen colours", null); }
                public void prefsDialogEvent(UFPrefsDialogEvent e) { events.add(e.getType()); }
            }
            Page listening = new Page();
            // The first argument is the parent page: null adds a top-level page, and the second
            // call nests Colours under General.
            prefs.addPreferenceCustomizer(null, page, new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
            prefs.addPreferenceCustomizer(page, listening, null);
            // The image given at add time becomes the page's icon and shows in a JLabel of its UI.
            assertNotNull(page.getIcon());
            assertNotNull(Gui.find(page.getUI(), JLabel.class, l -> l.getIcon() != null));
            prefs.pack();
            prefs.setVisible(true);
            press(prefs, "OK");
            UFPrefsDialog again = new UFPrefsDialog(parent);
            again.addPreferenceCustomizer(null, new Page(), null);
            // The registered listener records the negated type so its event can be told apart from
            // the page's.
            again.addUFPrefsDialogListener(e -> events.add(-e.getType()));
            press(again, "Cancel");
        });
        // OK sends apply to the listening page; Cancel on the second dialog sends cancel to its
        // page first and then to the registered listener.
        assertEquals(List.of((long) UFPrefsDialogEvent.EVT_APPLY_CHANGES,
                             (long) UFPrefsDialogEvent.EVT_CANCEL_CHANGES,
                             (long) -UFPrefsDialogEvent.EVT_CANCEL_CHANGES), events);
    }

    @Test
    void debugConsoleShowsSystemOutUntilItCloses() throws Exception
    {
        // System.out is kept so the test can check that closing the console restores it.
        PrintStream old = System.out;
        UFDebugWindow[] window = new UFDebugWindow[1];
        Gui.edt(() -> window[0] = new UFDebugWindow("Console"));
        try {
            System.out.print("h\u00e9llo ");
            System.out.println("world");
            // An empty Gui.edt call lets queued event-thread work run before the area is read.
            Gui.edt(() -> { });
            JTextArea log = Gui.find(window[0], JTextArea.class, a -> true);
            // Both prints end up as one text, with the accented character and the platform line
            // separator intact.
            assertEquals("h\u00e9llo world" + System.lineSeparator(), log.getText());
            Gui.edt(() -> press(window[0], "Clear"));
            assertEquals("", log.getText());
        } finally {
            // Closing through WINDOW_CLOSING in finally runs the console's close handling even
            // when an assertion fails.
            Gui.edt(() -> window[0].dispatchEvent(new java.awt.event.WindowEvent(window[0], java.awt.event.WindowEvent.WINDOW_CLOSING)));
        }
        assertSame(old, System.out);
    }

    @Test
    void traceWindowShowsTheTraceOfABean() throws Exception
    {
        UFTraceBean bean = new UFTraceBean("W", true, "window bean");
        int comp = bean.createTraceComponent("Part", true, "");
        bean.makeTypeTracing(UFTraceBean.TYPE_INFORMATION, true);
        UFTraceWindow[] window = new UFTraceWindow[1];
        Gui.edt(() -> window[0] = new UFTraceWindow("Trace"));
        // The window's print stream is obtained statically, so any bean pointed at it writes into
        // the window.
        bean.setTraceOutputStream(UFTraceWindow.getPrintStream());
        // An information record for the Part component must appear in the window's text area once
        // queued updates have run.
        bean.traceRecord(UFTraceBean.PREFIX_BLANK, comp, UFTraceBean.TYPE_INFORMATION, "loaded 3 files");
        Gui.edt(() -> { });
        assertTrue(Gui.find(window[0], JTextArea.class, a -> true).getText().contains("loaded 3 files"));
    }

    @Test
    void traceOptionsDialogsSwitchTheBeanOnOk() throws Exception
    {
        UFTraceBean bean = new UFTraceBean("Gui bean", false, "a bean");
        int comp = bean.createTraceComponent("Parser", false, "the parser");
        Gui.edt(() -> {
            UFTraceBeanGUI gui = new UFTraceBeanGUI(null, bean);
            gui.setVisible(true);
            // The bean's own box is clicked before the component and time-stamp boxes.
            Gui.find(gui, JCheckBox.class, c -> "Gui bean".equals(c.getText())).doClick();   // the options come on
            Gui.find(gui, JCheckBox.class, c -> "Parser".equals(c.getText())).doClick();
            Gui.find(gui, JCheckBox.class, c -> "Print time and date stamp".equals(c.getText())).doClick();
            press(gui, "OK");
        });
        // The bean's settings must have changed once OK was pressed.
        assertTrue(bean.isTracing());
        assertTrue(bean.listTraceComponents()[comp].isTracing());
        assertTrue(bean.isPrintTimeDateStamp());

        UFTraceBean uif = UIFTraceLoader.loadTraceBean();
        Gui.edt(() -> {
            // Lists the registered trace beans: the UIF bean is picked by name and switched on,
            // then the Warning type is ticked on the second tab.
            UFTraceBeanRegisteredGUI all = new UFTraceBeanRegisteredGUI(parent);
            all.setVisible(true);
            javax.swing.JList list = Gui.find(all, javax.swing.JList.class, l -> true);
            for (int i = 0; i < list.getModel().getSize(); i++)
                if ("UIF".equals(((UFTraceBean) list.getModel().getElementAt(i)).getName())) list.setSelectedIndex(i);
            Gui.find(all, JCheckBox.class, c -> c.isShowing() && "UIF".equals(c.getText())).doClick();
            Gui.find(all, javax.swing.JTabbedPane.class, t -> t.isShowing()).setSelectedIndex(1);
            Gui.find(all, JCheckBox.class, c -> c.isShowing() && "Warning".equals(c.getText())).doClick();
            press(all, "OK");
        });
        assertTrue(uif.isTracing());
        assertTrue(uif.listTraceTypes()[UIFTraceLoader.TYPE_WARNING].isTracing());
        // Tracing is turned off again so the shared UIF bean is left as the other tests expect it.
        uif.setTracing(false);
        uif.makeTypeTracing(UIFTraceLoader.TYPE_WARNING, false);
    }
}
