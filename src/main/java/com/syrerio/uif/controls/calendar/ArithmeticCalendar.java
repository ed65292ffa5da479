package com.syrerio.uif.controls.calendar;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The part that HijriCalendar and HebrewCalendar share: a java.util.Calendar whose YEAR, MONTH
 * (0-based) and DATE come from an arithmetic calendar, given as day counts. A day starts at
 * local midnight in the calendar's time zone.
 */
abstract class ArithmeticCalendar extends Calendar
{
    ArithmeticCalendar(TimeZone zone, Locale locale)
    {
        super(zone, locale);
        setTimeInMillis(System.currentTimeMillis());
    }

    /** Sets the calendar to the Gregorian date (month 0-based), at local midnight. */
    ArithmeticCalendar(int gregorianYear, int gregorianMonth, int gregorianDay)
    {
        this(TimeZone.getDefault(), Locale.getDefault());
        long epochDay = LocalDate.of(gregorianYear, 1, 1).plusMonths(gregorianMonth)
                                 .plusDays(gregorianDay - 1).toEpochDay();
        setTimeInMillis(LocalDate.ofEpochDay(epochDay).atStartOfDay(getTimeZone().toZoneId())
                                 .toInstant().toEpochMilli());
    }

    /** @return the epoch day (days since 1970-01-01) of the date; month is 0-based and valid. */
    abstract long toEpochDay(int year, int month, int day);

    /** @return {year, month (0-based), day} of the epoch day. */
    abstract int[] fromEpochDay(long epochDay);

    /** @return the number of days of the month (0-based) in the year; 0 for a month the year lacks. */
    public abstract int monthLength(int year, int month);

    /** @return the number of month slots of a year. */
    abstract int monthSlots();

    public abstract boolean isLeapYear(int year);

    /** @return the field limits: {minimum, greatest minimum, least maximum, maximum}, each by field. */
    abstract int[][] limits();

    public int getMinimum(int field) { return limits()[0][field]; }

    public int getGreatestMinimum(int field) { return limits()[1][field]; }

    public int getLeastMaximum(int field) { return limits()[2][field]; }

    public int getMaximum(int field) { return limits()[3][field]; }

    /**
     * @return limits whose MONTH, DAY_OF_MONTH and DAY_OF_YEAR maxima are the ones given; the
     *         other fields have the limits of any calendar of 7-day weeks.
     */
    static int[][] limits(int maxMonth, int leastMaxDay, int leastMaxDayOfYear, int maxDayOfYear)
    {
        // ERA YEAR MONTH WOY WOM DOM DOY DOW DOWIM, then AMPM HOUR HOD MIN SEC MS ZONE DST
        int[] min =          { 1, 1, 0, 1, 1, 1, 1, 1, 1,
                               0, 0, 0, 0, 0, 0, -13 * 3600000, 0 };
        int[] greatestMin =  min.clone();
        int[] leastMax =     { 1, 999999, maxMonth, 50, 4, leastMaxDay, leastMaxDayOfYear, 7, 4,
                               1, 11, 23, 59, 59, 999, 14 * 3600000, 7200000 };
        int[] max =          { 1, 999999, maxMonth, 55, 5, 30, maxDayOfYear, 7, 5,
                               1, 11, 23, 59, 59, 999, 14 * 3600000, 7200000 };
        return new int[][] { min, greatestMin, leastMax, max };
    }

    /** Moves the month (0-based, any value) into the year it falls in: {year, month}. */
    private int[] normalize(int year, int month)
    {
        int slots = monthSlots();
        year += Math.floorDiv(month, slots);
        month = Math.floorMod(month, slots);
        return new int[] { year, month };
    }

    private long epochDayOfFields()
    {
        int[] ym = normalize(internalGet(YEAR), internalGet(MONTH));
        int day = isSet(DAY_OF_MONTH) ? internalGet(DAY_OF_MONTH) : 1;
        return toEpochDay(ym[0], ym[1], 1) + day - 1;
    }

    protected void computeTime()
    {
        long millisOfDay = ((internalGet(HOUR_OF_DAY) * 60L + internalGet(MINUTE)) * 60
                            + internalGet(SECOND)) * 1000 + internalGet(MILLISECOND);
        time = LocalDate.ofEpochDay(epochDayOfFields()).atStartOfDay()
                        .plusNanos(millisOfDay * 1000000L)
                        .atZone(getTimeZone().toZoneId()).toInstant().toEpochMilli();
    }

    protected void computeFields()
    {
        ZonedDateTime local = Instant.ofEpochMilli(time).atZone(getTimeZone().toZoneId());
        long epochDay = local.toLocalDate().toEpochDay();
        int[] ymd = fromEpochDay(epochDay);
        int offset = local.getOffset().getTotalSeconds() * 1000;
        int raw = getTimeZone().getRawOffset();
        int hour = local.getHour();
        put(ERA, 1);
        put(YEAR, ymd[0]);
        put(MONTH, ymd[1]);
        put(DAY_OF_MONTH, ymd[2]);
        put(DAY_OF_YEAR, (int) (epochDay - toEpochDay(ymd[0], 0, 1)) + 1);
        put(DAY_OF_WEEK, Math.floorMod(epochDay + 4, 7) + 1);
        put(DAY_OF_WEEK_IN_MONTH, (ymd[2] - 1) / 7 + 1);
        put(WEEK_OF_YEAR, (fields[DAY_OF_YEAR] - 1) / 7 + 1);
        put(WEEK_OF_MONTH, (ymd[2] - 1) / 7 + 1);
        put(AM_PM, hour < 12 ? AM : PM);
        put(HOUR, hour % 12);
        put(HOUR_OF_DAY, hour);
        put(MINUTE, local.getMinute());
        put(SECOND, local.getSecond());
        put(MILLISECOND, local.getNano() / 1000000);
        put(ZONE_OFFSET, raw);
        put(DST_OFFSET, offset - raw);
    }

    private void put(int field, int value)
    {
        fields[field] = value;
        isSet[field] = true;
    }

    /** Keeps the time of day and moves to the date given (month 0-based, any value). */
    private void setDate(int year, int month, int day)
    {
        int[] ym = normalize(year, month);
        if (monthLength(ym[0], ym[1]) == 0)       // a month this year lacks: the next one
            ym = normalize(ym[0], ym[1] + 1);
        set(YEAR, ym[0]);
        set(MONTH, ym[1]);
        set(DAY_OF_MONTH, Math.min(day, monthLength(ym[0], ym[1])));
    }

    public void add(int field, int amount)
    {
        if (amount == 0)
            return;
        complete();
        int year = internalGet(YEAR), month = internalGet(MONTH), day = internalGet(DAY_OF_MONTH);
        switch (field) {
        case YEAR:
            setDate(year + amount, month, day);
            break;
        case MONTH:
            // month slots a year lacks are passed over
            int step = amount > 0 ? 1 : -1;
            for (int i = 0; i != amount; i += step) {
                int[] ym = normalize(year, month + step);
                year = ym[0];
                month = ym[1];
                if (monthLength(year, month) == 0)
                    i -= step;
            }
            setDate(year, month, day);
            break;
        case DAY_OF_MONTH:
        case DAY_OF_YEAR:
        case DAY_OF_WEEK:
            int[] ymd = fromEpochDay(epochDayOfFields() + amount);
            set(YEAR, ymd[0]);
            set(MONTH, ymd[1]);
            set(DAY_OF_MONTH, ymd[2]);
            break;
        default:
            long unit = 1L;
            if (field == WEEK_OF_YEAR || field == WEEK_OF_MONTH)
                unit = ICalendar._WEEK;
            else if (field == HOUR || field == HOUR_OF_DAY)
                unit = ICalendar._HOUR;
            else if (field == MINUTE)
                unit = ICalendar._MINUTE;
            else if (field == SECOND)
                unit = ICalendar._SECOND;
            setTimeInMillis(getTimeInMillis() + unit * amount);
        }
        complete();
    }

    public void roll(int field, boolean up)
    {
        complete();
        int year = internalGet(YEAR), month = internalGet(MONTH), day = internalGet(DAY_OF_MONTH);
        if (field == MONTH)
            setDate(year, Math.floorMod(month + (up ? 1 : -1), monthSlots()), day);
        else if (field == DAY_OF_MONTH) {
            int length = monthLength(year, month);
            set(DAY_OF_MONTH, Math.floorMod(day - 1 + (up ? 1 : -1), length) + 1);
        }
        else
            add(field, up ? 1 : -1);
        complete();
    }
}
