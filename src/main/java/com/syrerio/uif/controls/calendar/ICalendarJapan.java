package com.syrerio.uif.controls.calendar;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.chrono.JapaneseDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;

import com.syrerio.uif.util.IString;

/**
 * The Japanese era of a date, from java.time.chrono.JapaneseDate.
 */
public class ICalendarJapan
{
    /**
     * @return the era and year of era: base in kanji ("令和8年"), alt in romaji ("Reiwa 8").
     *         A date before 1873, which has no era here, gives the plain year.
     */
    public IString getEra(Day day)
    {
        try {
            JapaneseDate date = JapaneseDate.from(LocalDate.of(day.getYear(), day.getMonth(), day.getMonthDay()));
            int year = date.get(ChronoField.YEAR_OF_ERA);
            String kanji = date.getEra().getDisplayName(TextStyle.FULL, Locale.JAPANESE) + year + "\u5e74";
            String romaji = date.getEra().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + year;
            return new IString(kanji, romaji, romaji);
        } catch (DateTimeException e) {
            String year = String.valueOf(day.getYear());
            return new IString(year + "\u5e74", year, year);
        }
    }
}
