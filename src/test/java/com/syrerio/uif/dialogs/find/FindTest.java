/*
 * Drives the find dialog end to end on the Swing event thread. A FindWindow wired to a
 * FindController and a LookInArea searches a temporary folder tree, and the tests read the
 * controller's result table and whether the Find Now and Stop buttons are enabled. Searches finish
 * off the event thread, so tests poll with waitFor until Find Now is enabled again before reading
 * results. One test calls FindModel.search directly to check pattern segments and which thread
 * fires table events. SlowModel blocks on latches so a test can watch a search still running and
 * one ended by Stop.
 */
package com.syrerio.uif.dialogs.find;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.syrerio.uif.Gui;

class FindTest
{
    /**
     * JUnit gives each test a new temporary folder and deletes it afterwards, so each test builds
     * its own file tree.
     */
    @TempDir Path dir;

    @AfterEach
    void close() throws Exception
    {
        // Every window is disposed on the event thread after each test, so dialogs from one test
        // do not linger into the next.
        Gui.edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static JButton button(FindWindow w, String text)
    {
        // The lookup matches the exact label, so renaming "Find Now" or "Stop" in the dialog
        // breaks every test that uses this helper.
        return Gui.find(w, JButton.class, b -> text.equals(b.getText()));
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws Exception
    {
        // Polls at most 200 times at 25 ms, about five seconds, and then still asserts, so a
        // search that never ends fails the test instead of hanging it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
            Thread.sleep(25);
        // The empty event-thread task runs only after events queued before it, such as table
        // inserts posted by the search, so the caller sees them.
        Gui.edt(() -> { });
        assertTrue(done.getAsBoolean());
    }

    @Test
    void findsFilesByPatternInAFolderTreeAndRecoversFromAWrongPath() throws Exception
    {
        // Two .txt files at different depths and one .doc at the root: finding exactly the two
        // names proves both recursion and filtering.
        Files.createDirectories(dir.resolve("a/b"));
        Files.writeString(dir.resolve("a/report.txt"), "r");
        Files.writeString(dir.resolve("a/b/notes.txt"), "n");
        Files.writeString(dir.resolve("c.doc"), "c");
        FindController controller = new FindController();
        controller.setDisplayResulTableModel(new FindModel());
        LookInArea lookIn = new LookInArea();
        // A one-element array lets the lambda run on the event thread hand the new window back to
        // the test thread.
        FindWindow[] window = new FindWindow[1];
        Gui.edt(() -> {
            window[0] = new FindWindow(lookIn, controller);
            window[0].setVisible(true);
            lookIn.setWhereToLookIn(dir.toString());
            window[0].setFindValue("*.txt");
            button(window[0], "Find Now").doClick();
        });
        FindWindow w = window[0];
        waitFor(() -> button(w, "Find Now").isEnabled());
        JTable table = controller.getDisplayResultTable();
        // A TreeSet makes the check independent of the order in which folders are visited.
        Set<Object> names = new TreeSet<>();
        for (int i = 0; i < table.getRowCount(); i++)
            names.add(table.getValueAt(i, 0));
        assertEquals(Set.of("notes.txt", "report.txt"), names);

        // Arranges an OK press for the message the missing folder brings up, so the click on the
        // event thread can return.
        Gui.pressLater("OK");
        Gui.edt(() -> {
            lookIn.setWhereToLookIn(dir.resolve("missing").toString());
            button(w, "Find Now").doClick();
            // After the failed search the window is idle again: Find Now on, Stop off and the busy
            // image off.
            assertTrue(button(w, "Find Now").isEnabled());
            assertFalse(button(w, "Stop").isEnabled());
            assertFalse(w.ivSearchImage.isEnabled());
        });
    }

    @Test
    void patternSegmentsAreMatchedInTurnAndRowsAreInserted() throws Exception
    {
        Files.writeString(dir.resolve("report.txt"), "r");
        FindModel model = new FindModel();
        List<Integer> types = new ArrayList<>();
        // Only distinct values are kept, so ending with just true shows that no listener call came
        // from another thread.
        Set<Boolean> onEventThread = new TreeSet<>();       // the table repaints there meanwhile
        model.addTableModelListener(e -> {
            onEventThread.add(SwingUtilities.isEventDispatchThread());
            // Header-row events are skipped; only the types of row events are recorded.
            if (e.getFirstRow() != TableModelEvent.HEADER_ROW) types.add(e.getType());
        });
        // With only report.txt present: "rep*rep" finds no second "rep" in "ort.txt", "rep*txt"
        // and "*port*" match, "xyz" matches nothing. The counts 0, 1, 1, 0 also show each search
        // clears the previous rows.
        for (String pattern : new String[] { "rep*rep", "rep*txt", "*port*", "xyz" }) {
            model.search(pattern, dir.toString());
            Gui.edt(() -> { });
            assertEquals(pattern.equals("rep*rep") || pattern.equals("xyz") ? 0 : 1, model.getRowCount(), pattern);
        }
        assertTrue(types.contains(TableModelEvent.INSERT));
        // Found files arrive as new rows, never as updates of existing ones.
        assertFalse(types.contains(TableModelEvent.UPDATE));
        assertEquals(Set.of(true), onEventThread, "the table is cleared and filled on the event thread");
    }

    /** A caller's own model: its search waits until the test lets it go on. */
    static class SlowModel extends AbstractFindModel
    {
        /**
         * go holds every search until the test releases it; stopped counts down only when a
         * waiting search is interrupted.
         */
        final CountDownLatch go = new CountDownLatch(1), stopped = new CountDownLatch(1);
        protected String[] getColumns() { return new String[] { "Found" }; }
        public Object getResultAt(int index) { return ivData.elementAt(index); }
        /**
         * There is one column, so the column index is ignored and the stored string is the cell
         * value.
         */
        public Object getValueAt(int row, int column) { return ivData.elementAt(row); }
        public void setValueAt(Object value, int row, int column) { }
        public void search(String what, Object where)
        {
            // An interrupted search returns without adding a row.
            try { go.await(); } catch (InterruptedException e) { stopped.countDown(); return; }
            // The row text joins pattern and folder, so a test can tell which folder the search
            // was given.
            addRow(what + " in " + where);
        }
    }

    @Test
    void enterInTheFindFieldLeavesStopOnWhileTheCallersModelSearches() throws Exception
    {
        SlowModel model = new SlowModel();
        List<Integer> inserted = new ArrayList<>();
        // Records the row index of each insert so the test can prove exactly one row was added, at
        // index 0.
        model.addTableModelListener(e -> { if (e.getType() == TableModelEvent.INSERT) inserted.add(e.getFirstRow()); });
        FindController controller = new FindController();
        controller.setDisplayResulTableModel(model);
        LookInArea lookIn = new LookInArea();
        FindWindow[] window = new FindWindow[1];
        Gui.edt(() -> {
            window[0] = new FindWindow(lookIn, controller);
            window[0].setVisible(true);
            lookIn.setWhereToLookIn(dir.toString());   // the window hears of it on a later event
        });
        Gui.edt(() -> {
            window[0].setFindValue("needle");
            // Enter in the field: its key listener runs, then the field's own action event.
            window[0].keyPressed(new KeyEvent(window[0].ivWhatToFind, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            // Both the key handler and the field's action run for one Enter, as with a real key
            // press; afterwards the window must still show a running search.
            window[0].ivWhatToFind.postActionEvent();
            assertFalse(button(window[0], "Find Now").isEnabled());
            assertTrue(button(window[0], "Stop").isEnabled());
        });
        // Changing the folder during the search must not reset the buttons; the next step checks
        // that Stop is still enabled.
        Gui.edt(() -> lookIn.setWhereToLookIn(dir.resolve("other").toString()));
        Gui.edt(() -> assertTrue(button(window[0], "Stop").isEnabled(), "the running search can still be stopped"));
        // Releases the blocked search so it adds its single row.
        model.go.countDown();
        waitFor(() -> button(window[0], "Find Now").isEnabled());
        // The row names the folder set before Enter, not "other", so the search kept the folder it
        // started with.
        assertEquals("needle in " + dir, controller.getDisplayResultTable().getValueAt(0, 0));
        // A single insert at row 0 shows one search ran even though Enter reached two handlers.
        assertEquals(List.of(0), inserted);

        SlowModel waiting = new SlowModel();                  // Stop ends a search the model's own way
        controller.setDisplayResulTableModel(waiting);
        Gui.edt(() -> lookIn.setWhereToLookIn(dir.toString()));
        Gui.edt(() -> button(window[0], "Find Now").doClick());
        Gui.edt(() -> button(window[0], "Stop").doClick());
        // Waits up to five seconds; stopped counts down only if Stop interrupted the thread
        // blocked in go.await.
        assertTrue(waiting.stopped.await(5, java.util.concurrent.TimeUnit.SECONDS));
    }
}
