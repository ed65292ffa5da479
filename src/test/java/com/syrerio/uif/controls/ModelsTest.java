/*
 * Checks the sorted list model and the sorted, filtered table model through the events they fire.
 * Both keep one entry per equal value: adding an equal item replaces the old one instead of adding
 * a row. The list test also re-sorts under a Swedish collator; the table test filters rows and
 * checks that a bound table keeps its columns.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.util.IString;

class ModelsTest
{
    /**
     * All three strings equal, so the items sort and print by s.
     */
    static IString is(String s) { return new IString(s, s, s); }

    @Test
    void sortedListModelKeepsOrderAndReportsAReplacedElementAsAChange()
    {
        SortedListModel model = new SortedListModel();
        List<String> events = new ArrayList<>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { events.add("added " + e.getIndex0()); }
            public void intervalRemoved(ListDataEvent e) { events.add("removed " + e.getIndex0()); }
            public void contentsChanged(ListDataEvent e) { events.add("changed " + e.getIndex0()); }
        });
        // A second "pear" replaces the first: events are pear added at 0, apple added at 0 ahead
        // of it, then pear changed at 1.
        model.addElement("pear");
        model.addElement("apple");
        model.addElement("pear");
        assertEquals(2, model.getSize());
        assertEquals("apple", model.getElementAt(0));
        assertEquals(List.of("added 0", "added 0", "changed 1"), events);

        // a new collator sorts the entries again: in Swedish "\u00e4" comes after "z"
        model.addElement("\u00e4rt");
        model.addElement("zebra");
        events.clear();
        model.setCollator(java.text.Collator.getInstance(new java.util.Locale("sv", "SE")));
        assertEquals("zebra", model.getElementAt(2));
        assertTrue(model.contains("\u00e4rt"));
        assertTrue(model.removeElement("\u00e4rt"));
        assertEquals("changed 0", events.get(0));
    }

    @Test
    void sortedFilteredTableShowsVisibleItemsInOrderWithOneRowEach()
    {
        SortedFilteredTableModel model = new SortedFilteredTableModel(d -> new Object[] { d.toString(), "x" });
        UFMclb table = new UFMclb();
        table.setModel(model);
        table.addColumn("Name");
        table.addColumn("Code");
        List<Integer> inserted = new ArrayList<>();
        model.addTableModelListener(e -> { if (e.getType() == TableModelEvent.INSERT) inserted.add(e.getFirstRow()); });
        model.add(is("pear"));
        model.add(is("apple"));
        model.add(is("pear"));
        assertEquals(2, model.getRowCount());
        assertEquals("apple", model.getValueAt(0, 0));
        // A row key maps back to the row it came from.
        assertEquals(1, model.getRowIndex(model.getRowKey(1)));
        model.setFilterSpec(new SortedFilteredTableModel.FilterSpec() {
            public boolean isVisible(Object data) { return data.toString().startsWith("p"); }
        });
        assertEquals(1, model.getRowCount());
        assertEquals(2, table.getColumnCount(), "the columns survive the model's events");
        assertEquals("Code", table.getColumnModel().getColumn(1).getHeaderValue());
        // Row 0 under the filter is the pear, so removing it leaves no visible rows.
        model.remove(0);
        assertEquals(0, model.getRowCount());
        // A null filter shows every item again; only apple is left.
        model.setFilterSpec(null);
        assertEquals(1, model.getRowCount(), "the replaced pear does not come back");
        // The second pear is reported as an insert at row 1.
        assertEquals(List.of(0, 0, 1), inserted.subList(0, 3));
    }
}
