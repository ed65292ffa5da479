/*
 * Checks the lunar calendar conversions against fixed Gregorian dates. Each case sets a Hijri or
 * Hebrew date and reads the instant back as a LocalDate in the default zone through gregorian. It
 * then builds a calendar from that Gregorian day and compares the fields it reports. Leap-year and
 * month-length queries, a day step across a year end, and the degree printing of SphericalCoord
 * are checked beside them.
 */
package com.syrerio.uif.controls.calendar;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class ConversionTest
{
    /**
     * Goes through Date and Instant so the calendar's own field arithmetic plays no part in the
     * check; the zone here must match the one each calendar was built with, which is why every
     * test passes TimeZone.getDefault().
     */
    static LocalDate gregorian(Calendar c)
    {
        return c.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    void hijriDatesAgreeWithTheTabularCalendar()
    {
        // Months are zero-based as in Calendar, so month 8 is the ninth month; the second case
        // reaches back before 1600.
        int[][] hijri = { { 1445, 8, 1 }, { 1000, 0, 1 } };
        String[] expected = { "2024-03-11", "1591-10-19" };
        for (int i = 0; i < hijri.length; i++) {
            HijriCalendar c = new HijriCalendar(TimeZone.getDefault());
            c.set(hijri[i][0], hijri[i][1], hijri[i][2]);
            assertEquals(LocalDate.parse(expected[i]), gregorian(c), expected[i]);
            // The three-argument constructor takes a Gregorian year, zero-based month and day,
            // hence getMonthValue() - 1; both expected days are the first of their Hijri months,
            // so DATE must come back as 1.
            HijriCalendar back = new HijriCalendar(LocalDate.parse(expected[i]).getYear(),
                LocalDate.parse(expected[i]).getMonthValue() - 1, LocalDate.parse(expected[i]).getDayOfMonth());
            assertEquals(hijri[i][0], back.get(Calendar.YEAR));
            assertEquals(hijri[i][1], back.get(Calendar.MONTH));
            assertEquals(1, back.get(Calendar.DATE));
        }
        HijriCalendar c = new HijriCalendar(TimeZone.getDefault());
        assertTrue(c.isLeapYear(1445));
        assertFalse(c.isLeapYear(1446));
        // Index 11 is the last month, whose length follows the leap year: 30 days in leap 1445 and
        // 29 in common 1446.
        assertEquals(30, c.monthLength(1445, 11));
        assertEquals(29, c.monthLength(1446, 11));
        // The last day of leap 1445, so adding one day must roll month and year into 1446 and land
        // on a Monday.
        c.set(1445, 11, 30);
        c.add(Calendar.DATE, 1);
        assertEquals(1446, c.get(Calendar.YEAR));
        assertEquals(Calendar.MONDAY, c.get(Calendar.DAY_OF_WEEK));
    }

    @Test
    void hebrewNewYearsAndYearLengthsFollowTheMolad()
    {
        // The listed lengths fall into a common group of 353 to 355 days and a leap group of 383
        // to 385, the leap years being one month longer.
        Object[][] years = { { 5760, "1999-09-11", 385 }, { 5761, "2000-09-30", 353 }, { 5784, "2023-09-16", 383 },
                             { 5785, "2024-10-03", 355 }, { 5786, "2025-09-23", 354 }, { 5787, "2026-09-12", 385 },
                             { 5800, "2039-09-19", 355 } };
        for (Object[] y : years) {
            HebrewCalendar c = new HebrewCalendar(TimeZone.getDefault());
            // Month 0 opens the Hebrew year as this calendar counts it, so day 1 is the new year
            // whose Gregorian date and year length are listed.
            c.set((Integer) y[0], 0, 1);
            assertEquals(LocalDate.parse((String) y[1]), gregorian(c), y[1].toString());
            assertEquals(y[2], c.yearLength((Integer) y[0]));
        }
        HebrewCalendar c = new HebrewCalendar(TimeZone.getDefault());
        // Months keep fixed indices whether or not the year is leap: index 5 is the month only
        // leap years fill, so month 7 falls after it here.
        c.set(5784, 7, 15);
        assertEquals(LocalDate.of(2024, 4, 23), gregorian(c));
        // Gregorian month 3 is April under the zero-based rule.
        HebrewCalendar back = new HebrewCalendar(2024, 3, 23);
        assertEquals(5784, back.get(Calendar.YEAR));
        assertEquals(7, back.get(Calendar.MONTH));
        assertEquals(15, back.get(Calendar.DATE));
        // Adar I exists in leap years only: a month step from Shevat 5785 goes to Adar
        assertTrue(c.isLeapYear(5784));
        assertFalse(c.isLeapYear(5785));
        c.set(5785, 4, 10);
        c.add(Calendar.MONTH, 1);
        assertEquals(6, c.get(Calendar.MONTH));
        // A common year reports length 0 for index 5, which is why the step from month 4 skips to
        // 6.
        assertEquals(0, c.monthLength(5785, 5));
    }

    @Test
    void coordinatesHeldInRadiansPrintInDegrees()
    {
        // SphericalCoord is built from radians, pi and pi/2, and its toString prints them
        // converted to degrees, comma-separated.
        assertEquals("180.0,90.0", new SphericalCoord(Math.PI, Math.PI / 2).toString());
    }
}
