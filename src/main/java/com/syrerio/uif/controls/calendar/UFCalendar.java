package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * UFCalendar is a calendar component which can be placed in a
 * container, (e.g., within a JPanel or JFrame).
 */
@SuppressWarnings("serial")
/**
 * @see com.syrerio.uif.controls.calendar.ICalendar
 */
public class UFCalendar extends ICalendar {

	/**
	 * Printed by main at startup, after the Java version line.
	 */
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
	 * Default constructor
	 *
	 */
	public UFCalendar() { 
		super();
	}

	/**
	 * Constructor used when a <code>BeanContext</code> is provided.
	 *
	 */
	public UFCalendar(BeanContext bcontext) { 
		super(bcontext);
	}

	/**
	 * Constructor used when <code>CalendarPrefs</code> is provided.
	 */
	public UFCalendar(CalendarPrefs prefs) {
		super(prefs);
	}

	/**
	 * Constructor used when <code>CalendarPrefs</code> and a <code>Date</code>
	 * is specified.
	 * 
	 * @param prefs the <code>CalendarPrefs</code> used to set the initial 
	 * 		calendar's arguments.
	 * @param date the initial date of the calendar
	 */
	public UFCalendar(CalendarPrefs prefs, Date date) {
		super(prefs, date);
	}

	/**
	 * Constructor used when header is specified.
	 */
	public UFCalendar(boolean header) {
		super(header);
	}

	/**
	 * Constructor containing the calendar <code>CalendarPrefs</code> object
	 * and two flags; the third flag passed on is always <code>false</code>
	 * and the last two are always <code>true</code>.
	 * 
	 * @param prefs the <code>CalendarPrefs</code> used to set the initial 
	 * 		calendar's arguments.
	 */
	public UFCalendar(CalendarPrefs prefs, boolean fixedsize, boolean header) {
		super(prefs, fixedsize, false, header, true, true);
	}

	/**
	 * Constructor containing a size and two flags, all passed on to
	 * <code>ICalendar</code>.
	 */
	public UFCalendar(int size, boolean header, boolean wkno) { 
		super(size, header, wkno);
	}

	/**
	 * Constructor containing three flags, all passed on to
	 * <code>ICalendar</code>.
	 */
	public UFCalendar(boolean header, boolean fixedsize, boolean wkno) { 
		super(header, fixedsize, wkno);
	}

	/**
	 * Constructor used when a <code>Locale</code> is provided.
	 */
	public UFCalendar(boolean header, Locale locale) {
		super(header, locale);
	}

	/**
	 * Constructor used when a <code>Date</code> is specified.
	 * 
	 * @param date the initial date of the calendar
	 */
	public UFCalendar(boolean header, Date date) {
		super(header, date);
	}

	/**
	 * Constructor which sets the calendar's <code>Locale</code> and
	 * <code>TimeZone</code>.
	 */
	public UFCalendar(boolean header, boolean fixedsize, Locale locale, TimeZone timezone) { 
		super(header, fixedsize, locale, timezone);
	}

	/**
	 * Constructor which sets the calendar's <code>Locale</code>, 
	 * <code>Date</code>, and <code>TimeZone</code>.
	 */
	public UFCalendar(boolean header, Locale locale, Date date, TimeZone timezone) {
		super(header, locale, date, timezone);
	}

	/**
	 * Constructor which sets the initial state from a
	 * <code>CalendarPrefs</code> and five flags.
	 */
	public UFCalendar(CalendarPrefs prefs, boolean show_date, boolean show_time, 
			boolean twelve, boolean show_sec, boolean show_tz) {

		super(prefs, show_date, show_time, twelve, show_sec, show_tz);
	}

	/**
	 * Same as the six-flag constructor, plus the initial date.
	 */
	public UFCalendar(CalendarPrefs prefs, boolean show_date, boolean show_time, 
			boolean twelve, boolean show_sec, boolean show_tz, 
			Date date) {

		super(prefs, show_date, show_time, twelve, show_sec, show_tz, 
				date);
	}

	/**
	 * Demo driver. Recognised arguments are "metal", "windows", "motif", "macintosh" and "debug".
	 * Matching is exact and case-sensitive, and any other word is ignored.
	 */
	public static void main(String[] args) {
		//
		// Valid Look and Feel selections
		//
		final int windowsIndex = 0;
		final int motifIndex = 1;
		final int metalIndex = 2;
		final int macIndex = 3;
		// Metal is used when no look-and-feel word is given.
		int lookAndFeel = metalIndex;
		// The order must match the index constants above: windows 0, motif 1, metal 2, mac 3.
		String myLookAndFeel[] = {"com.sun.java.swing.plaf.windows.WindowsLookAndFeel", 
			"com.sun.java.swing.plaf.motif.MotifLookAndFeel",
			"javax.swing.plaf.metal.MetalLookAndFeel",
			"com.sun.java.swing.plaf.mac.MacLookAndFeel"
		};

		// Command arguments
		boolean textdebug = false;
		boolean printCredits = false;

		String filePath = "/com/syrerio/uif/controls/images/"; 
		ListResourceBundle rb = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");

		// Additional information
		String javaversion = System.getProperty("java.version");
		System.out.println("UFCalendar(main) driver; Java version " + javaversion + 
				", Swing 1.0.3\n");
		System.out.println(COPYRIGHT + "\n");

		// Arguments are read left to right, so with several look-and-feel words the last one wins.
		for(int i = 0; i < args.length; i++){
			if (args[i].equals("metal")) {
				lookAndFeel = metalIndex;
			} 
			else if(args[i].equals("windows")) {
				lookAndFeel = windowsIndex;
			}
			else if(args[i].equals("motif")) {
				lookAndFeel = motifIndex;
			}
			else if(args[i].equals("macintosh")) {
				lookAndFeel = macIndex;
			}
			else if(args[i].equals("debug")) {
				// "debug" turns on the calendar's text debug output and also prints the credits
				// block below.
				textdebug = true;
				printCredits = true;
			}
		} // end for loop

		// Prints the Credits, Patents and email entries from the calendar resource bundle.
		if (printCredits) {
			String[] credits = UFResourceLoader.getStringArray(rb, "Credits"); 
			for(int i = 0; i < credits.length; i++) {
				System.out.println(credits[i]); 
			}//end for loop
			System.out.println("\n");
			String[] patentArray = UFResourceLoader.getStringArray(rb, "Patents"); 
			for(int i = 0; i < patentArray.length; i++) {
				System.out.println(patentArray[i]); 
			}//end for loop

			System.out.println("\n" + UFResourceLoader.getString(rb, "email") + "\n");
		}

		// If the class cannot be loaded or set, the error is printed and the current look and feel
		// stays in use.
		try {
			UIManager.setLookAndFeel(myLookAndFeel[lookAndFeel]);
		} catch (Exception e) {
			System.err.println("\n\nUnsupported LookAndFeel: " + e);
		}



		CalendarPrefs prefs = new CalendarPrefs();

		// By the six-flag constructor's parameter names: show_date true, show_time false, twelve
		// true, show_sec true, show_tz true.
		ICalendar newCal = new UFCalendar(prefs,  
				true, false, true, 
				true, true 
		);

		newCal.setDebug(textdebug);
		newCal.setConstrainDate(null);

		newCal.setMultiSelect(true);

		JPanel panel = new JPanel();
		panel.add(newCal);

		// create a title for the main JFrame
		SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy GG, HH:mm z");
		// The title is the current time in the pattern above: weekday, month, day, year, era,
		// 24-hour time and zone.
		Date today = new Date();
		String title = sdf.format(today);

		JFrame frame = new JFrame(title);
		// The icon path is the image folder plus the file name from the "CalendarIcon" resource
		// entry.
		frame.setIconImage(UFImageLoader.getImage(
				filePath + UFResourceLoader.getString(rb, "CalendarIcon"), true) );
		frame.addWindowListener(new WindowAdapter() {
			// Closing the frame ends the whole JVM.
			public void windowClosing(WindowEvent e) {System.exit(0);}
		});
		// The content pane uses BorderLayout, so "Center" gives the panel all remaining space.
		frame.getContentPane().add("Center", panel);
		// pack must come before setVisible so the frame opens at the calendar's preferred size.
		frame.pack();
		frame.setVisible(true);
	}
}
