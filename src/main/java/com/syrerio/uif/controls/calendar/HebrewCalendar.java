package com.syrerio.uif.controls.calendar;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The Hebrew calendar by the molad arithmetic. YEAR is Anno Mundi; MONTH has 13 slots: 0 Tishri,
 * 1 Heshvan, 2 Kislev, 3 Tevet, 4 Shevat, 5 Adar I (leap years only), 6 Adar (Adar II in leap
 * years), 7 Nisan, 8 Iyar, 9 Sivan, 10 Tammuz, 11 Av, 12 Elul. Days begin at midnight.
 */
public class HebrewCalendar extends ArithmeticCalendar
{
    /** Epoch day of 1 Tishri AM 1. */
    private static final long EPOCH = -2092590;
    private static final int[] LENGTHS = { 30, 29, 30, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29 };
    private static final int[][] LIMITS = limits(12, 29, 353, 385);

    public HebrewCalendar(TimeZone zone)
    {
        this(zone, Locale.getDefault());
    }

    public HebrewCalendar(TimeZone zone, Locale locale)
    {
        super(zone, locale);
    }

    /** The Hebrew date of the Gregorian date (month 0-based) given. */
    public HebrewCalendar(int gregorianYear, int gregorianMonth, int gregorianDay)
    {
        super(gregorianYear, gregorianMonth, gregorianDay);
    }

    public boolean isLeapYear(int year)
    {
        return Math.floorMod(7L * year + 1, 19) < 7;
    }

    /** Days from the epoch to the molad-based new year, before the postponements of length. */
    private static long elapsedDays(int year)
    {
        long months = Math.floorDiv(235L * year - 234, 19);
        long parts = 12084 + 13753 * months;
        long day = 29 * months + Math.floorDiv(parts, 25920);
        return Math.floorMod(3 * (day + 1), 7) < 3 ? day + 1 : day;
    }

    /** @return the epoch day of 1 Tishri of the year. */
    private static long newYear(int year)
    {
        long delay = 0;
        if (elapsedDays(year + 1) - elapsedDays(year) == 356)
            delay = 2;
        else if (elapsedDays(year) - elapsedDays(year - 1) == 382)
            delay = 1;
        return EPOCH + elapsedDays(year) + delay;
    }

    /** @return the number of days of the year: 353, 354, 355, 383, 384 or 385. */
    int yearLength(int year)
    {
        return (int) (newYear(year + 1) - newYear(year));
    }

    public int monthLength(int year, int month)
    {
        int length = yearLength(year);
        if (month == 1)
            return length % 10 == 5 ? 30 : 29;
        if (month == 2)
            return length % 10 == 3 ? 29 : 30;
        if (month == 5 && !isLeapYear(year))
            return 0;
        return LENGTHS[month];
    }

    int monthSlots()
    {
        return 13;
    }

    int[][] limits()
    {
        return LIMITS;
    }

    long toEpochDay(int year, int month, int day)
    {
        long epochDay = newYear(year) + day - 1;
        for (int m = 0; m < month; m++)
            epochDay += monthLength(year, m);
        return epochDay;
    }

    int[] fromEpochDay(long epochDay)
    {
        // the year: an estimate from the mean year, then corrected
        int year = (int) Math.floorDiv((epochDay - EPOCH) * 98496, 35975351) + 1;
        while (newYear(year) > epochDay)
            year--;
        while (newYear(year + 1) <= epochDay)
            year++;
        int day = (int) (epochDay - newYear(year));
        int month = 0;
        while (day >= monthLength(year, month))
            day -= monthLength(year, month++);
        return new int[] { year, month, day + 1 };
    }
}
