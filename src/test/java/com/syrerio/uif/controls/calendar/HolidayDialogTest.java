/*
 * Drives AddHolidayDialog through its Swing components, found with Gui.find by name, text or type
 * rather than through its fields. One test fills in a new holiday and presses OK, and also presses
 * Cancel on a second dialog. Another checks the locale table's rows, order and column widths. A
 * third opens the dialog on an existing holiday, checks that its values are shown, and checks that
 * OK gives the same object back. Each body runs inside Gui.edt, and the US CalendarPrefs is why
 * dates are typed and shown in month/day/two-digit-year form.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;
import com.syrerio.uif.controls.UFMclb;
import com.syrerio.uif.util.IString;

class HolidayDialogTest
{
    final CalendarPrefs cp = new CalendarPrefs(Locale.US);

    /**
     * Text fields are told apart only by component name, so renaming a field in the dialog breaks
     * these lookups.
     */
    static JTextField field(AddHolidayDialog d, String name)
    {
        return Gui.find(d.getContentPane(), JTextField.class, f -> name.equals(f.getName()));
    }

    /**
     * The date control is an ICalendarField found by name; the first JTextField nested in it holds
     * the typed text.
     */
    static JTextField dateText(AddHolidayDialog d, String name)
    {
        return Gui.find(Gui.find(d.getContentPane(), ICalendarField.class, f -> name.equals(f.getName())),
                        JTextField.class, f -> true);
    }

    static JRadioButton radio(AddHolidayDialog d, String text)
    {
        return Gui.find(d.getContentPane(), JRadioButton.class, r -> text.equals(r.getText()));
    }

    /**
     * Column 1 of the locale table holds the locale code, such as en_US; the result is -1 when no
     * row has the code.
     */
    static int row(JTable table, String code)
    {
        for (int i = 0; i < table.getRowCount(); i++)
            if (code.equals(table.getValueAt(i, 1))) return i;
        return -1;
    }

    @Test
    void okGivesTheHolidayAsEntered() throws Exception
    {
        Gui.edt(() -> {
            AddHolidayDialog dialog = new AddHolidayDialog(new JFrame(), cp);
            field(dialog, "tHolidayName").setText("Founders Day");
            field(dialog, "tHolidayDescrip").setText("The town was founded");
            dateText(dialog, "dateFieldStart").setText("7/4/24");
            // Clicking Observed after Every year must clear Every year, so the repetition radios
            // act as one group.
            radio(dialog, "Every year").doClick();
            radio(dialog, "Observed").doClick();
            assertFalse(radio(dialog, "Every year").isSelected(), "the repetitions exclude each other");
            // The dialog's only JComboBox picks the calendar type; choosing Hijri is expected to
            // be stored as the group name HijriTypes.
            Gui.find(dialog.getContentPane(), JComboBox.class, c -> true).setSelectedItem("Hijri");
            UFMclb locales = Gui.find(dialog.getContentPane(), UFMclb.class, t -> true);
            int us = row(locales, "en_US");
            locales.setRowSelectionInterval(us, us);
            Gui.find(dialog.getContentPane(), JButton.class, b -> "OK".equals(b.getText())).doClick();

            assertEquals(AddHolidayDialog.OK_PRESSED, dialog.getLastAction());
            ICalendarHoliday h = dialog.getHoliday();
            assertEquals("Founders Day", h.getName());
            assertEquals("The town was founded", h.getDescription());
            // "7/4/24" typed in US form reads as July 4, 2024; no end date was entered, so
            // getEndDay is null.
            assertEquals(ICalendar.makeDay(2024, 7, 4), h.getStartDay());
            assertNull(h.getEndDay());
            // Observed is expected to map to iRepeat 2, while the existing-holiday test shows
            // iRepeat 1 selecting Every year.
            assertEquals(2, h.iRepeat);
            assertEquals("HijriTypes", h.getCalendarGroup());
            assertArrayEquals(new Locale[] { Locale.US }, h.getLocales());

            AddHolidayDialog cancelled = new AddHolidayDialog(new JFrame(), cp);
            Gui.find(cancelled.getContentPane(), JButton.class, b -> "Cancel".equals(b.getText())).doClick();
            assertEquals(AddHolidayDialog.CANCEL_PRESSED, cancelled.getLastAction());
        });
    }

    @Test
    void localesAreListedInOrderWithTheWorldWideRow() throws Exception
    {
        Gui.edt(() -> {
            AddHolidayDialog dialog = new AddHolidayDialog(new JFrame(), cp);
            // The dialog must be at least its preferred width, and each of the first two locale
            // columns at least as wide as its rendered row-0 cell, so no text is cut.
            assertTrue(dialog.getWidth() >= dialog.getPreferredSize().width, "all its controls show");
            UFMclb locales = Gui.find(dialog.getContentPane(), UFMclb.class, t -> true);
            for (int c = 0; c < 2; c++)
                assertTrue(locales.getColumnModel().getColumn(c).getWidth()
                           >= locales.prepareRenderer(locales.getCellRenderer(0, c), 0, c).getPreferredSize().width,
                           "column " + c + " shows " + locales.getValueAt(0, c));
            // ww_WW is one extra row beyond the platform locales, so the expected row count is the
            // locales that have a country plus one.
            assertTrue(row(locales, "ww_WW") >= 0);
            int distinct = 0;
            for (Locale l : java.text.NumberFormat.getAvailableLocales())
                if (l.getCountry().length() > 0) distinct++;
            assertEquals(distinct + 1, locales.getRowCount(), "every locale has its own row");
            // Rows must be sorted by the text of column 0, compared as plain strings.
            for (int i = 1; i < locales.getRowCount(); i++)
                assertTrue(locales.getValueAt(i - 1, 0).toString().compareTo(locales.getValueAt(i, 0).toString()) <= 0);
        });
    }

    @Test
    void anExistingHolidayShowsItsValues() throws Exception
    {
        Gui.edt(() -> {
            ICalendarHoliday given = new ICalendarHoliday();
            // The name field is expected to show the Tag der Arbeit form even though a third,
            // English form is also given.
            given.isHolidayName = new IString("Tag der Arbeit", "Tag der Arbeit", "Labour Day");
            given.setDescription("May Day");
            given.setStartDay(ICalendar.makeDay(2024, 5, 1));
            given.iRepeat = 1;
            given.setLocales(new Locale[] { Locale.GERMANY });
            AddHolidayDialog dialog = new AddHolidayDialog(new JFrame(), cp, given);
            assertEquals("Tag der Arbeit", field(dialog, "tHolidayName").getText());
            assertEquals("May Day", field(dialog, "tHolidayDescrip").getText());
            assertEquals("5/1/24", dateText(dialog, "dateFieldStart").getText());
            assertTrue(radio(dialog, "Every year").isSelected());
            UFMclb locales = Gui.find(dialog.getContentPane(), UFMclb.class, t -> true);
            // Only the de_DE row may be selected, matching the holiday's single locale.
            assertArrayEquals(new int[] { row(locales, "de_DE") }, locales.getSelectedRows());
            Gui.find(dialog.getContentPane(), JButton.class, b -> "OK".equals(b.getText())).doClick();
            // OK on an existing holiday must update and return that same object rather than a new
            // one, and its locales stay Germany.
            assertSame(given, dialog.getHoliday());
            assertArrayEquals(new Locale[] { Locale.GERMANY }, given.getLocales());
        });
    }
}
