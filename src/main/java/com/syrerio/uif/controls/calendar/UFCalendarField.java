package com.syrerio.uif.controls.calendar;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar field component based on <code>ICalendarField</code>.
 *
 * @see com.syrerio.uif.controls.calendar.ICalendarField
 */
@SuppressWarnings("serial")
public class UFCalendarField extends ICalendarField {

	private static final String COPYRIGHT = 
			"Licensed Materials-Property of Acme, 5697-B83\n" +
					"\n" +
					"(C)Copyright Acme Corp 1997,1998,1999\n" +
					"(C)Copyright Example Systems, an Acme Co 1997,1998,1999\n" +
					"\n" +
					"All rights reserved\n" +
					"\n" +
					"US Government Users Restricted Rights:\n" +
					"\tUse, duplication, or disclosure restricted\n" +
					"\tby GSA ADP Schedule Contract with Acme Corp";


	/*
	 * -----------------------------------------------------------------
	 *                        C o n s t r u c t o r s
	 * -----------------------------------------------------------------
	 */

	/**
	 * Constructor used to set the <code>Locale</code>.
	 *
	 * @param locale <code>Locale</code> displayed to the user
	 */
	public UFCalendarField(Locale locale) {
		// Each constructor here passes its arguments unchanged to ICalendarField.
		super(locale);
	}

	/**
	 * Constructor which sets the <code>Locale</code> and a flag passed on
	 * to <code>ICalendarField</code>.
	 *
	 * @param locale <code>Locale</code> displayed to the user
	 */
	public UFCalendarField(Locale locale, boolean fixedsize) {
		super(locale, fixedsize);
	}

	/**
	 * Constructor which sets the <code>Locale</code>, and the startdate 
	 * (<code>Date</code>).
	 *
	 * @param locale An initial Locale.
	 * @param date An initial date to display to the user.
	 */
	public UFCalendarField(Locale locale, Date date) {
		super(locale, date);
	}

	/**
	 * Constructor which sets two flags, the <code>Locale</code> and the
	 * <code>TimeZone</code>.
	 *
	 * @param locale An initial Locale.
	 * @param timeZone The time zone to use.
	 */
	public UFCalendarField(boolean fixedsize, boolean forceJDKDate, 
			Locale locale, TimeZone timeZone) {
		// The argument order must match ICalendarField: fixedsize, forceJDKDate, locale, timeZone.
		// Swapping the two booleans still compiles.
		super(fixedsize, forceJDKDate, locale, timeZone);
	}
}
