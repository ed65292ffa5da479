package com.syrerio.uif.controls.calendar;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * The day, month and era names of a language, from java.text.DateFormatSymbols, under the keys
 * the calendar reads: DayNames and DayAbbreviations (7, Sunday first), MonthNames and
 * MonthAbbreviations (13, the last empty), Eras.
 */
class DateFormatSymbolsBundle extends ListResourceBundle
{
    private final DateFormatSymbols ivSymbols;

    DateFormatSymbolsBundle(Locale language)
    {
        ivSymbols = DateFormatSymbols.getInstance(language);
    }

    protected Object[][] getContents()
    {
        return new Object[][] {
            { "DayNames", Arrays.copyOfRange(ivSymbols.getWeekdays(), 1, 8) },
            { "DayAbbreviations", Arrays.copyOfRange(ivSymbols.getShortWeekdays(), 1, 8) },
            { "MonthNames", ivSymbols.getMonths() },
            { "MonthAbbreviations", ivSymbols.getShortMonths() },
            { "Eras", ivSymbols.getEras() },
        };
    }
}
