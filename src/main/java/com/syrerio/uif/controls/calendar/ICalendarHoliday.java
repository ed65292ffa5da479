package com.syrerio.uif.controls.calendar;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import com.syrerio.uif.util.IString;

/**
 * One holiday: its name (base text in the locale's language, alternate text in English), a
 * description, start and end day, repetition rule, and whether it begins at the sunset before.
 * The class also holds the built-in table of the fixed-date public holidays of a few locales.
 */
public class ICalendarHoliday
{
    /** The built-in table: locale, month, day, name in the locale's language, name in English. */
    private static final String[][] HOLIDAYS = {
        { "en_US", "1", "1", "New Year's Day", "New Year's Day" },
        { "en_US", "7", "4", "Independence Day", "Independence Day" },
        { "en_US", "11", "11", "Veterans Day", "Veterans Day" },
        { "en_US", "12", "25", "Christmas Day", "Christmas Day" },
        { "de_DE", "1", "1", "Neujahr", "New Year's Day" },
        { "de_DE", "5", "1", "Tag der Arbeit", "Labour Day" },
        { "de_DE", "10", "3", "Tag der Deutschen Einheit", "German Unity Day" },
        { "de_DE", "12", "25", "Erster Weihnachtstag", "Christmas Day" },
        { "de_DE", "12", "26", "Zweiter Weihnachtstag", "St Stephen's Day" },
        { "fr_FR", "1", "1", "Jour de l'an", "New Year's Day" },
        { "fr_FR", "5", "1", "F\u00eate du Travail", "Labour Day" },
        { "fr_FR", "5", "8", "Victoire 1945", "Victory in Europe Day" },
        { "fr_FR", "7", "14", "F\u00eate nationale", "Bastille Day" },
        { "fr_FR", "8", "15", "Assomption", "Assumption Day" },
        { "fr_FR", "11", "1", "Toussaint", "All Saints' Day" },
        { "fr_FR", "11", "11", "Armistice 1918", "Armistice Day" },
        { "fr_FR", "12", "25", "No\u00ebl", "Christmas Day" },
        { "ja_JP", "1", "1", "\u5143\u65e5", "New Year's Day" },
        { "ja_JP", "2", "11", "\u5efa\u56fd\u8a18\u5ff5\u306e\u65e5", "National Foundation Day" },
        { "ja_JP", "5", "3", "\u61b2\u6cd5\u8a18\u5ff5\u65e5", "Constitution Memorial Day" },
        { "ja_JP", "11", "3", "\u6587\u5316\u306e\u65e5", "Culture Day" },
    };

    /** The name: base text in the locale's language, alternate text in English. */
    public IString isHolidayName = new IString("", "", "");
    /** The repetition rule, 0-3 as DefineHolidayPanel writes it. */
    public int iRepeat;
    private String ivDescription = "";
    private Day ivStartDay;
    private Day ivEndDay;
    private boolean ivSunset;
    private String ivCalendarGroup;
    private Locale[] ivLocales = new Locale[0];

    public ICalendarHoliday()
    {
    }

    /** @return the built-in holidays of the locale, by name. */
    public Hashtable getHolidays(Locale locale)
    {
        Hashtable table = new Hashtable();
        for (int i = 0; i < HOLIDAYS.length; i++) {
            String[] row = HOLIDAYS[i];
            if (row[0].equals(locale.toString())) {
                ICalendarHoliday h = new ICalendarHoliday();
                h.isHolidayName = new IString(row[3], row[3], row[4]);
                h.ivStartDay = ICalendar.makeDay(2000, Integer.parseInt(row[1]), Integer.parseInt(row[2]));
                table.put(row[3], h);
            }
        }
        return table;
    }

    /** @return the holiday of the table that falls on the day, or null. */
    public ICalendarHoliday isHoliday(Hashtable table, Day day)
    {
        for (Enumeration e = table.elements(); e.hasMoreElements(); ) {
            ICalendarHoliday h = (ICalendarHoliday) e.nextElement();
            if (h.fallsOn(day))
                return h;
        }
        return null;
    }

    /** The table's holidays come back every year: the month and day match. */
    private boolean fallsOn(Day day)
    {
        return ivStartDay != null && ivStartDay.getMonth() == day.getMonth()
            && ivStartDay.getMonthDay() == day.getMonthDay();
    }

    /** @return the name in the locale's language. */
    public String getName()
    {
        return isHolidayName.getBaseString();
    }

    /** @return the English name when it differs from the name, else "". */
    public String getLocaleString()
    {
        String alt = isHolidayName.getAltString();
        return alt == null || alt.equals(getName()) ? "" : alt;
    }

    public String getDescription() { return ivDescription; }

    public void setDescription(String description) { ivDescription = description; }

    public Day getStartDay() { return ivStartDay; }

    public void setStartDay(Day day) { ivStartDay = day; }

    public Day getEndDay() { return ivEndDay; }

    public void setEndDay(Day day) { ivEndDay = day; }

    /** @return the calendar group (a CalendarGroups value of CalendarResources), or null. */
    public String getCalendarGroup() { return ivCalendarGroup; }

    public void setCalendarGroup(String group) { ivCalendarGroup = group; }

    /** @return the locales the holiday is kept in. */
    public Locale[] getLocales() { return ivLocales; }

    public void setLocales(Locale[] locales) { ivLocales = locales; }

    public boolean getSunset() { return ivSunset; }

    public void setSunset(boolean sunset) { ivSunset = sunset; }
}
