package com.syrerio.uif.controls.calendar;

import java.util.Locale;

/**
 * Calendar field component based on <code>ICalendarField</code>.
 *
 * @see com.syrerio.uif.controls.calendar.ICalendarField
 *
 */
@SuppressWarnings("serial")
public class UFCalendarMultiField extends ICalendarField {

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
	public UFCalendarMultiField(Locale locale) {
		// This class extends ICalendarField directly, not UFCalendarField, so only this Locale
		// form is available.
		super(locale);
	}
}
