package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Plain holder of calendar settings: public fields and no accessors, so editors such as DatePanel
 * read and assign fields directly. Every field type is serializable (Color, Dimension, Point,
 * Locale, TimeZone, SimpleDateFormat, Vector of Integer), so the whole object can be serialized.
 * Any new field must keep that true.
 */
public class CalendarPrefs implements Serializable

{

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n" + "(C)Copyright Acme Ltd 1997,1998,1999\n" + "(C)Copyright Foobar Labs, an Acme company 1997,1998,1999\n\n" + "All rights reserved\n\n" + "US Government Users Restricted Rights:\n" + "\tUse, duplication, or disclosure restricted\n" + "\tby GSA ADP Schedule Contract with Acme Ltd";

    //    Summary.  The preferences (properties) of the calendar.
    //              Basic data structure that holds the calendar's
    //              settings and user preferences.
    //-----------------------------------------------------------------------

    //--------------------------------------------------------------------
    //     What do I look like stuff, look and feel
    //--------------------------------------------------------------------

    public boolean ivGuiStyle;

    public boolean ivPopup;

    //--------------------------------------------------------------------
    //      ivShowCurrentDay.  Whether the current day (today)
    //                         is shown on screen.
    //-----------------------------------------------------------------------
    public boolean ivShowCurrentDay;

    public boolean ivLimitPopup;

    //--------------------------------------------------------------------
    //      ivMonthSel.  Whether the calendar will display the month selector.
    //-----------------------------------------------------------------------
    public boolean ivMonthSel;

    //--------------------------------------------------------------------
    //      ivYearSel.  Whether the calendar will display the year selector.
    //-----------------------------------------------------------------------
    public boolean ivYearSel;

    //--------------------------------------------------------------------
    //      ivFontPoints.  Font size, in points.
    //-----------------------------------------------------------------------
    public int ivFontPoints;

    //--------------------------------------------------------------------
    //      ivFont.  Font family, "SansSerif" by default.
    //-----------------------------------------------------------------------
    public String ivFont;

    public boolean ivDisplayBIDI;

    //--------------------------------------------------------------------
    //     What do I look like stuff, abbreviations
    //--------------------------------------------------------------------

    //--------------------------------------------------------------------
    //      ivAbbAllowed.  Allow abbreviated (short named) months and days
    //                     to be displayed.
    //-----------------------------------------------------------------------
    public boolean ivAbbAllowed;

    //--------------------------------------------------------------------
    //      ivAbbDays.  Display days using abbreviated names.
    //-----------------------------------------------------------------------
    public boolean ivAbbDays;

    //--------------------------------------------------------------------
    //      ivAbbMonths. Display months using abbreviated names.
    //-----------------------------------------------------------------------
    public boolean ivAbbMonths;

    //--------------------------------------------------------------------
    //      ivEras.  Shows era flags with dates.
    //-----------------------------------------------------------------------
    public boolean ivEras;

    //--------------------------------------------------------------------
    //      ivToolTips.  Display tooltips.
    //-----------------------------------------------------------------------
    public boolean ivToolTips;

    //--------------------------------------------------------------------
    //      ivDebug.  Debug flag.
    //-----------------------------------------------------------------------
    public boolean ivDebug;

    //--------------------------------------------------------------------
    //     What do I look like, colors.
    //--------------------------------------------------------------------

    //--------------------------------------------------------------------
    //    Default: black text on lightGray fields.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrForeGround;
    public java.awt.Color ivClrBackGround;

    //--------------------------------------------------------------------
    //    Color of the current day.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrCurrentDay;

    //--------------------------------------------------------------------
    //    Color of weekends.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrWeekend;

    //--------------------------------------------------------------------
    //      ivClrHoliday -- color to show the days of a holiday in.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrHoliday;

    //------------------------------------------------------------------------
    //      ivClrSelectedDay -- color to show user's selected days.
    //-------------------------------------------------------------------------
    public java.awt.Color ivClrSelectedDay;

    //--------------------------------------------------------------------
    //    Compare calendar colors. Default: black text on lightGray fields.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrCmpForeGround;
    public java.awt.Color ivClrCmpBackGround;

    //--------------------------------------------------------------------
    //    Compare calendar color of the current day.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrCmpCurrentDay;

    //--------------------------------------------------------------------
    //    Compare calendar color of weekends.
    //-----------------------------------------------------------------------
    public java.awt.Color ivClrCmpWeekend;

    //-----------------------------------------------------------------------
    //    Default size of the Preferences Panel.
    //-----------------------------------------------------------------------
    public Dimension ivPrefPanelSize;

    //-----------------------------------------------------------------------
    //    Default location, X-Y, of the Preferences Panel, top left is 0,0.
    //-----------------------------------------------------------------------
    public Point ivPrefPanelLocation;

    //-----------------------------------------------------------------------
    //    Default size of the Add Holiday panel.
    //-----------------------------------------------------------------------
    public Dimension ivAddHolidaySize;

    //-----------------------------------------------------------------------
    //    Default location, X-Y, of the Add Holiday panel, top left is 0,0.
    //-----------------------------------------------------------------------
    public Point ivAddHolidayLocation;

    //-----------------------------------------------------------------------
    //    Default size of the SetDatePanel.
    //-----------------------------------------------------------------------
    public Dimension ivSetDatePanelSize;

    //-----------------------------------------------------------------------
    //    Default location, X-Y, of the SetDatePanel, top left is 0,0.
    //-----------------------------------------------------------------------
    public Point ivSetDatePanelLocation;

    //--------------------------------------------------------------------
    //     How do I work stuff, behavior of the calendar.
    //--------------------------------------------------------------------

    public boolean ivConstrain;

    public boolean ivRangeConstrain;

    //--------------------------------------------------------------------
    //        Whether holidays are flagged.
    //-----------------------------------------------------------------------
    public boolean ivHolidays;

    //--------------------------------------------------------------------
    //        Whether multiple days can be selected.
    //-----------------------------------------------------------------------
    public boolean ivMultiSelect;

    //--------------------------------------------------------------------
    //     Where am I stuff, locale settings
    //--------------------------------------------------------------------

    //--------------------------------------------------------------------
    //      ivLanguage.  Language used for string resources.
    //-----------------------------------------------------------------------
    public Locale ivLanguage;

    //--------------------------------------------------------------------
    //      ivCalLocale.  Locale of the calendar.
    //-----------------------------------------------------------------------
    public Locale ivCalLocale;

    //--------------------------------------------------------------------
    //    Time Zone object for use by the calendar.
    //-----------------------------------------------------------------------
    public TimeZone ivCalTZ;

    //--------------------------------------------------------------------
    //      ivFormalDateFormat.  The formal date format.
    //-----------------------------------------------------------------------
    public SimpleDateFormat ivFormalDateFormat;

    //--------------------------------------------------------------------
    //      ivInformalDateFormat.  The informal date format.
    //-----------------------------------------------------------------------
    public SimpleDateFormat ivInformalDateFormat;

    //--------------------------------------------------------------------
    //     What am I stuff, calendar specific type definitions.
    //--------------------------------------------------------------------

    //-----------------------------------------------------------------------
    //     The calendar type.
    //-----------------------------------------------------------------------
    public int ivCalType;

    //-----------------------------------------------------------------------
    //     The calendar subtype.
    //-----------------------------------------------------------------------
    public int ivCalSubtype;

    //-----------------------------------------------------------------------
    //     The compare calendar type.
    //-----------------------------------------------------------------------
    public int ivCalCmpType;

    //-----------------------------------------------------------------------
    //     The compare calendar subtype.
    //-----------------------------------------------------------------------
    public int ivCalCmpSubtype;

    //-----------------------------------------------------------------------
    //     First day of the week, zero-based (0 = Sunday, to 6 = Saturday),
    //     as gotten from a Gregorian calendar.
    //-----------------------------------------------------------------------
    public int ivFirstDayOfWeek;

    //-----------------------------------------------------------------------
    //     Minimal days in the first week of the year.
    //-----------------------------------------------------------------------
    public int ivMinFirstDaysInWeek;

    //-----------------------------------------------------------------------
    //     Gregorian weekend: a list of Integers representing the days
    //     of the week (Sunday is 0, ..., Saturday is 6) that are weekend days.
    //-----------------------------------------------------------------------
    public java.util.Vector ivWeekend;

    //-----------------------------------------------------------------------
    //     First day of the week of the Hijri calendar.
    //-----------------------------------------------------------------------
    public int ivHijriFirstDayOfWeek;

    //-----------------------------------------------------------------------
    //     Hijri weekend: a list of Integers representing the days
    //     of the week (Sunday is 0, ..., Saturday is 6) that are weekend days.
    //-----------------------------------------------------------------------
    public java.util.Vector ivHijriWeekend;

    //-----------------------------------------------------------------------
    //     First day of the week of the Hebrew calendar.
    //-----------------------------------------------------------------------
    public int ivHebrewFirstDayOfWeek;

    //-----------------------------------------------------------------------
    //     Hebrew weekend: a list of Integers representing the days
    //     of the week (Sunday is 0, ..., Saturday is 6) that are weekend days.
    //-----------------------------------------------------------------------
    public java.util.Vector ivHebrewWeekend;

    /**
     * Creates the preferences for the default locale.
     */
    public CalendarPrefs() {
        init(null);
    }

    /**
     * Creates the preferences for the given locale.
     */
    public CalendarPrefs(Locale l) {
        init(l);
    }

    /**
     * Standard initialization routine; a null locale falls back to the
     * resource loader's locale.
     */
    private void init(Locale al) {
        // Look and feel
        ivGuiStyle = true;
        ivPopup = true;
        ivShowCurrentDay = true;
        ivLimitPopup = false;
        ivMonthSel = true;
        ivYearSel = true;
        ivEras = false;
        ivToolTips = true;
        ivDebug = false;
        ivAbbAllowed = true;
        ivAbbDays = true;
        ivAbbMonths = false;
        ivDisplayBIDI = true;
        ivFontPoints = 10;
        ivFont = "SansSerif";
        // Colors
        ivClrForeGround = java.awt.Color.black;
        ivClrBackGround = java.awt.Color.lightGray;
        ivClrCurrentDay = java.awt.Color.green;
        ivClrWeekend = java.awt.Color.pink;
        ivClrHoliday = java.awt.Color.red;
        ivClrSelectedDay = java.awt.Color.cyan;
        // The compare calendar colors start out equal to the main calendar colors.
        ivClrCmpForeGround = java.awt.Color.black;
        ivClrCmpBackGround = java.awt.Color.lightGray;
        ivClrCmpCurrentDay = java.awt.Color.green;
        ivClrCmpWeekend = java.awt.Color.pink;
        // Sizes and locations of dialogs
        ivPrefPanelSize = new Dimension(475, 500);
        ivPrefPanelLocation = new Point(200, 75);
        ivAddHolidaySize = new Dimension(505, 515);
        ivAddHolidayLocation = new Point(100, 50);
        ivSetDatePanelSize = new Dimension(200, 200);
        ivSetDatePanelLocation = new Point(100, 75);
        // Behaviors
        ivConstrain = true;
        ivRangeConstrain = false;
        ivHolidays = true;
        ivMultiSelect = false;
        // Locale settings
        ivLanguage = UFResourceLoader.getLanguage();
        // Only the calendar locale depends on the argument. ivLanguage, used for string resources,
        // always comes from the resource loader.
        if (al == null)
            ivCalLocale = UFResourceLoader.getLocale();
        else {
            ivCalLocale = al;
        }
        // This is the JVM's default zone, not one derived from ivCalLocale. DatePanel replaces it
        // by zone ID when the user picks a zone.
        ivCalTZ = TimeZone.getDefault();

        // Must follow the ivCalLocale assignment above. The cast requires the locale's date
        // formatter to be a SimpleDateFormat, because DatePanel reads toPattern() from both
        // formats. Formal defaults to the MEDIUM pattern and informal to the SHORT pattern.
        ivFormalDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, ivCalLocale);
        ivInformalDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, ivCalLocale);
        // Calendar types
        ivCalType = ICalendar.GREGORIAN;
        ivCalSubtype = ICalendar.GREGORIAN_BASE;
        ivCalCmpType = ICalendar.GREGORIAN;
        ivCalCmpSubtype = ICalendar.GREGORIAN_BASE;
        Calendar cal;
        // Built with ivCalLocale so the first day of the week and the minimal days follow that
        // locale rather than the default one.
        cal = new GregorianCalendar(ivCalLocale);

        // Calendar counts Sunday as 1; the stored first day is zero-based
        ivFirstDayOfWeek = cal.getFirstDayOfWeek();
        // Example: a Sunday-first locale gives 1, stored as 0, and a Monday-first locale gives 2,
        // stored as 1. This matches the 0-to-6 numbering used in the weekend vectors.
        ivFirstDayOfWeek--;
        // Not shifted, because this is a count of days from 1 to 7, not a weekday.
        ivMinFirstDaysInWeek = cal.getMinimalDaysInFirstWeek();
        // Gregorian weekend: Sunday and Saturday
        // Capacity 7 leaves room for every weekday. Entries are zero-based day numbers, and
        // toDebugString prints them in insertion order.
        ivWeekend = new java.util.Vector(ICalendar.DAYS_IN_WK);
        ivWeekend.addElement(new Integer(0));
        ivWeekend.addElement(new Integer(6));
        // Hijri: week starts on day 6, weekend is days 4 and 5
        ivHijriFirstDayOfWeek = 6;
        ivHijriWeekend = new java.util.Vector(ICalendar.DAYS_IN_WK);
        ivHijriWeekend.addElement(new Integer(4));
        ivHijriWeekend.addElement(new Integer(5));
        // Hebrew: week starts on Sunday, day 0, and the rest day is Saturday, day 6
        ivHebrewFirstDayOfWeek = 0;
        ivHebrewWeekend = new java.util.Vector(ICalendar.DAYS_IN_WK);
        ivHebrewWeekend.addElement(new Integer(6));
    }

    /**
     * Show what the data structure looks like for easy debugging.
     */
    public String toDebugString() {
        // Each weekend string starts with one space, and each day adds a space and its number. The
        // default Gregorian weekend prints as "  0 6" and the Hijri one as "  4 5".
        String weekendStr = " ";
        String hijriWeekendStr = " ";
        String hebrewWeekendStr = " ";
        java.util.Enumeration elems;
        Integer day;
        elems = ivWeekend.elements();
        while (elems.hasMoreElements()) {
            // Every element must be an Integer; any other type makes this cast throw
            // ClassCastException.
            day = (Integer) elems.nextElement();
            weekendStr = weekendStr + " " + day;
        }
        elems = ivHijriWeekend.elements();
        while (elems.hasMoreElements()) {
            day = (Integer) elems.nextElement();
            hijriWeekendStr = hijriWeekendStr + " " + day;
        }
        elems = ivHebrewWeekend.elements();
        while (elems.hasMoreElements()) {
            day = (Integer) elems.nextElement();
            hebrewWeekendStr = hebrewWeekendStr + " " + day;
        }
        // One field per line under group headings, with no newline after the last field. Colors,
        // sizes, locales and formats print through their own toString forms.
        return "'What do I look like' stuff, consiguring controls and operation\n" +
            "ivGuiStyle              = " + ivGuiStyle + "\n" +
            "ivPopup                 = " + ivPopup + "\n" +
            "ivShowCurrentDay        = " + ivShowCurrentDay + "\n" +
            "ivLimitPopup            = " + ivLimitPopup + "\n" +
            "ivMonthSel              = " + ivMonthSel + "\n" +
            "ivYearSel               = " + ivYearSel + "\n" +
            "ivEras                  = " + ivEras + "\n" +
            "ivToolTips              = " + ivToolTips + "\n" +
            "ivDebug                 = " + ivDebug + "\n" +
            "ivAbbAllowed            = " + ivAbbAllowed + "\n" +
            "ivAbbDays               = " + ivAbbDays + "\n" +
            "ivAbbMonths             = " + ivAbbMonths + "\n" +
            "ivDisplayBIDI           = " + ivDisplayBIDI + "\n" +
            "ivFontPoints            = " + ivFontPoints + "\n" +
            "ivFont                  = " + ivFont + "\n" +
            "ivClrForeGround         = " + ivClrForeGround + "\n" +
            "ivClrBackGround         = " + ivClrBackGround + "\n" +
            "ivClrCurrentDay         = " + ivClrCurrentDay + "\n" +
            "ivClrWeekend            = " + ivClrWeekend + "\n" +
            "ivClrHoliday            = " + ivClrHoliday + "\n" +
            "ivClrSelectedDay        = " + ivClrSelectedDay + "\n" +
            "ivClrCmpForeGround      = " + ivClrCmpForeGround + "\n" +
            "ivClrCmpBackGround      = " + ivClrCmpBackGround + "\n" +
            "ivClrCmpCurrentDay      = " + ivClrCmpCurrentDay + "\n" +
            "ivClrCmpWeekend         = " + ivClrCmpWeekend + "\n" +
            "ivPrefPanelSize         = " + ivPrefPanelSize + "\n" +
            "ivPrefPanelLocation     = " + ivPrefPanelLocation + "\n" +
            "ivAddHolidaySize        = " + ivAddHolidaySize + "\n" +
            "ivAddHolidayLocation    = " + ivAddHolidayLocation + "\n" +
            "ivSetDatePanelSize      = " + ivSetDatePanelSize + "\n" +
            "ivSetDatePanelLocation  = " + ivSetDatePanelLocation + "\n" +
            "'How do I work' stuff, how the calendar operate\n\n" +
            "ivConstrain             = " + ivConstrain + "\n" +
            "ivRangeConstrain        = " + ivRangeConstrain + "\n" +
            "ivHolidays              = " + ivHolidays + "\n" +
            "ivMultiSelect           = " + ivMultiSelect + "\n" +
            "'Where am I' stuff, for tailoring how the calendar works\n\n" +
            "ivLanguage              = " + ivLanguage + "\n" +
            "ivCalLocale             = " + ivCalLocale + "\n" +
            "ivCalTZ                 = " + ivCalTZ + "\n" +
            "ivFormalDateFormat      = " + ivFormalDateFormat + "\n" +
            "ivInformalDateFormat    = " + ivInformalDateFormat + "\n" +
            "'What am I' stuff, calendar specific information\n\n" +
            "ivCalType               = " + ivCalType + "\n" +
            "ivCalSunType            = " + ivCalSubtype + "\n" +
            "ivCalCmpType            = " + ivCalCmpType + "\n" +
            "ivCalCmpSubtype         = " + ivCalCmpSubtype + "\n" +
            "ivFirstDayOfWeek        = " + ivFirstDayOfWeek + "\n" +
            "ivMinFirstDaysInWeek    = " + ivMinFirstDaysInWeek + "\n" +
            "ivWeekend               = " + weekendStr + "\n" +
            "ivHijriWeekend          = " + hijriWeekendStr + "\n" +
            "ivHijriFirstDayOfWeek   = " + ivHijriFirstDayOfWeek + "\n" +
            "ivHebrewWeekend         = " + hebrewWeekendStr + "\n" +
            "ivHebrewFirstDayOfWeek  = " + ivHebrewFirstDayOfWeek;
    } //toDebugString
}
