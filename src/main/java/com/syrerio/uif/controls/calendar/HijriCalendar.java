package com.syrerio.uif.controls.calendar;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The tabular (arithmetic) Islamic calendar: months of 30 and 29 days in turn, the twelfth of 30
 * days in the 11 leap years of each 30-year cycle (years 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and
 * 29). YEAR is the year AH, MONTH 0 (Muharram) to 11 (Dhu al-Hijja), DATE 1 to 30. 1 Muharram 1
 * AH is 19 July 622 (proleptic Gregorian).
 */
public class HijriCalendar extends ArithmeticCalendar
{
    /** Epoch day of 1 Muharram 1 AH. */
    private static final long EPOCH = -492148;
    private static final int[][] LIMITS = limits(11, 29, 354, 355);

    public HijriCalendar(TimeZone zone)
    {
        this(zone, Locale.getDefault());
    }

    public HijriCalendar(TimeZone zone, Locale locale)
    {
        super(zone, locale);
    }

    /** The Hijri date of the Gregorian date (month 0-based) given. */
    public HijriCalendar(int gregorianYear, int gregorianMonth, int gregorianDay)
    {
        super(gregorianYear, gregorianMonth, gregorianDay);
    }

    public boolean isLeapYear(int year)
    {
        return Math.floorMod(14 + 11 * year, 30) < 11;
    }

    public int monthLength(int year, int month)
    {
        return month % 2 == 0 || (month == 11 && isLeapYear(year)) ? 30 : 29;
    }

    int monthSlots()
    {
        return 12;
    }

    int[][] limits()
    {
        return LIMITS;
    }

    /** Days from the epoch to the first of the month (0-based). */
    private static long daysBefore(int year, int month)
    {
        return (year - 1) * 354L + Math.floorDiv(3 + 11L * year, 30) + (long) Math.ceil(29.5 * month);
    }

    long toEpochDay(int year, int month, int day)
    {
        return EPOCH + daysBefore(year, month) + day - 1;
    }

    int[] fromEpochDay(long epochDay)
    {
        long n = epochDay - EPOCH;
        int year = (int) Math.floorDiv(30 * n + 10646, 10631);
        int month = (int) Math.min(11, Math.ceil((n - 29 - daysBefore(year, 0)) / 29.5));
        month = Math.max(0, month);
        return new int[] { year, month, (int) (n - daysBefore(year, month)) + 1 };
    }
}
