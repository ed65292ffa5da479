/*
 * Exercises ICalendar's Hijri and Hebrew display types. Each type is chosen by sending
 * actionPerformed a menu item named after the type, and the month label, year label and day
 * buttons are then read by component name. The tests cover the names and numerals each form shows,
 * where day 1 falls in the week grid, and month and year arrows across lunar year ends. They also
 * cover switching back to Gregorian, label widths after a switch, and how StylePanel keeps a
 * separate weekend for each calendar type. Every body runs through Gui.edt with one US
 * CalendarPrefs per test instance.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;

class LunarViewTest
{
    final CalendarPrefs cp = new CalendarPrefs(Locale.US);

    /**
     * The item's name and action command are both set to the type string, as a menu choice would
     * carry them; no menu is shown.
     */
    static void choose(ICalendar cal, String type)
    {
        JMenuItem item = new JMenuItem(type);
        item.setName(type);
        cal.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, type));
    }

    static AbstractButton button(ICalendar cal, String name)
    {
        // Delegates to CalendarTest's lookup by component name.
        return CalendarTest.button(cal, name);
    }

    /** @return the position in the grid of the day button of the name. */
    static int cell(ICalendar cal, String name)
    {
        // Day buttons are collected depth-first in container order, which the tests treat as grid
        // order, so cells before day 1 count too.
        List<AbstractButton> days = new java.util.ArrayList<>();
        collect(cal, days);
        for (int i = 0; i < days.size(); i++)
            if (name.equals(days.get(i).getName())) return i;
        return -1;
    }

    static void collect(java.awt.Container root, List<AbstractButton> days)
    {
        for (java.awt.Component c : root.getComponents())
            if (c instanceof DayButton) days.add((AbstractButton) c);
            else if (c instanceof java.awt.Container) collect((java.awt.Container) c, days);
    }

    @Test
    void hijriViewsShowTheHijriMonthInEachForm() throws Exception
    {
        Gui.edt(() -> {
            cp.ivConstrain = false;
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 3, 11));   // 1 Ramadan 1445, a Monday
            AbstractButton month = button(cal, "BTN_MONTH"), year = button(cal, "BTN_YEAR");
            assertEquals(8, cal.getHijriMonth(3));
            choose(cal, "HijriStandard");
            assertEquals("\u0631\u0645\u0636\u0627\u0646", month.getText());
            assertEquals("1445 \u0647\u0640", year.getText());
            // Hijri views start the week on Saturday, so a Monday 1st has Saturday and Sunday
            // before it and sits at index 2.
            assertEquals(2, cell(cal, "1"), "Saturday first: Monday is the third cell");
            // Ramadan 1445 has 30 days, so button 30 exists and button 31 does not.
            assertNotNull(button(cal, "30"));
            assertNull(button(cal, "31"));
            assertEquals("1", button(cal, "1").getText());
            choose(cal, "HijriTransliterated");
            assertEquals("Ramadan", month.getText());
            choose(cal, "HijriIndic");
            // Button names keep Western digits even when the Indic form changes the text shown.
            assertEquals("\u0661\u0665", button(cal, "15").getText());

            button(cal, "1").doClick();
            // Clicking Hijri day 1 must select the Gregorian date 2024-03-11, the day the view
            // opened on.
            assertEquals(ICalendar.makeDate(2024, 3, 11), cal.getSelectedDates().elementAt(0));
        });
    }

    /** Fails unless every label of the grid has room for its whole text. */
    static void assertReadable(ICalendar cal, String type)
    {
        choose(cal, type);
        // Validating lays the window out again after the type change, so the widths compared below
        // reflect the new labels rather than the old ones.
        SwingUtilities.getWindowAncestor(cal).validate();
        // A button narrower than its preferred width would truncate its text; the first one found
        // is reported.
        AbstractButton cut = Gui.find(cal, AbstractButton.class, b -> b.getWidth() < b.getPreferredSize().width);
        // The message supplier runs only on failure, when cut is not null.
        assertNull(cut, () -> type + ": " + cut.getText() + " is cut");
    }

    @Test
    void aTypeWithWiderNamesGrowsTheWindowToShowThem() throws Exception
    {
        Gui.edt(() -> {
            JFrame frame = new JFrame();
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 3, 11));
            frame.getContentPane().add(cal);
            frame.pack();
            frame.setVisible(true);
            // The frame is packed for the Gregorian view first, so each later type must widen the
            // window for its longer names.
            assertReadable(cal, "HebrewStandard");
            assertReadable(cal, "HijriTransliterated");
            frame.dispose();
        });
    }

    @Test
    void hebrewViewsNameAdarIIAndUseHebrewNumerals() throws Exception
    {
        Gui.edt(() -> {
            // 5784 is a leap year, so stepping back from Nisan passes through Adar II and then
            // Adar I.
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 4, 23));   // 15 Nisan 5784
            AbstractButton month = button(cal, "BTN_MONTH"), year = button(cal, "BTN_YEAR");
            choose(cal, "HebrewStandard");
            assertEquals("\u05e0\u05d9\u05e1\u05df", month.getText());
            assertEquals("5784 \u05dc\u05d1\u05f4\u05e2", year.getText());
            assertEquals("\u05d8\u05f4\u05d5", button(cal, "15").getText());
            // Hebrew views start the week on Sunday, and 1 Nisan 5784 is a Tuesday, so it sits two
            // cells in.
            assertEquals(2, cell(cal, "1"), "Sunday first: 1 Nisan, a Tuesday, is the third cell");
            choose(cal, "HebrewDigits");
            // HebrewDigits shows the plain number where HebrewStandard showed another form.
            assertEquals("15", button(cal, "15").getText());
            choose(cal, "HebrewTransliterated");
            button(cal, "BTN_MONTH_DN").doClick();
            assertEquals("Adar II", month.getText());
            button(cal, "BTN_MONTH_DN").doClick();
            assertEquals("Adar I", month.getText());
            // Index 1 is the second month: 5785, a 355-day year, gives it 30 days, while 5784, a
            // 383-day year, gives index 2 only 29.
            assertEquals(30, cal.lastDayOfHebrewMonth(5785, 1));
            assertEquals(29, cal.lastDayOfHebrewMonth(5784, 2));
            assertEquals(7, cal.getHebrewMonth(4));
        });
    }

    @Test
    void arrowsStepLunarMonthsAndYearsAndGregorianStillWorks() throws Exception
    {
        Gui.edt(() -> {
            // Starting on the first day of the Hebrew year, one step back crosses into Elul of the
            // previous year, and the year label must follow.
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 10, 3));   // 1 Tishri 5785
            AbstractButton month = button(cal, "BTN_MONTH"), year = button(cal, "BTN_YEAR");
            choose(cal, "HebrewTransliterated");
            button(cal, "BTN_MONTH_DN").doClick();
            assertEquals("Elul", month.getText());
            assertEquals("5784 AM", year.getText());
            button(cal, "BTN_MONTH_UP").doClick();
            assertEquals("Tishri", month.getText());
            assertEquals("5785 AM", year.getText());

            // Switching type keeps the current day and shows it in its Hijri month.
            choose(cal, "HijriTransliterated");                                   // 29 Rabi' I 1446
            assertEquals("Rabi' al-Awwal", month.getText());
            // Twelve month steps make one Hijri year, so the month name repeats with the year one
            // higher.
            for (int i = 0; i < 12; i++)
                button(cal, "BTN_MONTH_UP").doClick();
            assertEquals("Rabi' al-Awwal", month.getText());
            assertEquals("1447 AH", year.getText());
            button(cal, "BTN_YEAR_DN").doClick();
            assertEquals("1446 AH", year.getText());

            choose(cal, "GregorianStandard");
            // The Gregorian view shows the month holding the lunar view's current day, which after
            // these steps lies in September rather than the October the test began in.
            assertEquals("September", month.getText());         // 1 Rabi' I 1446 is 2024-09-05
            assertEquals("2024", year.getText());
        });
    }

    @Test
    void stylePageKeepsEachTypesWeekend() throws Exception
    {
        Gui.edt(() -> {
            // Day indices count from Sunday as 0, as nameOfDay does, so 4 and 5 are Thursday and
            // Friday.
            cp.ivHijriWeekend = new Vector<>(List.of(4, 5));
            cp.ivDisplayBIDI = true;
            StylePanel style = new StylePanel(cp);
            JComboBox types = CalendarTest.combos(style).get(0);
            types.setSelectedItem("Hijri");
            List<JCheckBox> boxes = new java.util.ArrayList<>();
            for (int i = 0; i < 7; i++) {
                int day = i;
                boxes.add(Gui.find(style, JCheckBox.class, c -> nameOfDay(day).equals(c.getName())));
            }
            assertTrue(boxes.get(4).isSelected());
            assertTrue(boxes.get(5).isSelected());
            assertFalse(boxes.get(0).isSelected());
            boxes.get(4).doClick();
            // Clearing a box removes its day from the prefs at once, leaving only 5.
            assertEquals(List.of(5), cp.ivHijriWeekend);
            types.setSelectedItem("Gregorian");
            // Switching the type reloads the boxes from that type's own weekend list.
            assertTrue(boxes.get(0).isSelected(), "the Gregorian weekend is shown again");
            assertFalse(cp.ivDisplayBIDI, "the cleared BIDI box is cleared in the prefs too");

            // a page opened on a stored Hijri subtype shows it, and files weekend days under it
            cp.ivCalSubtype = ICalendar.HIJRI_ENGLISH;
            StylePanel stored = new StylePanel(cp);
            assertEquals("Hijri", CalendarTest.combos(stored).get(0).getSelectedItem());
            assertEquals("Transliterated", CalendarTest.combos(stored).get(1).getSelectedItem());
            // Opening the page must not overwrite the stored subtype.
            assertEquals(ICalendar.HIJRI_ENGLISH, cp.ivCalSubtype);
            assertEquals("al-Ahad", Gui.find(stored, JCheckBox.class, c -> nameOfDay(0).equals(c.getName())).getText(),
                         "the day names as the transliterated calendar shows them");
            Gui.find(stored, JCheckBox.class, c -> nameOfDay(4).equals(c.getName())).doClick();
            // A newly ticked day is appended after the days already listed, giving 5 then 4.
            assertEquals(List.of(5, 4), cp.ivHijriWeekend);
        });
    }

    static String nameOfDay(int day)
    {
        // getWeekdays holds Sunday at index 1 and leaves index 0 empty, hence day + 1; the
        // checkboxes are named with these weekday names in the resource loader's language.
        return new java.text.DateFormatSymbols(com.syrerio.uif.util.UFResourceLoader.getLanguage()).getWeekdays()[day + 1];
    }
}
