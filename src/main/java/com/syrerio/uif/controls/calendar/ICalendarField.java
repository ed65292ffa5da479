package com.syrerio.uif.controls.calendar;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A date-entry field: it shows and reads a date in the informal (SHORT) date format.
 */
public class ICalendarField extends JPanel
{
    private final DateFormat ivFormat;
    private final JTextField ivText = new JTextField(10);

    /** A field in the calendar preferences' informal date format. */
    public ICalendarField(CalendarPrefs prefs)
    {
        this(prefs.ivInformalDateFormat);
    }

    public ICalendarField(Locale locale)
    {
        this(false, false, locale, TimeZone.getDefault());
    }

    public ICalendarField(Locale locale, boolean fixedsize)
    {
        this(fixedsize, false, locale, TimeZone.getDefault());
    }

    /** A field that shows the date given. */
    public ICalendarField(Locale locale, Date date)
    {
        this(locale);
        setDate(date);
    }

    /** Shows the date given; null leaves the field as it is. */
    public void setDate(Date date)
    {
        if (date != null)
            ivText.setText(ivFormat.format(date));
    }

    /**
     * The fixedsize and forceJDKDate flags are accepted for the callers' sake; the field always
     * formats with java.text at its own preferred width, so neither changes it.
     */
    public ICalendarField(boolean fixedsize, boolean forceJDKDate, Locale locale, TimeZone timeZone)
    {
        this(shortFormat(locale, timeZone));
    }

    private ICalendarField(DateFormat format)
    {
        super(new BorderLayout());
        ivFormat = (DateFormat) format.clone();
        ivFormat.setLenient(false);
        ivText.setName("dateText");
        add(ivText, BorderLayout.CENTER);
    }

    private static DateFormat shortFormat(Locale locale, TimeZone timeZone)
    {
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        format.setTimeZone(timeZone);
        return format;
    }

    /** @return the date in the field, or null when it is empty or cannot be read. */
    public Date getDate()
    {
        try {
            return ivFormat.parse(ivText.getText().trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
