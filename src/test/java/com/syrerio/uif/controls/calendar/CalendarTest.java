/*
 * Tests the `ICalendar` month view and its companions: navigation and day buttons found by
 * component name, single and multi-day selection under a date constraint, the day popup menu and
 * its calendar views, holiday tooltips per locale, the set-date and preferences dialogs, the style
 * and date pages, the date fields and `Day` arithmetic. Most checks run inside `Gui.edt`, and the
 * `@AfterEach` method disposes every window and clears the menu selection afterwards. The helpers
 * `button`, `text`, `press` and `combos` search the component tree and return null or throw when
 * nothing matches.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;
import com.syrerio.uif.core.BeanTest;

class CalendarTest
{
    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so tests that
     * change fields of these US prefs don't affect one another.
     */
    final CalendarPrefs cp = new CalendarPrefs(Locale.US);

    /**
     * Disposes every window, including the frames opened by the two `main` programs and the
     * dialogs, not just those made in this file.
     */
    @AfterEach
    void close() throws Exception
    {
        Gui.edt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /**
     * Day buttons are named by their day number, for example "29", and the navigation buttons by
     * names such as `BTN_MONTH`; the result is null when no button matches.
     */
    static AbstractButton button(Component root, String name)
    {
        return Gui.find(root, AbstractButton.class, b -> name.equals(b.getName()));
    }

    static String text(Component root, String name)
    {
        return button(root, name).getText();
    }

    /**
     * Puts the calendar in a packed, visible frame so it is showing, which the right-click popup
     * test needs.
     */
    ICalendar shown(ICalendar cal)
    {
        JFrame frame = new JFrame();
        frame.getContentPane().add(cal);
        frame.pack();
        frame.setVisible(true);
        return cal;
    }

    @Test
    void monthViewShowsTheDateGivenAndTheArrowsMoveIt() throws Exception
    {
        Gui.edt(() -> {
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 2, 10));
            assertEquals("February", text(cal, "BTN_MONTH"));
            assertEquals("2024", text(cal, "BTN_YEAR"));
            // Day buttons exist only for days in the shown month: February 2024 ends at 29, so
            // "30" is absent.
            assertNotNull(button(cal, "29"), "February 2024 has 29 days");
            assertNull(button(cal, "30"));
            button(cal, "BTN_MONTH_UP").doClick();
            assertEquals("March", text(cal, "BTN_MONTH"));
            button(cal, "BTN_YEAR_DN").doClick();
            assertEquals("2023", text(cal, "BTN_YEAR"));
            // In the US locale the first header button in `pnlDays` is Sunday.
            assertEquals("Sun", Gui.find(cal, AbstractButton.class, b -> b.getParent() != null
                && "pnlDays".equals(b.getParent().getName()) && b.getParent().getComponent(0) == b).getText());

            CalendarPrefs noArrows = new CalendarPrefs(Locale.US);
            noArrows.ivMonthSel = false;
            assertEquals("February", text(new ICalendar(noArrows, ICalendar.makeDay(2024, 2, 10)), "BTN_MONTH"));
            // A day button's `toString` gives its day number.
            assertEquals("29", button(cal, "29").toString());

            // today is marked in the calendar's zone; these two zones are 25 hours apart
            for (String zone : new String[] { "Pacific/Pago_Pago", "Pacific/Kiritimati" }) {
                java.util.TimeZone tz = java.util.TimeZone.getTimeZone(zone);
                cal.setTimeZone(tz);
                GregorianCalendar now = new GregorianCalendar(tz);
                // One is added because `GregorianCalendar.MONTH` counts from 0, while `makeDay`
                // takes 1 for January, as the February checks above show.
                cal.goToDay(ICalendar.makeDay(now.get(GregorianCalendar.YEAR), now.get(GregorianCalendar.MONTH) + 1, 1));
                String today = String.valueOf(now.get(GregorianCalendar.DAY_OF_MONTH));
                // Because the two zones' dates always differ, the default zone's date can't match
                // both, so a pass for both zones shows that the calendar's own zone is being used.
                assertEquals(cp.ivClrCurrentDay, button(cal, today).getBackground(), zone);
            }
        });
    }

    /** @return the calendar of the program's frame, whose title begins with today's date. */
    static ICalendar programCalendar()
    {
        // The frame title is matched with this default-locale pattern; when no frame matches, the
        // method returns null.
        String today = new java.text.SimpleDateFormat("EEE MMM dd yyyy").format(new Date());
        for (java.awt.Frame f : java.awt.Frame.getFrames())
            if (f.isShowing() && f.getTitle().startsWith(today))
                return Gui.find(f, ICalendar.class, c -> true);
        return null;
    }

    /**
     * Fixed once when the class loads, using default-locale month names, for comparison with the
     * `BTN_MONTH` label.
     */
    static final String MONTH = new java.text.SimpleDateFormat("MMMM").format(new Date());

    @Test
    void calendarProgramShowsTodaysMonth() throws Exception
    {
        String day = String.valueOf(new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH));
        Gui.edt(() -> {
            ICalendar.main(new String[0]);
            ICalendar cal = programCalendar();
            assertEquals(MONTH, text(cal, "BTN_MONTH"));
            assertEquals(cal.getCalendarPrefs().ivClrCurrentDay, button(cal, day).getBackground());
        });
    }

    @Test
    void ufCalendarProgramSelectsSeveralDaysOfTodaysMonth() throws Exception
    {
        Gui.edt(() -> {
            // The frame is found by the same title search as `ICalendar`'s program, but must hold
            // a `UFCalendar`.
            UFCalendar.main(new String[] { "debug" });
            ICalendar uf = programCalendar();
            assertInstanceOf(UFCalendar.class, uf);
            assertEquals(MONTH, text(uf, "BTN_MONTH"));
            button(uf, "1").doClick();
            button(uf, "2").doClick();
            assertEquals(2, uf.getSelectedDays().size(), "several days at once, none refused");
        });
    }

    @Test
    void daysSelectSinglyOrSeveralButNotBeforeTheConstraint() throws Exception
    {
        List<String> events = new ArrayList<>();
        Gui.edt(() -> {
            cp.ivConstrain = false;
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 2, 10));
            // The table is taken before any clicks; the size check after the constraint shows that
            // the calendar updates this same table.
            java.util.Hashtable live = cal.getSelectedDays();
            cal.setMultiSelect(true);
            cal.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
            // With multi-select on, days 3, 12 and 15 are all selected.
            button(cal, "3").doClick();
            button(cal, "12").doClick();
            button(cal, "15").doClick();
            cal.setConstrainDay(ICalendar.makeDay(2024, 2, 10));
            assertEquals(2, live.size(), "the table got earlier follows; the 3rd is dropped by the constraint");
            events.clear();
            button(cal, "5").doClick();
            // Day 5 falls before the 10 February constraint, so the click is refused without
            // firing any event.
            assertEquals(List.of(), events, "a refused day fires nothing");
            assertEquals(2, cal.getSelectedDays().size());
            // Clicking an already selected day in multi-select unselects it, which leaves only the
            // 15th.
            button(cal, "12").doClick();
            assertEquals(1, cal.getSelectedDays().size());
            assertEquals(ICalendar.makeDate(2024, 2, 15), cal.getSelectedDates().elementAt(0));

            cal.setConstrainDate(null);
            assertNull(cal.getConstrainDate());
            button(cal, "5").doClick();
            // Once the constraint is lifted, day 5 can be selected, and the count is 2 again.
            assertEquals(2, cal.getSelectedDays().size());
            cal.setLanguage(Locale.GERMANY);
            cal.setDataFormat(Locale.GERMANY);
            assertEquals(ICalendar.makeDate(2024, 2, 5), cal.getDate(), "a language change keeps the date");
        });
        // These events come after `events.clear()`: "DateSelect" from the later click on 5,
        // "DateUnselect" from unselecting 12.
        assertTrue(events.contains("DateSelect"));
        assertTrue(events.contains("DateUnselect"));
    }

    @Test
    void popupMenuGoesToTodayAndSwitchesToJapaneseRomaji() throws Exception
    {
        Gui.edt(() -> {
            cp.ivConstrain = false;
            ICalendar cal = shown(new ICalendar(cp, ICalendar.makeDay(2024, 2, 10)));
            button(cal, "12").doClick();          // the last selected day is in February 2024
            assertEquals(1, cal.getSelectedDays().size());
            AbstractButton day = button(cal, "20");
            // The true argument marks this right-button press as a popup trigger, which opens the
            // day menu.
            day.dispatchEvent(new MouseEvent(day, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
                                             5, 5, 1, true, MouseEvent.BUTTON3));
            // The shown menu is taken from the first element of the menu selection path.
            JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            cal.addDayButtonMenu("Note", e -> { });               // the day buttons keep one listener
            // Adding a menu item must not register the calendar as a mouse listener a second time
            // on each day button.
            assertEquals(1, java.util.Arrays.stream(day.getMouseListeners()).filter(l -> l == cal).count());
            Gui.find(menu, JMenuItem.class, m -> "goToToday".equals(m.getName())).doClick();
            GregorianCalendar today = new GregorianCalendar();
            assertEquals(String.valueOf(today.get(GregorianCalendar.YEAR)), text(cal, "BTN_YEAR"));

            cal.goToDay(ICalendar.makeDay(2024, 2, 10));
            // The year button is kept here so the later checks show that the same button is
            // relabelled by each view, not replaced.
            AbstractButton year = button(cal, "BTN_YEAR");
            Gui.find(menu, JMenuItem.class, m -> "GregorianJapaneseRomaji".equals(m.getName())).doClick();
            assertEquals("Nigatsu", text(cal, "BTN_MONTH"));
            // 2024 is year 6 of the Reiwa era, so the romaji view labels the year "Reiwa 6".
            assertEquals("Reiwa 6", year.getText());
            Gui.find(menu, JMenuItem.class, m -> "GregorianJapaneseKanji".equals(m.getName())).doClick();
            assertEquals("\u4ee4\u548c6\u5e74", year.getText());
            // switching the shown field again leaves the year as the view set it
            for (int i = 0; i < 2; i++)
                Gui.find(menu, JMenuItem.class, m -> "HijriTransliterated".equals(m.getName())).doClick();
            assertEquals("1445 AH", year.getText());

            JMenuItem other = new JMenuItem("Other");
            other.setName("Other");
            // An action from a menu item with an unknown name must be ignored without throwing.
            assertDoesNotThrow(() -> cal.actionPerformed(new ActionEvent(other, ActionEvent.ACTION_PERFORMED, "Other")));
        });
    }

    @Test
    void holidaysOfTheLocaleAreRedWithTheirName() throws Exception
    {
        Gui.edt(() -> {
            ICalendar us = new ICalendar(cp, ICalendar.makeDay(2024, 12, 10));
            // A holiday is drawn in the prefs' holiday colour, and its name is the tooltip.
            assertEquals(cp.ivClrHoliday, button(us, "25").getForeground());
            assertEquals("Christmas Day", button(us, "25").getToolTipText());
            CalendarPrefs de = new CalendarPrefs(Locale.GERMANY);
            ICalendar german = new ICalendar(de, ICalendar.makeDay(2024, 10, 1));
            // The German tooltip gives the local name followed by the English one, separated by ";
            // ".
            assertEquals("Tag der Deutschen Einheit; German Unity Day", button(german, "3").getToolTipText());
            assertNull(button(german, "4").getToolTipText());

            us.setDataFormat(Locale.GERMANY);                  // the table follows the locale
            us.goToDay(ICalendar.makeDay(2024, 10, 1));
            assertEquals("Tag der Deutschen Einheit; German Unity Day", button(us, "3").getToolTipText());
            CalendarPrefs uk = new CalendarPrefs(Locale.UK);
            uk.ivHolidays = false;
            ICalendar british = new ICalendar(uk, ICalendar.makeDay(2024, 7, 1));
            british.getCalendarPrefs().ivHolidays = true;      // turned on later
            british.update();
            // Holidays switched on in the prefs after construction take effect with `update()`,
            // and the UK table has no 4 July holiday.
            assertNull(button(british, "4").getToolTipText(), "no US holiday in Britain");
            british.setLocale(Locale.US);
            assertEquals("Independence Day", button(british, "4").getToolTipText());
        });
    }

    /**
     * Clicks the first `JButton` whose text equals `text` and returns it; if none matches, the
     * call on null throws.
     */
    static JButton press(java.awt.Container root, String text)
    {
        JButton b = Gui.find(root, JButton.class, x -> text.equals(x.getText()));
        b.doClick();
        return b;
    }

    @Test
    void setDateDialogReportsTheTypedDateOnly() throws Exception
    {
        List<Object> dates = new ArrayList<>();
        BeanTest.Context context = new BeanTest.Context();
        Gui.edt(() -> {
            SetDateDialog dialog = new SetDateDialog(cp, "Set Date", new JFrame(), context);
            dialog.addPropertyChangeListener(e -> dates.add(e.getNewValue()));
            // The dialog must register itself as the only listener on the context it is given.
            assertEquals(List.of(dialog), context.listeners);
            JPanel titled = Gui.find(dialog.getContentPane(), JPanel.class, p -> p.getBorder() instanceof CompoundBorder
                && ((CompoundBorder) p.getBorder()).getOutsideBorder() instanceof TitledBorder);
            TitledBorder title = (TitledBorder) ((CompoundBorder) titled.getBorder()).getOutsideBorder();
            // The panel's inner width, insets subtracted, must be at least the width of the title
            // in its own font.
            int inside = titled.getWidth() - titled.getInsets().left - titled.getInsets().right;
            assertTrue(inside >= titled.getFontMetrics(title.getTitleFont()).stringWidth(title.getTitle()), "the title shows");
            Gui.find(dialog.getContentPane(), JTextField.class, f -> true).setText("3/15/24");
            new ICalendar(cp).setDataFormat(Locale.GERMANY);   // the calendar sharing the prefs
            // The `DataFormat` change is sent straight to the dialog with the context as source,
            // and the typed 15 March is rewritten in German short form.
            dialog.propertyChange(new PropertyChangeEvent(context, "DataFormat", null, Locale.GERMANY));
            assertEquals("15.03.24", Gui.find(dialog.getContentPane(), JTextField.class, f -> true).getText());
            press(dialog.getContentPane(), "OK");
            // `OK` parses the field, so `getDate` returns 15 March 2024.
            assertEquals(ICalendar.makeDate(2024, 3, 15), dialog.getDate());

            SetDateDialog empty = new SetDateDialog(cp, "Set Date", new JFrame(), null);
            empty.addPropertyChangeListener(e -> dates.add(e.getNewValue()));
            // `OK` on an empty field fires no event, since `dates` ends up holding only the one
            // date.
            press(empty.getContentPane(), "OK");
            SetDateDialog cancelled = new SetDateDialog(cp, "Set Date", new JFrame(), null);
            Gui.find(cancelled.getContentPane(), JTextField.class, f -> true).setText("1.1.25");
            press(cancelled.getContentPane(), "Cancel");
            // Cancel leaves the date null even though "1.1.25" was typed.
            assertNull(cancelled.getDate());

            SetDateDialog closed = new SetDateDialog(cp, "Set Date", new JFrame(), null);
            closed.setSize(closed.getWidth() + 100, closed.getHeight() + 50);
            java.awt.Dimension size = closed.getSize();
            closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
            assertFalse(closed.isDisplayable(), "the close box disposes it");
            // A newly made dialog opens at the size the closed one had been given, 100 wider and
            // 50 taller.
            assertEquals(size, new SetDateDialog(cp, "Set Date", new JFrame(), null).getSize());
        });
        // Exactly one date was reported: from the first dialog's `OK`. The empty `OK` and the
        // Cancel added nothing.
        assertEquals(List.of(ICalendar.makeDate(2024, 3, 15)), dates);

        // from the calendar's popup: OK on the typed date moves the calendar
        Thread typist = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows())
                    if (w instanceof SetDateDialog && w.isShowing()) {
                        javax.swing.SwingUtilities.invokeLater(() -> {
                            Gui.find(w, JTextField.class, f -> true).setText("2/14/28");
                            press(w, "OK");
                        });
                        // Returns after posting once, so `OK` is pressed only a single time.
                        return;
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        // A daemon thread can't keep the JVM alive if no dialog ever shows.
        typist.setDaemon(true);
        typist.start();
        Gui.edt(() -> {
            ICalendar cal = new ICalendar(new CalendarPrefs(Locale.US), ICalendar.makeDay(2024, 2, 10));
            JMenuItem set = new JMenuItem("Set date");
            set.setName("setDate");
            cal.actionPerformed(new ActionEvent(set, ActionEvent.ACTION_PERFORMED, "setDate"));
            // The typed date 2/14/28 moves the calendar to February 2028.
            assertEquals("2028", text(cal, "BTN_YEAR"));
            assertEquals("February", text(cal, "BTN_MONTH"));
        });
    }

    @Test
    void preferencesApplyOnOkOnly() throws Exception
    {
        Gui.edt(() -> {
            ICalendar cal = new ICalendar(cp, ICalendar.makeDay(2024, 2, 10));
            ICalendarPrefsDialog cancelled = new ICalendarPrefsDialog(cal, "Preferences", null);
            Gui.find(cancelled.getContentPane(), AbstractButton.class, b -> "Monday".equals(b.getText())).doClick();
            Gui.find(cancelled.getContentPane(), JButton.class, b -> "Cancel".equals(b.getText())).doClick();
            // Cancel discards the Monday choice, so the first day stays 0, the Sunday start.
            assertEquals(0, cal.getCalendarPrefs().ivFirstDayOfWeek);

            ICalendarPrefsDialog prefs = new ICalendarPrefsDialog(cal, "Preferences", null);
            Gui.find(prefs.getContentPane(), AbstractButton.class, b -> "Monday".equals(b.getText())).doClick();
            Gui.find(prefs.getContentPane(), JButton.class, b -> "OK".equals(b.getText())).doClick();
            assertEquals(1, cal.getCalendarPrefs().ivFirstDayOfWeek);
            // After `OK` the first day becomes 1, and the "Mon" header sits at x=0.
            assertNotNull(Gui.find(cal, AbstractButton.class, b -> b.getX() == 0 && "Mon".equals(b.getText())));

            LunarViewTest.choose(cal, "GregorianJapaneseKanji");
            ICalendarPrefsDialog kanji = new ICalendarPrefsDialog(cal, "Preferences", null);
            // The dialog must be at least its preferred size in both width and height.
            assertTrue(kanji.getWidth() >= kanji.getPreferredSize().width
                       && kanji.getHeight() >= kanji.getPreferredSize().height, "all its controls show");
            Gui.find(kanji.getContentPane(), JButton.class, b -> "OK".equals(b.getText())).doClick();
            // Pressing `OK` in the preferences must not replace the kanji view's month names with
            // Gregorian ones.
            assertEquals("\u4e8c\u6708", text(cal, "BTN_MONTH"), "the kanji view keeps its names");
            assertNotNull(Gui.find(cal, AbstractButton.class, b -> b.getX() == 0 && "\u6708".equals(b.getText())));
        });
    }

    /**
     * Collects combo boxes depth first in component order; a `JComboBox` is matched before the
     * `Container` branch, so its own children are not searched.
     */
    static List<javax.swing.JComboBox> combos(java.awt.Container root)
    {
        List<javax.swing.JComboBox> found = new ArrayList<>();
        for (Component c : root.getComponents())
            if (c instanceof javax.swing.JComboBox) found.add((javax.swing.JComboBox) c);
            else if (c instanceof java.awt.Container) found.addAll(combos((java.awt.Container) c));
        return found;
    }

    @Test
    void stylePageWritesTheChosenTypeDaysAndWeekend() throws Exception
    {
        Gui.edt(() -> {
            cp.ivMinFirstDaysInWeek = 4;
            cp.ivWeekend = null;
            StylePanel style = new StylePanel(cp);
            List<javax.swing.JComboBox> boxes = combos(style);   // type, subtype, minimal days
            // The third combo box holds the minimal days in the first week.
            javax.swing.JComboBox minDays = boxes.get(2);
            assertEquals("4", minDays.getSelectedItem());
            minDays.setSelectedItem("2");
            // A choice is written to the prefs at once; no `OK` is needed.
            assertEquals(2, cp.ivMinFirstDaysInWeek);

            boxes.get(0).setSelectedItem("Hebrew");
            // Choosing the Hebrew type also sets the Hebrew subtype and clears the
            // abbreviated-days option.
            assertEquals(ICalendar.HEBREW_HEBREW, cp.ivCalSubtype);
            assertFalse(cp.ivAbbDays, "the cleared Abbreviated box reaches the prefs");
            assertNotNull(Gui.find(style, javax.swing.JRadioButton.class, r -> "\u05e9\u05e0\u05d9".equals(r.getText())));
            boxes.get(1).setSelectedIndex(2);                 // Hebrew digits: the day boxes show ALT
            assertEquals(ICalendar.HEBREW_DIGITS, cp.ivCalSubtype);
            // Reset to null so the click below builds a new list; the result is that one day,
            // `[3]`.
            cp.ivHebrewWeekend = null;
            Gui.find(style, javax.swing.JCheckBox.class, c -> "\u05d3\u05f3".equals(c.getText())).doClick();
            assertEquals(List.of(3), cp.ivHebrewWeekend);
            Gui.find(style, javax.swing.JRadioButton.class, r -> "\u05d1\u05f3".equals(r.getText())).doClick();
            // The Hebrew radio button sets `ivHebrewFirstDayOfWeek` to 1.
            assertEquals(1, cp.ivHebrewFirstDayOfWeek);
        });
    }

    @Test
    void datePageFormatsInTheCalendarsLocale() throws Exception
    {
        Gui.edt(() -> {
            CalendarPrefs de = new CalendarPrefs(Locale.GERMANY);
            DatePanel page = new DatePanel(de);
            // The informal date format is the third combo box; index 1 chooses the LONG style,
            // which in German gives the long date form.
            combos(page).get(2).setSelectedIndex(1);          // the informal format, LONG
            assertEquals("15. M\u00e4rz 2024", de.ivInformalDateFormat.format(ICalendar.makeDate(2024, 3, 15)));
        });
    }

    @Test
    void dateFieldsTakeAndGiveDates()
    {
        Date march = ICalendar.makeDate(2024, 3, 15);
        // Runs off the event thread; the single field returns the date it was built with.
        assertEquals(march, new UFCalendarField(Locale.US, march).getDate());
        UFCalendarMultiField multi = new UFCalendarMultiField(Locale.US);
        JTextField text = Gui.find(multi, JTextField.class, f -> true);
        text.setText("12/31/25");
        assertEquals(ICalendar.makeDate(2025, 12, 31), multi.getDate());
        // Month 13 isn't rolled over into a later date: the multi field returns null.
        text.setText("13/45/25");
        assertNull(multi.getDate());
    }

    @Test
    void dayArithmeticAndConversions()
    {
        Day d = ICalendar.makeDay(2024, 2, 28);
        // 2024 is a leap year, so 28 February plus 2 days passes 29 February and lands on 1 March.
        d.addDays(2);
        assertEquals("3/1/2024", d.getMonth() + "/" + d.getMonthDay() + "/" + d.getYear());
        // 2024 has 366 days, and counting both 1 January 2024 and 1 January 2025 gives 367.
        assertEquals(367, ICalendar.makeDay(2024, 1, 1).getDaysBetween(ICalendar.makeDay(2025, 1, 1)), "both ends count");
        assertEquals(d, ICalendar.DateToDay(ICalendar.DayToDate(d)));
        ICalendar cal = new ICalendar(cp);
        // Noon on 1 January 2000 is Julian Day 2451545.0.
        assertEquals(2451545.0, cal.JulianDay(2000, 1, 1.5), 1e-9);
        // The preemptive 10 s timeout makes the test fail if `setFirstDayOfWeek(9)` hangs instead
        // of throwing.
        IllegalArgumentException e = assertTimeoutPreemptively(Duration.ofSeconds(10),
            () -> assertThrows(IllegalArgumentException.class, () -> cal.setFirstDayOfWeek(9)));
        assertEquals("The date is outside the range the calendar can show.", e.getMessage());
        // Seven minimal days in the first week are accepted, but 0 is rejected.
        cal.setMinDaysInFirstWeek(7);
        assertThrows(IllegalArgumentException.class, () -> cal.setMinDaysInFirstWeek(0));
        cal.setYear(ICalendar.EARLIEST_YR);
        // Years below `EARLIEST_YR` are rejected once the calendar stands at that earliest year.
        assertThrows(IllegalArgumentException.class, () -> cal.updateYear(ICalendar.EARLIEST_YR - 1));
    }
}
