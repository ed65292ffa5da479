package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.IStringControl;
import com.syrerio.uif.controls.IStringControlGroup;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * <CODE><B>ICalendar</B></CODE> is a Swing <CODE>JPanel</CODE> that displays a calendar and supports
 * several kinds of locale data formatting.
 */
public class ICalendar extends JPanel implements BeanContextChild, ActionListener, MouseListener,
        ComponentListener, PropertyChangeListener, java.io.Serializable
{

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n(C)Copyright Acme Corp 1997,1998,1999\n(C)Copyright Orbit Systems, an Acme Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Corp";

    private JPopupMenu mCalMenu;

    private boolean isBIDI;

    private boolean fWrapped = false;

    private IStringControlGroup isCtrlGroup;

    private NoFocusButton btnArrayDOW[];// We don't want these focused
    // when clicked

    private IStringControl icArrayDOW[];

    private JComponent btnArrayDays[];

    private IStringControl icArrayDays[];

    private NoFocusButton btnMonth;

    private IStringControl icMonth;

    private JButton btnMonthUp;

    private JButton btnMonthDn;

    private NoFocusButton btnYear;

    private IStringControl icYear;

    private JButton btnYearUp;

    private JButton btnYearDn;

    /**
     * This holds the currently selected date and is also reused for month lookups, which restore
     * it afterward.
     */
    private GregorianCalendar gCal;

    /**
     * Shared by all instances and used only inside the static synchronized helpers. It uses the
     * default time zone and locale.
     */
    private static GregorianCalendar uCal = new GregorianCalendar();

    private HijriCalendar hijriCal;
    
    private HebrewCalendar hebrewCal;

    private ICalendarJapan JapanEraCal;

    private Timer tick;

    private ListResourceBundle rbCal;

    private ListResourceBundle rbJav;

    private ListResourceBundle rbSymbols;

    private ListResourceBundle rbLanguage;

    private Day today;

    private Day dConstrainDay;

    private java.util.Vector vConstrainRange;

    // Currently viewed day/month/year
    private int iViewYearGregorian;

    private int iViewMonthGregorian;

    private int iViewDayGregorian;

    private int iViewYearHebrew;

    private int iViewMonthHebrew;

    private int iSelectedDayHebrew;

    private int iViewYearHijri;

    private int iViewMonthHijri;

    private int iSelectedDayHijri;
    
    private int iTodayYear;

    private int iTodayMonth;

    private int iTodayDay;
    
    private boolean fHebrewLeap=false;
    
    private Font fntFont;

    private FontMetrics fm;

    protected PropertyChangeSupport listeners;

    private String sRClickDate = "RClickDate";

    private String sDate = "Date";

    private String sDateSelect = "DateSelect";

    private String sDateUnselect = "DateUnselect";

    private String sMonthUp = "MonthUp";

    private String sMonthDown = "MonthDown";

    private String sYearUp = "YearUp";

    private String sYearDown = "YearDown";

    public static final int ASTRONOMICAL_JULIAN_DAY_NUMBER = 0;

    public static final int ASTRONOMICAL = ASTRONOMICAL_JULIAN_DAY_NUMBER;// Not
                                                                          // yet
                                                                          // supported

    public static final int LUNAR_CHINESE = 1;

    public static final int LUNAR = LUNAR_CHINESE;// Not yet supported

    public static final int GREGORIAN_BASE = 2;

    public static final int GREGORIAN_WRAP = 3;

    public static final int GREGORIAN_ISO = 4;

    public static final int GREGORIAN_JAPANESE_KANJI = 5;

    public static final int GREGORIAN_JAPANESE_ROMAJI = 6;

    public static final int GREGORIAN_TAIWAN = 7;

    public static final int GREGORIAN = GREGORIAN_TAIWAN;

    public static final int HEBREW_HEBREW = 8;

    public static final int HEBREW_ENGLISH = 9;

    public static final int HEBREW_DIGITS = 10;

    public static final int HEBREW = 11;

    public static final int HIJRI_HIJRI = 11;

    public static final int HIJRI_ENGLISH = 12;

    public static final int HIJRI_HINDI = 13;

    public static final int HIJRI = 15;

    public static final int JULIAN_BASE = 14;// Not yet supported

    public static final int JULIAN = JULIAN_BASE;

    public static final int BUDDHIST = 15;// Not yet supported

    /**
     * All times are in milliseconds.
     */
    public static final int _SECOND = 1000;

    public static final int _MINUTE = 60 * _SECOND;

    public static final int _HOUR = 60 * _MINUTE;

    /**
     * 24 * _HOUR = 86,400,000, computed in int arithmetic. It fits, and the result is then widened
     * to long.
     */
    public static final long _DAY = 24 * _HOUR;

    public static final long _WEEK = 7 * _DAY;

    private static final int UP = 0;

    private static final int DOWN = 1;

    public static final int DAYS_IN_WK = 7;

    /**
     * Six rows are needed: a 31-day month starting in the last column spans 6 + 31 = 37 cells,
     * more than the 35 in five rows.
     */
    private static final int GREGORIAN_ROWS_OF_DAYS = 6;

    private static final int ALT_ROWS_OF_DAYS = 5;

    /**
     * The month constants are 1-based to match the iView* fields. Calendar.MONTH is 0-based.
     */
    public static final int JANUARY = 1;

    public static final int FEBRUARY = 2;

    public static final int MARCH = 3;

    public static final int APRIL = 4;

    public static final int MAY = 5;

    public static final int JUNE = 6;

    public static final int JULY = 7;

    public static final int AUGUST = 8;

    public static final int SEPTEMBER = 9;

    public static final int OCTOBER = 10;

    public static final int NOVEMBER = 11;

    public static final int DECEMBER = 12;

    /**
     * These values equal java.util.Calendar's DAY_OF_WEEK values, Sunday = 1 through Saturday = 7.
     */
    public static final int SUNDAY = 1;

    public static final int MONDAY = 2;

    public static final int TUESDAY = 3;

    public static final int WEDNESDAY = 4;

    public static final int THURSDAY = 5;

    public static final int FRIDAY = 6;

    public static final int SATURDAY = 7;

    // default for GregorianCalendar
    public static final int EARLIEST_YR = 1582;

    private static final String IMAGE_URL = "/com/syrerio/uif/controls/images/";

    private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";

    private static final String sRbSymbols = "com.syrerio.uif.Resources.CalendarSymbols";
    
    private static final String sRbLanguage= "com.syrerio.uif.Resources.LanguageResources";
    
    private static final String sRbJava= "java.text.resources.LocaleElements";

    private  IString aHindi[];

    
    private  IString aHebrew[];
    
    private  IString aDays[];

    private  IString aDOWs[];

    private  IString aMonths[];

    private IString aEras[];

    protected Hashtable hHolidays;

    private static ICalendarHoliday noHolidays[] = {};

    /**
     * The keys and values are the same Day objects.
     */
    protected Hashtable hSelectedDays;

    private BeanContext ivContext;

    private static final String PREF_GROUP_NAME = "ICalendar";

    // Default Calendar Preferences
    private CalendarPrefs cp = new CalendarPrefs();

    private static final boolean allowDefaultPopup = false;

    /**
     * Default constructor.
     *  
     */
    public ICalendar()
    {
        cp = new CalendarPrefs();
        calInit(null);
    }

    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied <CODE>BeanContext</CODE>
     * 
     * @param c <CODE>BeanContext</CODE> for this <CODE>ICalendar</CODE>
     */
    public ICalendar(BeanContext c)
    {
        cp = new CalendarPrefs();
        calInit(c);
    }

    /**
     * Only events about this calendar count. "Added" stores the new context, "Removed" clears it,
     * and any other type is ignored.
     */
    public void childStateChanged(ChildStateEvent e)
    {
        try
        {
            if (e.getSource() != this)
                return;
            if (e.getTypeName().equals("Added"))
                ivContext = e.getBeanContext();
            else if (e.getTypeName().equals("Removed"))
                ivContext = null;
            else
                return;
        } catch (Exception thr)
        {
            UFExceptionHandler.GeneralExceptionHandler(thr, true,
                    "ICalendar::childStateChanged() caught: " + thr);
        }
    }

    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied <CODE>CalendarPrefs</CODE>.
     * 
     * @param p <CODE>CalendarPrefs</CODE> for this <CODE>ICalendar</CODE>
     */
    public ICalendar(CalendarPrefs p)
    {
        cp = p;
        calInit(null);
    }

    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied <CODE>CalendarPrefs</CODE> and displaying the
     * day configured by the <CODE>Date</CODE>.
     * 
     * @param p <CODE>CalendarPrefs</CODE> for this <CODE>ICalendar</CODE>
     * @param d <CODE>Date</CODE> to display
     */
    public ICalendar(CalendarPrefs p, java.util.Date d)
    {
        // The given prefs object is used directly, not copied. Later changes the caller makes to
        // it affect this calendar.
        cp = p;
        calInit(null);
        this.setDay(DateToDay(d));
        this.fillCal(); // show the month of the date given
    }
    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied <CODE>CalendarPrefs</CODE> and displaying the
     * date configured by the <CODE>Day</CODE>.
     * 
     * @param p <CODE>CalendarPrefs</CODE> for this <CODE>ICalendar</CODE>
     * @param d <CODE>Day</CODE> to display
     */
    public ICalendar(CalendarPrefs p, Day d)
    {
        cp = p;
        calInit(null);
        this.setDay(d);
        this.fillCal(); // show the month of the date given
    }

/**
     * Constructs an <CODE>ICalendar</CODE> with the supplied popup menu enablement, holiday
     * displays, and arrow button visibility.
     * 
     * @param p <CODE>CalendarPrefs</CODE> preference parameters
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be used to navigate the
     *                <CODE>ICalendar</CODE>
     * @param ivLimitPopup whether to leave the preferences item out of the popup menu
     * @param fHolidays whether to display <CODE>Holiday</CODE>s in the <CODE>ICalendar</CODE>
     * @param ivMonthSel whether to display the <CODE>JButton</CODE>s around the current month
     * @param ivYearSel whether to display the <CODE>JButton</CODE>s around the current year
     */    
    public ICalendar(CalendarPrefs p, boolean ivPopup, boolean ivLimitPopup, boolean fHolidays, boolean ivMonthSel, boolean ivYearSel
            )
    {
        // These flags are written into the caller's prefs object, so they stay set there after
        // construction.
        cp = p;
        cp.ivPopup = ivPopup;
        cp.ivLimitPopup = ivLimitPopup;
        cp.ivMonthSel = ivMonthSel;
        cp.ivYearSel = ivYearSel;
        cp.ivHolidays = fHolidays;
        calInit(null);
    }

    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied initial date, popup menu enablement, holiday
     * displays, and arrow button visibility.
     * 
     * @param p <CODE>CalendarPrefs</CODE> preference parameters
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be used to navigate the
     *                <CODE>ICalendar</CODE>
     * @param ivLimitPopup whether to leave the preferences item out of the popup menu
     * @param fHolidays whether to display <CODE>Holiday</CODE>s in the <CODE>ICalendar</CODE>
     * @param ivMonthSel whether to display the <CODE>JButton</CODE>s around the current month
     * @param ivYearSel whether to display the <CODE>JButton</CODE>s around the current year
     * @param date <CODE>Date</CODE> to display
     */    
    public ICalendar(CalendarPrefs p, boolean ivPopup, boolean ivLimitPopup, boolean fHolidays, boolean ivMonthSel, boolean ivYearSel,
            java.util.Date date)
    {
        cp = p;
        cp.ivPopup = ivPopup;
        cp.ivLimitPopup = ivLimitPopup;
        cp.ivMonthSel = ivMonthSel;
        cp.ivYearSel = ivYearSel;
        cp.ivHolidays = fHolidays;
        calInit(null);
        this.setDate(date);
        this.fillCal(); // show the month of the date given
    }
 /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied popup menu enablement.
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be
     *                used to navigate the <CODE>ICalendar</CODE>
     */
    public ICalendar(boolean ivPopup)
    {
        // This changes the default prefs created by the field initializer before calInit reads
        // them.
        cp.ivPopup = ivPopup;
        calInit(null);
    }

    
    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied popup menu and holiday enablement.
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE>
     * @param ivHolidays whether to display <CODE>Holiday</CODE>s in the <CODE>ICalendar</CODE>
     */
    public ICalendar(boolean ivPopup, boolean ivHolidays)
    {
        cp.ivPopup = ivPopup;
        cp.ivHolidays = ivHolidays;
        calInit(null);
    }

    
    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied calendar subtype, popup menu enablement and
     * holiday displays.
     * 
     * @param ivCalSubtype Calendar subtype
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be used to navigate the
     *                <CODE>ICalendar</CODE>
     * @param ivHolidays whether to display <CODE>Holiday</CODE>s in the <CODE>ICalendar</CODE>
     */    
    public ICalendar(int ivCalSubtype, boolean ivPopup, boolean ivHolidays)
    {
        cp.ivPopup = ivPopup;
        cp.ivHolidays = ivHolidays;
        cp.ivCalSubtype = ivCalSubtype;
        calInit(null);
     }

    
    
    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied popup menu enablement and arrow button
     * visibility.
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be used to navigate the
     *                <CODE>ICalendar</CODE>
     * @param ivMonthSel whether to display the <CODE>JButton</CODE>s around the current month
     * @param ivYearSel whether to display the <CODE>JButton</CODE>s around the current year
     */
    public ICalendar(boolean ivPopup, boolean ivMonthSel, boolean ivYearSel)
    {
        cp.ivPopup = ivPopup;
        cp.ivMonthSel = ivMonthSel;
        cp.ivYearSel = ivYearSel;
        calInit(null);
     }

    
    
    /*******************************************************************************************
     * Constructs an <CODE>ICalendar</CODE> with the supplied popup menu enablement and locale.
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be
     *                used to navigate the <CODE>ICalendar</CODE>
     * @param l Current locale
     */
    public ICalendar(boolean ivPopup, java.util.Locale l)
    {
        cp = new CalendarPrefs(l);
        cp.ivPopup = ivPopup;
        calInit(null);
    }

    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied popup menu enablement and date
     * configured by the <CODE>Date</CODE>.
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be
     *                used to navigate the <CODE>ICalendar</CODE>
     * @param d <CODE>Date</CODE> to display
     */
    public ICalendar(boolean ivPopup, java.util.Date d)
    {
        cp.ivPopup = ivPopup;
        calInit(null);
        this.setDate(d);
        this.fillCal(); // show the month of the date given
    }

    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied locale and time zone
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be
     *                used to navigate the <CODE>ICalendar</CODE>
     * @param ivLimitPopup whether to leave the preferences item out of the popup menu
     * @param l Current locale
     * @param ivCalTZ Current time zone
     */
    public ICalendar(boolean ivPopup, boolean ivLimitPopup,java.util.Locale l, java.util.TimeZone ivCalTZ)
    {
        cp = new CalendarPrefs(l);
        cp.ivPopup = ivPopup;
        cp.ivLimitPopup = ivLimitPopup;
        cp.ivCalTZ = ivCalTZ;
        calInit(null);
    }
    /**
     * Constructs an <CODE>ICalendar</CODE> with the supplied date, locale,and time zone
     * 
     * @param ivPopup whether to enable a default popup <CODE>Menu</CODE> that may be
     *                used to navigate the <CODE>ICalendar</CODE>
     * 
     * @param l Current locale
     * @param d <CODE>Date</CODE> to display
     * @param ivCalTZ Current time zone
     */
    public ICalendar(boolean ivPopup, java.util.Locale l, java.util.Date d, java.util.TimeZone ivCalTZ)
    {
        cp = new CalendarPrefs(l);
        cp.ivPopup = ivPopup;
        cp.ivCalTZ = ivCalTZ;
        calInit(null);
        this.setDate(d);
        this.fillCal(); // show the month of the date given
    }

 
    
   public static void main(String argv[])
    {
        final int windowsIndex = 0;

        final int motifIndex = 1;

        final int metalIndex = 2;

        final int macIndex = 3;

        int lookAndFeel = metalIndex;

        String lookAndFeelNames[] =
        {
                "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
                "com.sun.java.swing.plaf.motif.MotifLookAndFeel",
                "javax.swing.plaf.metal.MetalLookAndFeel",
                "com.sun.java.swing.plaf.macintosh.MacintoshLookAndFeel" };

        boolean fDebug = false;

        ListResourceBundle rbCal = UFResourceLoader.getBundle(sRbCal);

        System.out.println("ICalendar(main) driver; " + "Java version "
                + System.getProperty("java.version") + ", Swing 1.0.3\n");

        System.out.println(COPYRIGHT + "\n");

        // Unknown arguments are ignored. The last look-and-feel argument wins.
        for (int i = 0; i < argv.length; ++i)
        {
            if (argv[i].equals("metal"))
            {
                lookAndFeel = metalIndex;
            }else if (argv[i].equals("windows"))
            {
                lookAndFeel = windowsIndex;
            } else if (argv[i].equals("motif"))
            {
                lookAndFeel = motifIndex;
            } else if (argv[i].equals("macintosh"))
            {
                lookAndFeel = macIndex;
            } else if (argv[i].equals("debug"))
            {
                fDebug = true;
            }
        }

        try
        {
            // If the look and feel cannot be set, the failure is printed and the current look and
            // feel stays.
            UIManager.setLookAndFeel(lookAndFeelNames[lookAndFeel]);
        } catch (Exception e)
        {
            System.err.println("\n\nUnsupported LookAndFeel: " + e);
        }

        if (fDebug)
        {
            String astrCredits[] = UFResourceLoader.getStringArray(rbCal, "Credits");
            for (int i = 0; i < astrCredits.length; i++)
                System.out.println(astrCredits[i]);
            System.out.println("\n");
        }

        // Prints the list of patents and other designations
        if (fDebug)
        {
            String astrPatents[] = UFResourceLoader.getStringArray(rbCal, "Patents");
            for (int i = 0; i < astrPatents.length; i++)
                System.out.println(astrPatents[i]);
            System.out.println("\n" + UFResourceLoader.getString(rbCal, "email") + "\n");
        }
        CalendarPrefs cp = new CalendarPrefs();
        cp.ivPopup = true;
        cp.ivShowCurrentDay = true;
        cp.ivMultiSelect = true;
        cp.ivHolidays = true;
        cp.ivDebug = fDebug;

        ICalendar calendar = new ICalendar(cp);
        
        JPanel panel = new JPanel();
        panel.add(calendar);

        // Format current date/time into string
        String defaultString = new SimpleDateFormat("EEE MMM dd yyyy GG, HH:mm z")
                .format(new java.util.Date());
        if (cp.ivDebug)
        {
            System.out.println("Creating frame");
        }
        JFrame f = new JFrame(defaultString);
        f.setIconImage(UFImageLoader.getImage(IMAGE_URL
                + UFResourceLoader.getString(rbCal, "CalendarIcon"), true));

        f.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });
        f.getContentPane().add("Center", panel);

        f.pack();
        
        f.setVisible(true);
        if (cp.ivDebug)
        {
            System.out.println("frame setVisible");
        }

       
    }

    /**
     * Adds a <CODE>PropertyChangeListener</CODE> to this <CODE>ICalendar</CODE>.
     * 
     * @param p New <CODE>PropertyChangeListener</CODE>
     */
    public void addPropertyChangeListener(java.beans.PropertyChangeListener p)
    {
        // The support object is created on the first listener. Until then no event is fired
        // anywhere.
        if (listeners == null)
            listeners = new PropertyChangeSupport(this);
        listeners.addPropertyChangeListener(p);
    }

    /**
     * Removes a particular <CODE>PropertyChangeListener</CODE> from this <CODE>ICalendar</CODE>.
     * 
     * @param p <CODE>PropertyChangeListener</CODE> to be removed
     */
    public void removePropertyChangeListener(java.beans.PropertyChangeListener p)
    {
        // Removing a listener before any was added is ignored.
        if (listeners != null)
            listeners.removePropertyChangeListener(p);
    }

    /**
     * Redraws the calendar for the month and year currently viewed.
     */
    public void update()
    {
        this.fillCal();
    }

    /**
     * Redraws the calendar for the specified year and the month currently viewed.
     * 
     * @param year
     */
    public void update(int year)
    {
        this.fillCal(year);
    }

    /**
     * Redraws the calendar for the specified month and year.
     * 
     * @param year
     * @param month
     */
    public void update(int year, int month)
    {
        this.fillCal(year, month);
    }

    /**
     * Sets the day, month and year to view from the given date. The calendar is not redrawn.
     * 
     * @param date
     *            Date used to build view
     */
    public void setDate(java.util.Date date)
    {
        this.setDay(DateToDay(date));
    }

    /**
     * This method will set the ICalendar view day, month and year to the specified day.
     * 
     * @param day
     *            Day used to build view
     */
    public void setDay(Day day)
    {
        // Only the view fields change. gCal and the display are left as they were, so getDate() is
        // unaffected until a redraw or selection.
        this.iViewYearGregorian = day.getYear();
        this.iViewMonthGregorian = day.getMonth();
        this.iViewDayGregorian = day.getMonthDay();

    }

    /**
     * This get method is used to retrieve the date that is currently selected.
     * 
     * @return TheDate The currently selected date.
     */
    public java.util.Date getDate()
    {
        // gCal holds the current time until a day is selected or goToDay runs. After that it holds
        // midnight of that day.
        if (cp.ivDebug)
        {
            System.out.println("date is " + gCal.getTime());
        }
        return gCal.getTime();
    }

    /**
     * This get method is used to retrieve the date that is currently selected.
     * 
     * @return TheDate The currently selected date.
     */
    public Day getDay()
    {
        if (cp.ivDebug)
        {
            System.out.println("date is " + gCal.getTime());
        }
        return DateToDay(gCal.getTime());
    }

    /**
     * This get method is used to retrieve the dates that are currently selected.
     * 
     * @return Vector of the currently selected dates.
     */
    public java.util.Vector getSelectedDates()
    {
        // The order of the returned dates follows Hashtable enumeration, which is unspecified and
        // not sorted.
        java.util.Vector v = new java.util.Vector();
        for (Enumeration e = hSelectedDays.elements(); e.hasMoreElements();)
        {
            v.addElement(DayToDate((Day) e.nextElement()));
        }
        return v;
    }

    /**
     * This returns the live table, not a copy. Changes the caller makes here change what
     * fillGregorian highlights on the next redraw.
     */
    public Hashtable getSelectedDays()
    {
        return hSelectedDays;
    }

    /**
     * This method will set the selected dates in a Vector.
     * 
     * @param v
     *            Vector of java.util.Date objects
     */
    public void setSelectedDates(java.util.Vector v)
    {
        // A null Vector changes nothing, neither the selection nor the display. An empty Vector
        // clears the selection and redraws.
        Hashtable h = new Hashtable();
        if (v != null)
        {
            for (Enumeration e = v.elements(); e.hasMoreElements();)
            {
                java.util.Date d = (java.util.Date) e.nextElement();
                Day d1 = DateToDay(d);
                h.put(d1, d1);
            }
            updateSelectedDays(h);
        }
    }

    /**
     * This method will set the selected days. It does not refill the display table.
     * 
     * @param h
     *            Hashtable of Day objects
     */
    public void setSelectedDays(Hashtable h)
    {
        // The table is cleared before filling, so passing null leaves no day selected. The display
        // is not redrawn.
        hSelectedDays.clear();
        if (h != null)
        {
            for (Enumeration e = h.elements(); e.hasMoreElements();)
            {
                Day d = (Day) e.nextElement();
                // Each Day is cloned, so the caller can change its own Day objects afterward
                // without changing the selection.
                Day tmpDay=(Day)d.clone();
                if (dConstrainDay != null)
                {
                    // The rule is "on or after the constraint day". Earlier days are dropped
                    // without any error.
                    if (DayToDate(d).after(DayToDate(dConstrainDay)) || d.equals(dConstrainDay))
                    {
                        hSelectedDays.put(tmpDay, tmpDay);
                    }
                } else
                {
                    hSelectedDays.put(tmpDay, tmpDay);
                }
            }
        }
    }

    /**
     * This method will set the selected days and refill the display table.
     * 
     * @param h
     *            Hashtable of Day objects
     */
    public void updateSelectedDays(Hashtable h)
    {
        setSelectedDays(h);
        update();
    }

    /**
     * This method will toggle the selection of the given date.
     * 
     * @param d1
     *            Date to set
     */
    public void setSelectedDate(java.util.Date d1)
    {
        setSelectedDay(DateToDay(d1));
    }

    /**
     * This method will toggle the selection of a Day object, respecting the constraint day.
     * 
     * @param d1
     *            Day to set
     */
    public void setSelectedDay(Day d1)
    {
        // Selection toggles: picking a selected day clears it. In single-select mode any other
        // selection is dropped first. Days before the constraint day are ignored without notice,
        // and nothing is redrawn.
        boolean fValid = false;
        boolean fClear = false;
        if (dConstrainDay != null)
        {
            if (d1.afterOrEqual(dConstrainDay))
                fValid = true;
        } else
        {
            fValid = true;
        }
        if (fValid)
        {
            if (!cp.ivMultiSelect)
            {
                // Hashtable.contains looks at values, not keys. Every entry is stored as (day,
                // day), so this gives the same answer as containsKey. It depends on Day.equals and
                // hashCode comparing by date.
                if (hSelectedDays.contains(d1))
                {
                    fClear = true;
                    hSelectedDays.clear();
                } else
                {
                    hSelectedDays.clear();
                    // gCal follows the newly selected day, so getDate() returns it. Clearing a day
                    // leaves gCal where it was.
                    gCal.setTime(DayToDate(d1));
                    hSelectedDays.put(d1, d1);
                }
            } else
            {
                if (hSelectedDays.contains(d1))
                {
                    fClear = true;
                    hSelectedDays.remove(d1);
                } else
                {
                    gCal.setTime(DayToDate(d1));
                    hSelectedDays.put(d1, d1);
                }
            }
        }
    }

    /**
     * This method will set the selected date and refresh the calendar.
     * 
     * @param d1
     *            Day to set
     */
    public void updateSelectedDay(Day d1)
    {
        this.setSelectedDay(d1);
        this.update();
    }

    /**
     * This method will set the current year to view.
     * 
     */
    public void setYear(int iYear)
    {
        // The year must be EARLIEST_YR or later. The display is not redrawn.
        if (iYear >= EARLIEST_YR)
        {
            iViewYearGregorian = iYear;
        } else
        {
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));
        }
    }

    /**
     * This method will set the current year to view and redraw the table.
     * 
     */
    public void updateYear(int iYear)
    {
        if (iYear >= EARLIEST_YR)
        {
            iViewYearGregorian = iYear;
            this.update();
        } else
        {
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));
        }
    }

    /**
     * This get method is used to retrieve the year that is currently displayed.
     * 
     * @return iViewYear The currently selected year.
     */
    public int getYear()
    {
        return iViewYearGregorian;
    }

    /**
     * This method will set the current month to view
     *  
     */
    public void setMonth(int iMonth)
    {
        // Months here are 1-based (JANUARY = 1), unlike Calendar.MONTH.
        if ((iMonth >= JANUARY) && (iMonth <= DECEMBER))
        {
            iViewMonthGregorian = iMonth;
        } else
        {
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));
        }
    }

    /**
     * This method will set the current month to view and update the control
     *  
     */
    public void updateMonth(int iMonth)
    {
        if ((iMonth >= JANUARY) && (iMonth <= DECEMBER))
        {
            iViewMonthGregorian = iMonth;
            this.update();
        } else
        {
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));
        }
    }

    /**
     * This get method is used to retrieve the month that is currently displayed. January is
     * month 1 and December is month 12.
     * 
     * @return iViewMonth The month that is currently displayed.
     */
    public int getMonth()
    {
        return iViewMonthGregorian;
    }

    /**
     * This accessor method returns whether multiple days may be selected
     */

    public boolean isMultiSelect()
    {
        return cp.ivMultiSelect;
    }

    /**
     * This method will set whether multiple days may be selected and clears the selection
     */
    public void setMultiSelect(boolean t)
    {
        cp.ivMultiSelect = t;
        // The table is cleared, not replaced, so one obtained from getSelectedDays() stays live.
        hSelectedDays.clear();
    }

    /**
     * This method displays the month for a specified Date.
     *@param d
     */
    public void goToDate(java.util.Date d)
    {
        goToDay(DateToDay(d));
    }

    /**
     * This method displays the month for a specified Day.
     */
    public void goToDay(Day day)
    {
        // A null day is ignored. Otherwise the view and gCal both move to the day, so getDate()
        // returns it too.
        if (day != null)
        {
            iViewYearGregorian = day.getYear();
            iViewMonthGregorian = day.getMonth();
            iViewDayGregorian = day.getMonthDay();
            gCal.setTime(DayToDate(day));
            this.fillCal();
        }
    }

    /**
     * Apply the specified time zone to this ICalendar.
     * 
     * @param tz The time zone to use
     */
    public void setTimeZone(java.util.TimeZone tz)
    {
        // Only the preference is stored. gCal and the Hijri and Hebrew calendars keep the zone
        // they were built with in calInit.
        cp.ivCalTZ = tz;
    }

    /**
     * Retrieve the time zone being used by this ICalendar.
     * 
     */
    public java.util.TimeZone getTimeZone()
    {
        return cp.ivCalTZ;
    }

    /**
     * Placeholder for retrieving the time from an NTP server; currently returns the local time.
     */
    private Date getTimeFromNTPServer(URL location)
    {
        System.out.println("Not yet implemented - return value untrusted");
        return (new java.util.Date());

    }

    /**
     * Placeholder for retrieving the day from an NTP server; currently returns the local day.
     */
    private Day getDayFromNTPServer(URL location)
    {
        System.out.println("Not yet implemented - return value untrusted");
        return (DateToDay(new java.util.Date()));

    }

    /**
     * This method is used to retrieve an auspicious date.
     */
    private java.util.Date getNextAuspiciousDate(int dateSystem, Locale l, java.util.Date d)
    {

        return (DayToDate(getNextAuspiciousDay(dateSystem, l, DateToDay(d))));

    }

    /**
     * Placeholder for retrieving an auspicious day; currently returns the given day unchanged.
     */
    private Day getNextAuspiciousDay(int dateSystem, Locale l, Day d1)
    {
        System.out.println("Not yet implemented - return value untrusted");
        return d1;
    }

    /**
     * This method is used to retrieve the locale that controls the language and display content
     * for the International Calendar.
     * 
     * @return the current locale
     */
    public Locale getLanguage()
    {
        return cp.ivLanguage;
    }

    /**
     * This method is used to set the language locale for the International Calendar. It resets the
     * first day of the week and minimal days in the first week from that locale, reloads the names
     * for the current calendar subtype and redraws the calendar.
     * 
     * @param lLanguage
     */
    public void setLanguage(Locale lLanguage)
    {
        cp.ivLanguage = lLanguage;
        // The new gCal keeps the date and time zone of the previous one, so getDate() is
        // unchanged. This overrides any value set through setFirstDayOfWeek or
        // setMinDaysInFirstWeek.
        Date held = gCal.getTime();
        gCal=new GregorianCalendar(cp.ivCalTZ, cp.ivLanguage);
        gCal.setTime(held);
        cp.ivFirstDayOfWeek = gCal.getFirstDayOfWeek();
        // Calendar numbers Sunday as 1, but ivFirstDayOfWeek is kept 0-based. That lets it index
        // aDOWs and match the Integer indexes in ivWeekend. Example: Monday (2) is stored as 1.
        cp.ivFirstDayOfWeek--;
        cp.ivMinFirstDaysInWeek = gCal
                .getMinimalDaysInFirstWeek();
        setType(cp.ivCalSubtype);
        this.fillCal();
    }

    /**
     * This method is used to connect a locale used for formatting the date.
     * 
     * @param cLocale
     */
    public void setDataFormat(Locale cLocale)
    {
        cp.ivCalLocale = cLocale;
        cp.ivFormalDateFormat = (java.text.SimpleDateFormat) java.text.DateFormat
                .getDateInstance(java.text.DateFormat.MEDIUM, cp.ivCalLocale);
        cp.ivInformalDateFormat = (java.text.SimpleDateFormat) java.text.DateFormat
                .getDateInstance(java.text.DateFormat.SHORT, cp.ivCalLocale);
        // Like setLanguage, this replaces gCal, keeping its date and zone, and resets the week
        // settings from the locale. The holidays of the new locale are loaded on the next fill.
        Date held = gCal.getTime();
        gCal=new GregorianCalendar(cp.ivCalTZ, cp.ivCalLocale);
        gCal.setTime(held);
        hHolidays = null;
        cp.ivFirstDayOfWeek = gCal.getFirstDayOfWeek();
        cp.ivFirstDayOfWeek--;
        cp.ivMinFirstDaysInWeek = gCal
                .getMinimalDaysInFirstWeek();
        this.fillCal();
    }

    /**
     * This method is used to retrieve the locale used for formatting the date.
     * 
     * @return the current locale
     */
    public Locale getDataFormat()
    {
        return cp.ivCalLocale;
    }

    /**
     * This method is used to set the sub type of calendar for the International Calendar and
     * loads the day, month and era names for it.
     * 
     * @param cSubType
     *            Calendar subType
     */
    public void setType(int cSubType)
    {       
        // Only the Gregorian subtypes read from the Java locale bundle and allow abbreviations.
        // The other subtypes load fixed symbol arrays from rbSymbols and set ivAbbAllowed to
        // false, so later setAbbreviated* calls store false.
        switch (cSubType)
        {            
        case GREGORIAN_BASE:
        case GREGORIAN_WRAP:
        case GREGORIAN_ISO:
            rbJav=new DateFormatSymbolsBundle(cp.ivLanguage);            
            aEras= IString.stringToIString(UFResourceLoader.getStringArray(rbJav,"Eras"));
            cp.ivAbbAllowed = true;
            String asDays[];
            if (cp.ivAbbDays)
            {
                asDays = UFResourceLoader.getStringArray(rbJav, "DayAbbreviations");
            } else
            {
                asDays = UFResourceLoader.getStringArray(rbJav, "DayNames");
            }
            aDOWs = IString.stringToIString(asDays);
            String asMonths[];
            if (cp.ivAbbMonths)
            {
                asMonths = UFResourceLoader.getStringArray(rbJav, "MonthAbbreviations");
            } else
            {
                asMonths = UFResourceLoader.getStringArray(rbJav, "MonthNames");
            }
            aMonths = IString.stringToIString(asMonths);
            break;
        case GREGORIAN_JAPANESE_KANJI:
        case GREGORIAN_JAPANESE_ROMAJI:
            // The Japanese subtypes leave aEras as it was. The era text comes from ICalendarJapan
            // in fillGregorian.
            cp.ivAbbAllowed = false;
            aDOWs = UFResourceLoader.getIStringArray(rbSymbols,"JapanDays");
            aMonths = UFResourceLoader.getIStringArray(rbSymbols,"JapanMonths");                        
            break;
        case HEBREW_HEBREW:
        case HEBREW_ENGLISH:
        case HEBREW_DIGITS:
            cp.ivAbbAllowed = false;
            aEras = UFResourceLoader.getIStringArray(rbSymbols,"HebrewEras");
            aDOWs = UFResourceLoader.getIStringArray(rbSymbols,"HebrewDays");
            aMonths = UFResourceLoader.getIStringArray(rbSymbols,"HebrewMonths");
            aHebrew=UFResourceLoader.getIStringArray(rbSymbols,"HebrewDaysOfMonth");
            break;
        case HIJRI_HIJRI:
        case HIJRI_ENGLISH:
        case HIJRI_HINDI:
            cp.ivAbbAllowed = false;
            aEras = UFResourceLoader.getIStringArray(rbSymbols,"HijriEras");
            aDOWs = UFResourceLoader.getIStringArray(rbSymbols,"HijriDays");
            aMonths = UFResourceLoader.getIStringArray(rbSymbols,"HijriMonths");
            aHindi = UFResourceLoader.getIStringArray(rbSymbols,"ArabicIndicDigits");
            break;
        // An unknown subtype keeps the current names but is still stored as the subtype below.
        default:
        }
        cp.ivCalSubtype = cSubType;
    }

    
    /**
     * This method is used to retrieve the object(Calendar Properties) that controls the appearance
     * for the International Calendar.
     * 
     * @return the current calendar properties
     */
    public CalendarPrefs getCalendarPrefs()
    {
        return cp;
    }

    /**
     * This method is used to set the preference object (Calendar Properties) that controls the
     * appearance of the International Calendar.
     * 
     * @param p
     */
    public void setCalendarPrefs(CalendarPrefs p)
    {
        cp = p;
    }

    /**
     * This method is used to retrieve the calendar type from the preferences.
     * 
     * @return the current type
     */
    public int getCalendarType()
    {
        // This is ivCalType, which is a separate preference from the ivCalSubtype used for
        // drawing.
        return cp.ivCalType;
    }

    /**
     * This method is used to retrieve the first day of the week, where 0 is the first entry of
     * the day names.
     * 
     * @return firstDay value
     */
    public int getFirstDayOfWeek()
    {
        return cp.ivFirstDayOfWeek;
    }

    /**
     * This method is used to set the first day of the week for the International Calendar and
     * redraws it.
     * 
     * @param starting_day_of_week
     * 
     * @exception IllegalArgumentException
     *                if (starting_day_of_week is >= 7)
     */
    public void setFirstDayOfWeek(int starting_day_of_week)
    {
        // The value indexes aDOWs and is wrapped at 7 in fillGregorian. Values of 7 or more are
        // rejected.
        if (starting_day_of_week >= DAYS_IN_WK)
        {
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));
        } else
        {
            cp.ivFirstDayOfWeek = starting_day_of_week;
            this.fillCal();
        }
    }

    /**
     * This method is used to retrieve the minimum number of days in the first week.
     * 
     * 
     * @return minDaysInFirstWeek value
     */
    public int getMinDaysInFirstWeek()
    {
        return cp.ivMinFirstDaysInWeek;
    }
 
    /**
     * This method is used to set the minimum days in the first week for the International Calendar
     * and redraws it.
     * 
     * 
     * @param minimal_days_in_first_wk
     *            Starting Value
     * 
     * @exception IllegalArgumentException
     *                if (minimal_days_in_first_week is < 1 or > 7)
     */
    public void setMinDaysInFirstWeek(int minimal_days_in_first_wk)
    {
        if (minimal_days_in_first_wk > DAYS_IN_WK || minimal_days_in_first_wk < 1)
        {
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));
        } else
        {
            cp.ivMinFirstDaysInWeek = minimal_days_in_first_wk;
            this.fillCal();
        }
    }

    /**
     * This method is used to retrieve a Vector of Integer day indexes (0-6) that are considered
     * part of the weekend.
     * 
     * @return Vector
     */
    public Vector getWeekend()
    {
        return cp.ivWeekend;
    }

    /**
     * This method is used to set a Vector of Integer day indexes (0-6) that are considered part
     * of the weekend.
     * 
     * @param wE The weekend day indexes
     */
    public void setWeekEnd(Vector wE)
    {
        if (wE != null)
        {
            cp.ivWeekend = wE;
        } else
        {
            // With no Vector given, an empty one is used, so no header is shaded as weekend. The
            // argument is the capacity, not the contents.
            cp.ivWeekend = new Vector(DAYS_IN_WK);
        }
        this.fillCal();
    }

   
    
    /**
     * This method is used to retrieve whether the ICalendar displays full or abbreviated day
     * names.
     * 
     * @return Boolean
     */
    public boolean getAbbreviatedDays()
    {
        return cp.ivAbbDays;
    }

    /**
     * This method is used to set abbreviated day names on the ICalendar, when the calendar
     * type allows abbreviations.
     * 
     * @param val
     */
    public void setAbbreviatedDays(boolean val)
    {
        rbJav = new DateFormatSymbolsBundle(cp.ivLanguage);   
        // Abbreviations are used only when the current subtype allows them. Otherwise the
        // preference ends up false, and a subtype without abbreviations keeps its own names.
        if ((val) && (cp.ivAbbAllowed))
        {
            aDOWs = IString.stringToIString(UFResourceLoader.getStringArray(rbJav, "DayAbbreviations"));
            cp.ivAbbDays=true;
        } else
        {
            if (cp.ivAbbAllowed)
                aDOWs = IString.stringToIString(UFResourceLoader.getStringArray(rbJav, "DayNames"));
            cp.ivAbbDays=false;
        }
        this.fillCal();
    }   
    /**
     * This method is used to retrieve whether the ICalendar displays abbreviated month names.
     * 
     * @return Boolean
     */
    public boolean getAbbreviatedMonths()
    {
        return cp.ivAbbMonths;
    }

    /**
     * This method is used to set abbreviated month names on the ICalendar, when the calendar
     * type allows abbreviations.
     * 
     * @param val
     */
    public void setAbbreviatedMonths(boolean val)
    {
        rbJav = new DateFormatSymbolsBundle(cp.ivLanguage);   
        if ((val) && (cp.ivAbbAllowed))
        {
            aMonths = IString.stringToIString(UFResourceLoader.getStringArray(rbJav, "MonthAbbreviations"));
            cp.ivAbbMonths=true;
        } else
        {
            if (cp.ivAbbAllowed)
                aMonths = IString.stringToIString(UFResourceLoader.getStringArray(rbJav, "MonthNames"));
            cp.ivAbbMonths=false;
        }
        this.fillCal();
    }
    /**
     * This method is used to set Debugging on dumping messages to stdout.
     * 
     * @param debug
     */
    public void setDebug(boolean debug)
    {
        cp.ivDebug = debug;
        if (cp.ivDebug)
        {
            System.out.println("\nDebugging on\n");
        }
    }

    /**
     * This method will get the current constrained date
     * 
     * 
     * @return Date used to constrain other dates
     */
    public Date getConstrainDate()
    {
        // Null while no constraint is set.
        return dConstrainDay == null ? null : DayToDate(dConstrainDay);
    }

    /**
     * This method will set a date to be a constraint of dates
     * 
     * 
     * @param dConstrainDate Date to use to constrain other dates
     */

    public void setConstrainDate(java.util.Date dConstrainDate)
    {
        // A null date removes the constraint.
        setConstrainDay(dConstrainDate == null ? null : DateToDay(dConstrainDate));
    }

    /**
     * This method will set a Day to be a constraint of dates
     * 
     * 
     * @param dConstrainDay
     *            Day object to use to constrain other dates.
     */
    public void setConstrainDay(Day dConstrainDay)
    {
        // Days already selected before the constraint day are dropped, as setSelectedDays does.
        // The display is not redrawn.
        this.dConstrainDay = dConstrainDay;
        setSelectedDays((Hashtable) hSelectedDays.clone());
    }

    /**
     * This method is used to set the foreground color on the ICalendar.
     * 
     * @param fCol
     */
    public void setForeColor(Color fCol)
    {
        // The color setters only store the preference. The new color shows on the next fillCal.
        this.cp.ivClrForeGround = fCol;
    }

    /**
     * This method is used to set the background color on the ICalendar.
     * 
     * @param bCol
     */
    public void setBackColor(Color bCol)
    {
        this.cp.ivClrBackGround = bCol;
    }

    /**
     * This method is used to set the background color of selected days.
     * 
     * @param slBackColor
     */
    public void setSelectedDayColor(Color slBackColor)
    {
        this.cp.ivClrSelectedDay = slBackColor;
    }

    /**
     * This method is used to set the background color of the current day.
     * 
     * @param curBackColor
     */
    public void setCurrentDayColor(Color curBackColor)
    {
        this.cp.ivClrCurrentDay = curBackColor;
    }

    /**
     * A method for setting the color which holidays should be drawn in
     * 
     * @param hCol the new holiday color
     */
    public void setHolidayColor(Color hCol)
    {
        this.cp.ivClrHoliday = hCol;
    }

    /**
     * A method for setting the color which weekends should be drawn in
     * 
     * @param wCol the new weekend color
     */
    public void setWeekendDayColor(Color wCol)
    {
        this.cp.ivClrWeekend = wCol;
    }

    /**
     * A method for determining which font name is set
     * 
     * @return current font name
     */
    public String getCalFont()
    {
        return cp.ivFont;
    }

    /**
     * A method for setting which font name is used
     * 
     * @param font
     *            font name
     */
    public void setCalFont(String font)
    {
        // The font is read only in calInit, when the buttons are built. Changing it afterward does
        // not affect an existing calendar.
        cp.ivFont = font;
    }

    /**
     * This method get which font size is currently used.
     * 
     * @return int font size
     */
    public int getFontPointSize()
    {
        return cp.ivFontPoints;
    }

    /**
     * This method is used to set the font size.
     * 
     * @param size point size of font
     */
    public void setFontPointSize(int size)
    {
        cp.ivFontPoints = size;
    }

    public void mousePressed(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            // mCalMenu stays null until buildMenu or addDayButtonMenu creates it, so this is
            // skipped otherwise.
            if (cp.ivPopup && mCalMenu != null)
                mCalMenu.show(e.getComponent(), e.getX(), e.getY());
            if (((JButton) e.getComponent()).getName() == null)
            {
                // Do nothing
                return;
            }
            // iTemp stays 0 when the name does not parse, so the debug message then shows 0.
            int iTemp = 0;
            java.util.Date dClick;
            try
            {
                iTemp = Integer.parseInt(((JButton) e.getComponent()).getName());
                dClick = DayToDate(viewedDay(iTemp));

                // With no listener ever added there is no support object, so right-clicks only
                // show the popup.
                if (listeners == null)
                    return;
                // The old value is always null, so PropertyChangeSupport fires on every
                // right-click, even on the same date twice.
                listeners.firePropertyChange(sRClickDate, null, dClick);
            } catch (NumberFormatException ex)
            {
                if (cp.ivDebug)
                {
                    System.out.println("Bad click item passed no action taken ->" + iTemp);
                }
            } catch (Exception thr)
            {
                UFExceptionHandler.GeneralExceptionHandler(thr, true,
                        "ICalendar::mousePressed( ) caught: " + thr);
            }
        }
    }

    /**
     * Which of press or release counts as the popup trigger depends on the platform. Both handlers
     * therefore do the same work, and only the one whose isPopupTrigger() is true acts.
     */
    public void mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            if (cp.ivPopup && mCalMenu != null)
                mCalMenu.show(e.getComponent(), e.getX(), e.getY());
            if (((JButton) e.getComponent()).getName() == null)
            {
                // Do nothing
                return;
            }
            int iTemp = 0;
            java.util.Date dClick;
            try
            {
                iTemp = Integer.parseInt(((JButton) e.getComponent()).getName());
                dClick = DayToDate(viewedDay(iTemp));

                if (listeners == null)
                    return;
                listeners.firePropertyChange(sRClickDate, null, dClick);
            }catch (NumberFormatException ex)
            {
                if (cp.ivDebug)
                {
                    System.out.println("Bad click item passed no action taken ->" + iTemp);
                }
            } catch (Exception thr)
            {
                UFExceptionHandler.GeneralExceptionHandler(thr, true,
                        "ICalendar::mousePressed( ) caught: " + thr);
            }
        }
    }

    public void mouseClicked(MouseEvent e)
    {

    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void componentResized(java.awt.event.ComponentEvent e)
    {
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    public BeanContext getBeanContext()
    {
        return ivContext;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        try
        {
            if ((e.getPropertyName().equals(sDate))
                    || (e.getPropertyName().equals(sDateSelect)))
            {
                this.goToDay(DateToDay((java.util.Date) e.getNewValue()));
            }
            if (e.getPropertyName().equals("DataFormat"))
            {
                Locale l = (java.util.Locale) e.getNewValue();
                // A null locale is ignored. A value of another type fails the cast and goes to the
                // exception handler.
                if (l != null)
                    this.setDataFormat(l);
            }
            if (e.getPropertyName().equals("Language"))
            {
                Locale l = (java.util.Locale) e.getNewValue();
                if (l != null)
                    this.setLanguage(l);
            }

        } catch (Exception thr)
        {
            UFExceptionHandler.GeneralExceptionHandler(thr, true,
                    "ICalendar::propertyChange( ) caught: " + thr);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        Object src = e.getSource();

        // Commands are compared by reference. This matches only because buildArrowButton receives
        // these same string literals, and literals are interned. A command built at runtime would
        // fall through to the day-button branch.
        if (cmd == "BTN_MONTH_DN")
        {
            switch (cp.ivCalSubtype)
            {
                case GREGORIAN_BASE:
                case GREGORIAN_WRAP:
                case GREGORIAN_ISO:
                case GREGORIAN_TAIWAN:
                case GREGORIAN_JAPANESE_KANJI:
                case GREGORIAN_JAPANESE_ROMAJI:                    
                    // January steps back to December of the previous year. This path has no lower
                    // bound on the year.
                    if (iViewMonthGregorian == JANUARY)
                    {
                        iViewMonthGregorian = DECEMBER;
                        --iViewYearGregorian;
                    } else
                    {
                        --iViewMonthGregorian;
                    }
                    break;
                default:
                    // The Hijri and Hebrew types step their own months.
                    stepLunarView(Calendar.MONTH, -1);
                    break;
              }          
            this.fillCal();
            return;
        } else if (cmd == "BTN_MONTH_UP")
        {
            switch (cp.ivCalSubtype)
            {
                case GREGORIAN_BASE:
                case GREGORIAN_WRAP:
                case GREGORIAN_ISO:
                case GREGORIAN_JAPANESE_KANJI:
                case GREGORIAN_JAPANESE_ROMAJI:
                case GREGORIAN_TAIWAN:
                    if (iViewMonthGregorian == DECEMBER)
                    {
                        iViewMonthGregorian = JANUARY;
                        ++iViewYearGregorian;
                    } else
                    {
                        ++iViewMonthGregorian;
                    }
                    break;
                default:
                    // The Hijri and Hebrew types step their own months.
                    stepLunarView(Calendar.MONTH, 1);
                    break;
            }
            this.fillCal();
            return;
        } else if (cmd == "BTN_YEAR_UP")
        {
            if (lunarView() != null)
                stepLunarView(Calendar.YEAR, 1);
            else
                iViewYearGregorian++;
            this.fillCal();
            return;
        } else if (cmd == "BTN_YEAR_DN")
        {
            if (lunarView() != null)
                stepLunarView(Calendar.YEAR, -1);
            else
                iViewYearGregorian--;
            // The decrement is undone at EARLIEST_YR, so the year never drops below 1582 from this
            // button.
            if (iViewYearGregorian < EARLIEST_YR)
            {
                iViewYearGregorian++;
            }
            this.fillCal();
            return;
        }

        // Menu items must be tested before the generic JComponent branch below. A JMenuItem is
        // also a JComponent and would otherwise be treated as a day button.
        if (src instanceof javax.swing.JMenuItem)
        {
            javax.swing.JMenuItem mi = (javax.swing.JMenuItem) src;
            // These names come from setName calls in buildMenu. The calendar-type item names come
            // from the rbCal "calendarType" arrays, so the resource values must match these
            // literals exactly.
            if (mi.getName().equals("goToToday"))
            {
                // Today, in the calendar's zone and locale.
                this.goToDay(new Day(new GregorianCalendar(cp.ivCalTZ, cp.ivCalLocale)));
                return;
            } else if (mi.getName().equals("setDate"))
            {
                Frame f = new JFrame();
                String title = UFResourceLoader.getString(rbCal, "SetDateTitle");
                f.setIconImage(UFImageLoader.getImage(IMAGE_URL
                        + UFResourceLoader.getString(rbCal, "CalendarIcon"), true));
                // The dialog reports back through propertyChange, which moves the view to the
                // chosen date.
                SetDateDialog d = new SetDateDialog(cp, title, f, ivContext);
                d.addPropertyChangeListener(this);
                d.show();
                return;
            
            } else if (mi.getName().equals("GregorianStandard"))
            {
                cp.ivCalSubtype = GREGORIAN_BASE;
                setType(cp.ivCalSubtype);
                this.fillCal();
                return;
            } else if (mi.getName().equals("GregorianJapaneseKanji"))
            {
                cp.ivCalSubtype = GREGORIAN_JAPANESE_KANJI;
                setType(cp.ivCalSubtype);
                // The field is switched first, so the texts fillCal sets are the ones shown.
                isCtrlGroup.setVisibleField(IStringControl.BASE_FIELD);
                this.fillCal();
                return;
            } else if (mi.getName().equals("GregorianJapaneseRomaji"))
            {
                cp.ivCalSubtype = GREGORIAN_JAPANESE_ROMAJI;
                setType(cp.ivCalSubtype);
                // The field is switched first, so the texts fillCal sets are the ones shown.
                isCtrlGroup.setVisibleField(IStringControl.ALT_FIELD);
                this.fillCal();
                return;
            } else if (mi.getName().equals("HijriStandard"))
            {
               // When this subtype is already active, only the visible field of the string
               // controls changes and the names are not reloaded.
               if (cp.ivCalSubtype==HIJRI_HIJRI)
                {
                    isCtrlGroup.setVisibleField(IStringControl.BASE_FIELD);
                    this.fillCal(); // the view sets the texts of its type
                    return;
                } else{
                cp.ivCalSubtype = HIJRI_HIJRI;
                setType(HIJRI_HIJRI);
                this.fillCal();
                }
                return;
            } else if (mi.getName().equals("HijriTransliterated"))
            {
               if (cp.ivCalSubtype==HIJRI_ENGLISH)
                {
                    isCtrlGroup.setVisibleField(IStringControl.SORT_FIELD);
                    this.fillCal(); // the view sets the texts of its type
                    return;
                } else{
                cp.ivCalSubtype = HIJRI_ENGLISH;
                setType(HIJRI_ENGLISH);
                this.fillCal();
                }
                return;
            } else if (mi.getName().equals("HijriIndic"))
            {
               if (cp.ivCalSubtype==HIJRI_HINDI)
                {
                    isCtrlGroup.setVisibleField(IStringControl.ALT_FIELD);
                    this.fillCal(); // the view sets the texts of its type
                    return;
                } else{
                cp.ivCalSubtype = HIJRI_HINDI;
                setType(HIJRI_HINDI);
                this.fillCal();
                }
                return;
            }else if (mi.getName().equals("HebrewStandard"))
            {
               if (cp.ivCalSubtype==HEBREW_HEBREW)
                {
                    isCtrlGroup.setVisibleField(IStringControl.BASE_FIELD);
                    this.fillCal(); // the view sets the texts of its type
                    return;
                } else{
                cp.ivCalSubtype = HEBREW_HEBREW;
                setType(HEBREW_HEBREW);
                this.fillCal();
                }
                return;
            } else if (mi.getName().equals("HebrewTransliterated"))
            {
               if (cp.ivCalSubtype==HEBREW_ENGLISH)
                {
                    isCtrlGroup.setVisibleField(IStringControl.SORT_FIELD);
                    this.fillCal(); // the view sets the texts of its type
                    return;
                } else{
                cp.ivCalSubtype = HEBREW_ENGLISH;
                setType(HEBREW_ENGLISH);
                this.fillCal();
                }
                return;
            } else if (mi.getName().equals("HebrewDigits"))
            {
               if (cp.ivCalSubtype==HEBREW_DIGITS)
                {
                    isCtrlGroup.setVisibleField(IStringControl.ALT_FIELD);
                    this.fillCal(); // the view sets the texts of its type
                    return;
                } else{
                cp.ivCalSubtype = HEBREW_DIGITS;
                setType(HEBREW_DIGITS);
                this.fillCal();
                }
                return;
            } else if (mi.getName().equals("calendarPreferences"))
            {
                String title = UFResourceLoader.getString(rbCal, "CalendarPreferencesTitle");
                (new ICalendarPrefsDialog(this, title, JOptionPane.getFrameForComponent(this))).show();
                return;
            }
            // Any other menu item is not a day button.
            return;
        }
        // Any other JComponent source is taken to be a day button. Its name must then be a plain
        // day number, or parseInt in handleDayPressed throws.
        if (src instanceof JComponent)
        {
            handleDayPressed((JComponent) src);
            return;
        }

    }

    // private methods

    private void calInit(BeanContext c)
    {
        this.setName("InternationalCalendar");
        try
        {
            // Registering with the context lets Date, DateSelect, DataFormat and Language events
            // from it reach propertyChange.
            if (c != null)
            {
                ivContext = c;
                BeanContextHelper.addPropertyChangeListener(ivContext, this);
            } else
            {
                ivContext = null;
            }
            isCtrlGroup = new IStringControlGroup();

            // The BiDi list is read from the bundle for ivLanguage but matched against
            // ivCalLocale, which must not be null.
            isBIDI = getBiDiLanguage(cp.ivCalLocale);
            rbCal = UFResourceLoader.getBundle(sRbCal, cp.ivLanguage);
            rbSymbols = UFResourceLoader.getBundle(sRbSymbols, cp.ivLanguage);
            rbLanguage = UFResourceLoader.getBundle(sRbLanguage, cp.ivLanguage);
            rbJav = new DateFormatSymbolsBundle(cp.ivLanguage);
            String asMonths[];
            if (cp.ivAbbAllowed && cp.ivAbbMonths)
            {
                asMonths = UFResourceLoader.getStringArray(rbJav, "MonthAbbreviations");
            } else
            {
                asMonths = UFResourceLoader.getStringArray(rbJav, "MonthNames");
            }
            aMonths = IString.stringToIString(asMonths);
            String asDays[];
            if (cp.ivAbbAllowed && cp.ivAbbDays)
            {
                asDays = UFResourceLoader.getStringArray(rbJav, "DayAbbreviations");
            } else
            {
                asDays = UFResourceLoader.getStringArray(rbJav, "DayNames");
            }
            aDOWs = IString.stringToIString(asDays);
            // Load the holidays for this locale into hHolidays table
            if (cp.ivHolidays)
            {
                // fillCal loads them again when the locale changes or holidays are turned on later.
                hHolidays = new ICalendarHoliday().getHolidays(cp.ivCalLocale);
            }

            //set the global calendar
            gCal =new GregorianCalendar(cp.ivCalTZ, cp.ivCalLocale);
            hSelectedDays = new Hashtable();
            // With ivConstrain set and no constraint given, days before today cannot be selected.
            if (dConstrainDay == null && cp.ivConstrain)
                setConstrainDay(new Day(gCal));
            //view year. month, day will be changed internally      
            iViewYearGregorian = gCal.get(Calendar.YEAR);            
            // Calendar.MONTH is 0-based. Adding 1 matches JANUARY = 1 and the other month
            // constants.
            iViewMonthGregorian = gCal.get(Calendar.MONTH) + 1;
            iViewDayGregorian = gCal.get(Calendar.DAY_OF_MONTH);
            //Initialize  and utilize Hijri Calendar
            hijriCal=new HijriCalendar(cp.ivCalTZ, cp.ivCalLocale);
            //Initialize and utilize Hebrew calendar
            hebrewCal=new HebrewCalendar(cp.ivCalTZ);
            //Initialize and utilize Taiwan and Japan calendar
            JapanEraCal= new ICalendarJapan();
            // The font and its metrics must exist before buildview, because the button builders
            // measure names with fm.
            this.fntFont = new Font(cp.ivFont, Font.PLAIN, cp.ivFontPoints);
            this.fm = Toolkit.getDefaultToolkit().getFontMetrics(fntFont);
            this.buildview(iViewYearGregorian, iViewMonthGregorian);
            // The popup menu of the day buttons.
            if (cp.ivPopup)
                buildMenu();
       
        } catch (Exception thr)
        {
            // Failures during setup are reported rather than thrown, so the constructor can return
            // a partly built panel.
            UFExceptionHandler.GeneralExceptionHandler(thr, true, "ICalendar() caught: " + thr);

        }

    }
    private JPopupMenu buildMenu()
    {
        mCalMenu = new JPopupMenu();
        mCalMenu.setName("ICalendarMenu");
        JMenuItem fileMenuItem;
        mCalMenu.add(fileMenuItem = new JMenuItem(UFResourceLoader.getString(rbCal, "goToToday")));
        fileMenuItem.setName("goToToday");
        fileMenuItem.setMnemonic(UFResourceLoader.getString(rbCal, "goToToday_mnemonic").charAt(0));
        fileMenuItem.addActionListener(this);

        // Set Date
        mCalMenu.add(fileMenuItem = new JMenuItem(UFResourceLoader.getString(rbCal, "setDate")));
        fileMenuItem.setName("setDate");
        fileMenuItem.setMnemonic(UFResourceLoader.getString(rbCal, "setDate_mnemonic").charAt(0));
        fileMenuItem.addActionListener(this);
        mCalMenu.addSeparator();

        // Calendar types menu
        JMenu calTypesMenu = new JMenu(UFResourceLoader.getString(rbCal, "calendarTypes"));
        calTypesMenu.setName("calendarTypes");
        // asCTypes and asCTypeTypes are parallel arrays. Each entry of asCTypes is also a key in
        // rbCal for its item labels, and each entry of asCTypeTypes is a key for the matching item
        // names.
        String asCTypes[] = UFResourceLoader.getStringArray(rbCal, "calendars");
        String asCTypeTypes[] = UFResourceLoader.getStringArray(rbCal, "calendarType");
        for (int i = 0; i < asCTypes.length; i++)
        {
            JMenu groupMenu = new JMenu(asCTypes[i]);
            groupMenu.setName(asCTypeTypes[i]);
            calTypesMenu.add(groupMenu);
            String asCalTypes[] = UFResourceLoader.getStringArray(rbCal, asCTypes[i]);
            String asCalTypeTypes[] = UFResourceLoader.getStringArray(rbCal, asCTypeTypes[i]);
            for (int j = 0; j < asCalTypes.length; j++)
            {
                JMenuItem typeItem = new JMenuItem(asCalTypes[j]);
                typeItem.setName(asCalTypeTypes[j]);
                groupMenu.add(typeItem);
                typeItem.addActionListener(this);
            }
        }
        mCalMenu.add(calTypesMenu);
        // Preferences menu item
        if(!cp.ivLimitPopup)
            {
                 mCalMenu.addSeparator();
                 mCalMenu.add(fileMenuItem = new JMenuItem(UFResourceLoader.getString(rbCal,
                        "calendarPreferences")));
                    fileMenuItem.setName("calendarPreferences");
                    fileMenuItem.setMnemonic(UFResourceLoader.getString(rbCal,
                        "calendarPreferences_mnemonic").charAt(0));
                    fileMenuItem.addActionListener(this);
            }
        return mCalMenu;
    }

    /**
     * The popup menu is built at construction when ivPopup is set. Without it, the first call
     * creates the menu, turns ivPopup on and attaches this calendar as mouse listener to every
     * day button. Otherwise only a separator is added before the new item. buildDayButtons must
     * already have run, because btnArrayDays is read here.
     */
    public void addDayButtonMenu(String sLabel, ActionListener al)
    {
        JMenuItem mi;
        if (mCalMenu == null)
        {
            cp.ivPopup = true;
            mCalMenu = new JPopupMenu();
            mCalMenu.setName("ICalendarMenu");
            this.add(mCalMenu);
            for (int i = 0; i < GREGORIAN_ROWS_OF_DAYS * DAYS_IN_WK; ++i)
            {
                btnArrayDays[i].addMouseListener(this);
            }
        } else
        {
            mCalMenu.addSeparator();
        }
        mCalMenu.add(mi = new JMenuItem(sLabel));
        // The item is named after its label, so two items added with the same label cannot be told
        // apart by name.
        mi.setName(sLabel);
        mi.addActionListener(al);
        return;
    }

    // common calendar calculations

    /**
     * Converts a Gregorian date to its astronomical Julian Day.
     * 
     * @param year year value to be converted
     * @param month month value (1-12) to be converted
     * @param dTime fractional day value to be converted
     * @return the Julian Day converted from the arguments
     * @exception IllegalArgumentException if (year is < 1582)
     */
    public double JulianDay(int year, int month, double dTime)
    {
        if (year < EARLIEST_YR)
            throw new IllegalArgumentException(UFResourceLoader.getString(rbCal, "ValidRange"));

        // January and February count as months 13 and 14 of the previous year
        if (month == JANUARY || month == FEBRUARY)
        {
            --year;
            month += 12;
        }
        // Worked example for noon on 1 January 2000 (year 2000, month 1, dTime 1.5). January
        // becomes month 13 of 1999, so A = 19, B = (int)(365.25 * 6715) = 2452653, C =
        // (int)(30.6001 * 14) = 428 and D = 2 - 19 + 4 = -13. That gives 2452653 + 428 + 1.5 - 13
        // - 1524.5 = 2451545.0. So dTime is the day of the month plus the fraction of the day, not
        // the fraction alone.
        int A = year / 100;
        int B = (int) (365.25 * (year + 4716));
        int C = (int) (30.6001 * (month + 1));
        // Integer division truncates on purpose here. For year 1999, A / 4 is 4, not 4.75.
        int D = 2 - A + A / 4;
        double dJD = B + C + dTime + D - 1524.5;
        return dJD;
    }

    /**
     * Returns the number of days in the given Gregorian month (1-12) of the given year.
     */
    protected int lastDayOfGregorianMonth(int y, int b)
    {
        // The month is 1-12. Any other value falls to the default of 31. February follows
        // GregorianCalendar.isLeapYear: 2000 gives 29 and 1900 gives 28.
        int iTemp = 0;
        switch (b)
        {
            case FEBRUARY:
                // Check the year provided to see if its a leap year or not
                if (gCal.isLeapYear(y))
                {
                    iTemp = 29;
                }else
                {
                    iTemp = 28;
                }
                break;
            case APRIL:
            case JUNE:
            case SEPTEMBER:
            case NOVEMBER:
                iTemp = 30;
                break;
            default:
                iTemp = 31;
        }
        return iTemp;
    }

    /**
     * The month index b is 0-based. Odd months have 30 days and even months 29, and the twelfth
     * month has 30 in a leap year. That totals 354 days, or 355 in a leap year. An index outside
     * 0-11 gives 0.
     */
    protected int lastDayOfHijriMonth(int y, int b)
    {
        int iTemp = 0;
        int iM = b + 1;
        switch (iM)
        {
                case 1:
                case 3:
                case 5:
                case 7:
                case 9:
                case 11:
                    iTemp = 30;
                    break;
                case 2:
                case 4:
                case 6:
                case 8:
                case 10:
                    iTemp = 29;
                    break;
                case 12:
                    if (hijriCal.isLeapYear(y))
                        iTemp = 30;
                    else
                        iTemp = 29;
                    break;
                default:
        			break;
        }
        return iTemp;
    }

    /**
     * The month index b is 0-based and covers the 13 month slots of the Hebrew year y; the
     * lengths come from HebrewCalendar. Adar I outside a leap year and an index outside 0-12
     * give 0.
     */
    protected int lastDayOfHebrewMonth(int y, int b)
    {
        return b < 0 || b > 12 ? 0 : hebrewCal.monthLength(y, b);
    }

    /**
     * A failed parse is reported through the exception handler and returns 0. Callers cannot tell
     * that apart from a parsed "0".
     */
    protected int string2int(String s)
    {
        try
        {
            return (new Integer(s)).intValue();
        } catch (Exception thr)
        {
            UFExceptionHandler.GeneralExceptionHandler(thr, true,
                    "ICalendar( ) caught: " + thr);
        }
        return 0;
    }

    /**
     * This utility method will create a Date object from the (y, m, d) supplied
     * 
     * @param y
     * @param m
     * @param d
     * @return the Date derived from the specified arguments
     */
    // Uses the shared uCal instead of creating a calendar per call
    public static synchronized Date makeDate(int y, int m, int d)
    {
        // This locks on the class while DayToDate also locks on the class. Java monitors are
        // reentrant, so the nested call does not block.
        return DayToDate(makeDay(y, m, d));
    }

    /**
     * This utility method will create a Day object from the (y, m, d) supplied
     * 
     * @param y
     * @param m
     * @param d
     * @return the Day derived from the specified arguments
     */
    public static synchronized Day makeDay(int y, int m, int d)
    {
        // uCal is one static calendar shared by every instance. That is why makeDay, makeDate,
        // DateToDay and DayToDate are all static synchronized. Clearing first zeroes the
        // time-of-day fields, so every Day converts to midnight and the same day always gives an
        // equal Date.
        uCal.clear();
        uCal.set(Calendar.YEAR, y);
        uCal.set(Calendar.MONTH, m - 1);
        // java months are 0-11
        uCal.set(Calendar.DAY_OF_MONTH, d);
        // The returned Day is built from uCal's fields while the lock is held, so it does not
        // share state with later calls.
        return new Day(uCal);
    }

    // work horse fillCal
    protected void fillCal()
    {
        this.fillCal(this.iViewYearGregorian, this.iViewMonthGregorian);
    }

    protected void fillCal(int iViewYear)
    {
        this.fillCal(iViewYear, this.iViewMonthGregorian);
    }

    protected void fillCal(int iViewYear, int iViewMonth)
    {
        // The current-day highlight compares against today, taken at every fill in the
        // calendar's zone, so it follows midnight and setTimeZone.
        GregorianCalendar now = new GregorianCalendar(cp.ivCalTZ, cp.ivCalLocale);
        today = new Day(now);
        iTodayYear = today.getYear();
        iTodayMonth = today.getMonth();
        iTodayDay = today.getMonthDay();
        if (cp.ivHolidays && hHolidays == null)
            hHolidays = new ICalendarHoliday().getHolidays(cp.ivCalLocale);
        // Every subtype that is not listed only runs the display hook, which leaves the buttons
        // unchanged.
        switch (cp.ivCalSubtype)
        {
            case GREGORIAN_BASE:
            case GREGORIAN_WRAP:
            case GREGORIAN_ISO:
            case GREGORIAN_JAPANESE_KANJI:
            case GREGORIAN_JAPANESE_ROMAJI:
            case GREGORIAN_TAIWAN:
                this.fillGregorian(iViewYear, iViewMonth);
                break;
            case HEBREW_ENGLISH:
            case HEBREW_DIGITS:
            case HEBREW_HEBREW:
            	this.fillHebrew();
                break;                
            case HIJRI_HIJRI:
            case HIJRI_ENGLISH:
                this.fillHijriArabic();
                break;
            case HIJRI_HINDI:
                this.fillHijriHindi();
                break;
            default:
        }
        // Subclasses hook in here after every redraw. The base method does nothing.
        updateCalendarDisplay();
        // Names of another width (another type, full names) need a new layout; a window that is
        // smaller than the calendar then grows to show all its columns.
        revalidate();
        Window w = SwingUtilities.getWindowAncestor(this);
        if (w != null)
        {
            Dimension want = getPreferredSize();
            if (getWidth() < want.width || getHeight() < want.height)
                w.pack();
        }
    }

    /**
     * Subclasses may return another component. Only JButton instances get text from
     * updateDayButton and action events from buildDayButtons.
     */
    protected JComponent createDayButton() {
    	return new DayButton();
    }

    /* sets the day number text on a day button */
    protected void updateDayButton(JComponent theButton,int day,int month, int year) {
    	if (theButton instanceof JButton) {
    		if (cp.ivCalSubtype == HEBREW_HEBREW) {
    			((JButton) theButton).setText(aHebrew[day].getBaseString());
    			return;
    		}
    		if (cp.ivCalSubtype == HIJRI_HINDI) {
    			((JButton) theButton).setText(aHindi[day].getAltString());
    			return;
    		}
    		((JButton) theButton).setText(String.valueOf(day));
    	}
    }
 
    /* override in subclass to do custom work */
    protected void updateCalendarDisplay() {
    }

    private void fillGregorian(int iViewYear, int iViewMonth)
    {
        int i, k;
        int rowsdays = GREGORIAN_ROWS_OF_DAYS * DAYS_IN_WK;
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0-6 index.
        // Subtracting the 0-based first day of the week then gives the number of leading cells
        // filled from the previous month. Example: a month starting on Wednesday (4) gives 3. With
        // Monday first (1) that becomes 2, so two leading cells.
        int FirstDayofCal = firstDayOfGregorianMonth(iViewYear, iViewMonth) - 1;
        FirstDayofCal = FirstDayofCal - cp.ivFirstDayOfWeek;
        if (FirstDayofCal < 0)
        {
            // A negative offset means the month starts before the configured first day in index
            // order, so it wraps within the week. Example: Sunday (0) with Monday first gives -1 +
            // 7 = 6 leading cells.
            FirstDayofCal = FirstDayofCal + DAYS_IN_WK;
        }
        int lastDayofCal = lastDayOfGregorianMonth(iViewYear, iViewMonth);
        int iMonthPosition = FirstDayofCal;
        boolean fInCurrentMonth = true;
        // This is the first previous-month day shown in the leading cells. Example: the previous
        // month has 31 days and there are 2 leading cells, so the cells show 30 and 31. For
        // January the month argument is 0, which falls to the default of 31 days, the same as
        // December.
        int iViewDate =  lastDayOfGregorianMonth(iViewYear,(iViewMonth - 1)) - FirstDayofCal + 1;
        int iCurrentYear = 0;
        int iCurrentMonth = 0;
        int iCurrentDate = 0;
        int iOfyear = 0;
        ICalendarHoliday hol = new ICalendarHoliday();
        ICalendarHoliday hCurHoliday = new ICalendarHoliday();
        ICalendarJapan japanHelper= new ICalendarJapan();
        String sDescr = null;
        
        // btnMonth always exists, and shows the month whether or not the month arrows are shown.
        	if (cp.ivCalSubtype==GREGORIAN_JAPANESE_ROMAJI){
        		btnMonth.setText(aMonths[iViewMonth - 1].getAltString());
        	}else{
        		btnMonth.setText(aMonths[iViewMonth - 1].getBaseString());
        	}
        // The header starts at the first day of the week and wraps after index 6. Example: with
        // Monday (1) first, the cells show names 1-6 and then 0.
        int iDows = cp.ivFirstDayOfWeek;
        for (i = 0; i < DAYS_IN_WK; i++)
        {
        	if (cp.ivCalSubtype==GREGORIAN_JAPANESE_ROMAJI){
        	    btnArrayDOW[i].setText(aDOWs[iDows].getAltString());
        	}else{
        		btnArrayDOW[i].setText(aDOWs[iDows].getBaseString());
        	}
            btnArrayDOW[i].setName(aDOWs[iDows].getBaseString());
            if (cp.ivWeekend != null)
            {
                // Vector.contains uses equals, so a new Integer with the same value matches a
                // stored index.
                Integer iWkIndx = new Integer(iDows);
                if (cp.ivWeekend.contains(iWkIndx))
                {
                    btnArrayDOW[i].setBackground(cp.ivClrWeekend);
                } else
                {
                    btnArrayDOW[i].setBackground(cp.ivClrBackGround);
                }
            } else
                {
                btnArrayDOW[i].setBackground(cp.ivClrBackGround);
            }
            iDows++;
            if (iDows == DAYS_IN_WK)
                iDows = 0;
        }

        // Year and month currently held by gCal
        iCurrentYear = gCal.get(Calendar.YEAR);
        iCurrentMonth = gCal.get(Calendar.MONTH) + 1;
        iCurrentDate = 0;
        iOfyear = 0;

        // Fill in the trailing days of the previous month.
        int month = iViewMonth - 1;
        int year = iViewYear;
        // January's leading cells come from December of the previous year.
        if (month < JANUARY)
        {
            month = DECEMBER;
            year--;
        }

        for (k = 0; k < FirstDayofCal; k++)
        {
            updateDayButton(btnArrayDays[k],iViewDate,month,year);
            // The "PrevMonth" prefix keeps these names from parsing as numbers, so a popup click
            // on them only reaches the NumberFormatException branch. The cells are also disabled,
            // so they send no action events.
            btnArrayDays[k].setName("PrevMonth" + iViewDate);
            btnArrayDays[k].setEnabled(false);
            btnArrayDays[k].setBackground(cp.ivClrBackGround);
            btnArrayDays[k].setForeground(cp.ivClrForeGround);
            iViewDate++;
        }

        iViewDate = 1;
        fInCurrentMonth = true;
        month = iViewMonth;
        year = iViewYear;
        if ((iCurrentYear == iViewYear) && (iCurrentMonth == iViewMonth))
        {
            iCurrentDate = gCal.get(Calendar.DAY_OF_MONTH);
        }
        // Cells from the first of the month through cell 41 are filled, and the days continue into
        // the next month once the month ends.
        for (k = iMonthPosition; k < rowsdays; k++)
        {
            updateDayButton(btnArrayDays[k],iViewDate,month,year);
            btnArrayDays[k].setBackground(cp.ivClrBackGround);
            btnArrayDays[k].setForeground(cp.ivClrForeGround);
            btnArrayDays[k].setToolTipText(null);
            if (fInCurrentMonth)
            {
                // Only current-month cells get a plain number as their name. handleDayPressed and
                // the mouse handlers rebuild the date with Integer.parseInt on this name, together
                // with the viewed year and month.
                btnArrayDays[k].setName(String.valueOf(iViewDate));
            } else
            {
                // Same as the leading cells: the prefixed name does not parse, and the cell is
                // disabled further down.
                btnArrayDays[k].setName("NextMonth" + iViewDate);
            }
            // This Day uses the viewed month even after rolling into the next month. It is only
            // consulted while fInCurrentMonth is true.
            Day dCurrent = ICalendar.makeDay(iViewYear, iViewMonth, iViewDate);
            //Does a holiday exist for this day?
            if ((hHolidays != null) && cp.ivHolidays && fInCurrentMonth)
            {
                // A holiday changes the foreground color and tooltip. The current-day and
                // selected-day backgrounds below can still override the background.
                if ((hCurHoliday = hol.isHoliday(hHolidays, dCurrent)) != null)
                {
                    // Yes
                    if (cp.ivDebug)
                    {
                        System.out.println("Holiday =" + hCurHoliday);
                    }

                    btnArrayDays[k].setForeground(cp.ivClrHoliday);
                    sDescr = hCurHoliday.getName();
                    String sLocalized = hCurHoliday.getLocaleString();
                    if (sLocalized != "")
                        sDescr += "; " + sLocalized;
                    btnArrayDays[k].setToolTipText(sDescr);
                }
            } else
            {
                btnArrayDays[k].setBackground(cp.ivClrBackGround);
            }
            // Highlight current day
            Day dHiLite = ICalendar.makeDay(iViewYear, iViewMonth, iViewDate);
            // Highlighting depends on the day taken by fillCal, not on gCal or the selection.
            if (cp.ivShowCurrentDay && (iTodayDay == iViewDate)
                    && (iTodayMonth == iViewMonth) && (iTodayYear == iViewYear)
                    && (fInCurrentMonth))
            {
                btnArrayDays[k].setBackground(cp.ivClrCurrentDay);
                java.util.Date dd = DayToDate(today);
                btnArrayDays[k].setToolTipText(cp.ivFormalDateFormat.format(dd));
            }
            // The selection color is applied after the current-day color, so a selected today
            // shows as selected.
            if ((hSelectedDays.contains(dHiLite)) && fInCurrentMonth)
            {
                btnArrayDays[k].setBackground(cp.ivClrSelectedDay);
            }
            // Only current-month cells accept clicks. The neighboring-month cells are for display
            // only.
            btnArrayDays[k].setEnabled(fInCurrentMonth);
            iViewDate++;
            if (iViewDate > lastDayofCal)
            {
                // Past the end of the month: continue with the next month's days
                iViewDate = 1;
                fInCurrentMonth = false;
                month++;
                if (month > DECEMBER)
                {
                    year++;
                    month = JANUARY;
                }
            }
        }
        // btnYear exists only when ivYearSel was set at build time, so this guard is required.
        if (cp.ivYearSel)
        {
            // The era is taken for the viewed year and month with the viewed day of the month.
            IString era = japanHelper.getEra(ICalendar.makeDay(iViewYear,iViewMonth,iViewDayGregorian));
            switch(cp.ivCalSubtype) {
                
                case GREGORIAN_JAPANESE_KANJI:
                    btnYear.setText(era.getBaseString());
                    btnYear.setName(String.valueOf(iViewYear));
                    break;
                case GREGORIAN_JAPANESE_ROMAJI:
                    btnYear.setText(era.getAltString());
                    btnYear.setName(String.valueOf(iViewYear));
                    break;
                 default:
                    if (cp.ivEras)
                    {
                        btnYear.setText(String.valueOf(iViewYear) + ' ' + "A.D.");
                    } else
                    {
                        btnYear.setText(String.valueOf(iViewYear));
                    }
                    break;
            }
        }
        this.repaint();
    }

    private void fillHijriArabic()
    {
        fillLunar(HIJRI_HIJRI, cp.ivHijriFirstDayOfWeek, cp.ivHijriWeekend);
    }

    private void fillHijriHindi()
    {
        fillLunar(HIJRI_HIJRI, cp.ivHijriFirstDayOfWeek, cp.ivHijriWeekend);
    }

    private void fillHebrew()
    {
        fillLunar(HEBREW_HEBREW, cp.ivHebrewFirstDayOfWeek, cp.ivHebrewWeekend);
    }

    /**
     * The Hijri or Hebrew calendar of the shown type, set to the viewed day; null for the
     * Gregorian types. The Gregorian view fields always hold a day of the viewed month.
     */
    private ArithmeticCalendar lunarView()
    {
        ArithmeticCalendar c = null;
        if (cp.ivCalSubtype >= HEBREW_HEBREW && cp.ivCalSubtype <= HEBREW_DIGITS)
            c = hebrewCal;
        else if (cp.ivCalSubtype >= HIJRI_HIJRI && cp.ivCalSubtype <= HIJRI_HINDI)
            c = hijriCal;
        if (c != null)
        {
            GregorianCalendar g = new GregorianCalendar(cp.ivCalTZ);
            g.clear();
            g.set(iViewYearGregorian, iViewMonthGregorian - 1, iViewDayGregorian);
            c.setTime(g.getTime());
        }
        return c;
    }

    /** @return the Gregorian Day of the calendar's date, in the calendar's time zone. */
    private Day lunarDay(Calendar c)
    {
        GregorianCalendar g = new GregorianCalendar(cp.ivCalTZ);
        g.setTime(c.getTime());
        return new Day(g);
    }

    /** Moves the Hijri or Hebrew view by the amount of months or years (field) given. */
    private void stepLunarView(int field, int amount)
    {
        ArithmeticCalendar c = lunarView();
        if (c == null)
            return;
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(field, amount);
        Day d = lunarDay(c);
        iViewYearGregorian = d.getYear();
        iViewMonthGregorian = d.getMonth();
        iViewDayGregorian = d.getMonthDay();
    }

    /** @return the day that the button of the day number shows in the viewed month. */
    private Day viewedDay(int iDay)
    {
        ArithmeticCalendar c = lunarView();
        if (c == null)
            return ICalendar.makeDay(iViewYearGregorian, iViewMonthGregorian, iDay);
        c.set(Calendar.DAY_OF_MONTH, iDay);
        return lunarDay(c);
    }

    /** @return field 0 (native), 1 (transliterated) or 2 (digits) of the IString. */
    private static String fieldOf(IString s, int field)
    {
        if (field == IStringControl.BASE_FIELD)
            return s.getBaseString();
        else if (field == IStringControl.SORT_FIELD)
            return s.getSortString();
        else
            return s.getAltString();
    }

    /**
     * Fills the grid with the Hijri or Hebrew month that holds the viewed day. base is the first
     * subtype code of the calendar: the shown subtype minus base picks the name field.
     */
    private void fillLunar(int base, int firstDayOfWeek, Vector weekend)
    {
        ArithmeticCalendar c = lunarView();
        int field = cp.ivCalSubtype - base;
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Day first = lunarDay(c);
        int lead = Math.floorMod(c.get(Calendar.DAY_OF_WEEK) - 1 - firstDayOfWeek, DAYS_IN_WK);
        int length = c.monthLength(year, month);
        c.add(Calendar.MONTH, -1);
        int prevLength = c.monthLength(c.get(Calendar.YEAR), c.get(Calendar.MONTH));

        // The month slot after Adar I is Adar II in a leap year.
        String name = fieldOf(aMonths[month], field);
        if (c instanceof HebrewCalendar && month == 6 && hebrewCal.isLeapYear(year))
            name += field == IStringControl.BASE_FIELD ? " \u05d1\u05f3" : " II";
        btnMonth.setText(name);
        if (cp.ivYearSel)
            btnYear.setText(year + " " + fieldOf(aEras[0], field));

        for (int i = 0; i < DAYS_IN_WK; i++)
        {
            int dow = (firstDayOfWeek + i) % DAYS_IN_WK;
            btnArrayDOW[i].setText(fieldOf(aDOWs[dow], field));
            btnArrayDOW[i].setName(aDOWs[dow].getBaseString());
            btnArrayDOW[i].setBackground(weekend != null && weekend.contains(new Integer(dow))
                                         ? cp.ivClrWeekend : cp.ivClrBackGround);
        }

        ICalendarHoliday hol = new ICalendarHoliday();
        for (int k = 0; k < GREGORIAN_ROWS_OF_DAYS * DAYS_IN_WK; k++)
        {
            boolean inMonth = k >= lead && k < lead + length;
            int day;
            String prefix;
            if (k < lead)
            {
                day = prevLength - lead + k + 1;
                prefix = "PrevMonth";
            } else if (inMonth)
            {
                day = k - lead + 1;
                prefix = "";
            } else
            {
                day = k - lead - length + 1;
                prefix = "NextMonth";
            }
            Day d = (Day) first.clone();
            d.addDays(k - lead);
            updateDayButton(btnArrayDays[k], day, month, year);
            btnArrayDays[k].setName(prefix + day);
            btnArrayDays[k].setEnabled(inMonth);
            btnArrayDays[k].setBackground(cp.ivClrBackGround);
            btnArrayDays[k].setForeground(cp.ivClrForeGround);
            btnArrayDays[k].setToolTipText(null);
            if (!inMonth)
                continue;
            ICalendarHoliday h = hHolidays != null && cp.ivHolidays ? hol.isHoliday(hHolidays, d) : null;
            if (h != null)
            {
                btnArrayDays[k].setForeground(cp.ivClrHoliday);
                btnArrayDays[k].setToolTipText(h.getName());
            }
            if (cp.ivShowCurrentDay && d.equals(today))
                btnArrayDays[k].setBackground(cp.ivClrCurrentDay);
            if (hSelectedDays.contains(d))
                btnArrayDays[k].setBackground(cp.ivClrSelectedDay);
        }
        this.repaint();
    }
    
    //Useful Debugging tool for the calendar component: a view of each month from month1 to
    //month2 of Year
    public void createYearView(int Year,int month1,int month2)
    {

    	for (int month = month1; month <= month2; month++)
    		buildview(Year,month);
    }
    
   
    /**
     * month1 carries the year and month2 the month, as passed to fillCal below. Each call sets a
     * new layout and adds new panels.
     */
    private void buildview(int month1, int month2)
    {
        //GridBagLayout Variables
        GridBagLayout gbl = new GridBagLayout();
        this.setLayout(gbl);
        JPanel pnlMonth = new JPanel();
        pnlMonth.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.EtchedBorder(),
                new EmptyBorder(0, 0, 0, 0)));
        pnlMonth.setName("pnlMonth");
        pnlMonth.setFont(this.fntFont);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        // The month and year panels get little weight, so extra space goes to the day grid with
        // weight 100.
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTH;
        gbl.setConstraints(pnlMonth, c);
        this.add(pnlMonth);

        if (cp.ivMonthSel)
        {
            pnlMonth.setLayout(new BorderLayout());
        } else{
            pnlMonth.setLayout(new BorderLayout());
        }
        this.buildMonthPanel(pnlMonth);

        JPanel pnlDays = new JPanel();
        pnlDays.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(0, 0, 0, 0)));
        pnlDays.setName("pnlDays");
        // Seven by seven gives 49 cells: one row of weekday headers followed by six week rows.
        pnlDays.setLayout(new GridLayout(DAYS_IN_WK, DAYS_IN_WK));
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.weightx = 100;
        c.weighty = 100;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        gbl.setConstraints(pnlDays, c);
        this.add(pnlDays);
        // The header buttons must be added before the day buttons. GridLayout fills cells in the
        // order components are added, so the weekday names take row 0.
        this.buildDOWButtons(pnlDays);
        this.buildDayButtons(pnlDays);

        if (cp.ivYearSel)
        {
            JPanel pnlYear = new JPanel();
            pnlYear.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(0, 0, 0, 0)));
            pnlYear.setName("pnlYear");
            c.gridx = 0;
            c.gridy = 2;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.gridheight = 1;
            c.weightx = 1;
            c.weighty = 1;
            c.fill = GridBagConstraints.BOTH;
            c.anchor = GridBagConstraints.SOUTH;
            gbl.setConstraints(pnlYear, c);
            this.add(pnlYear);
            pnlYear.setLayout(new BorderLayout());
            this.buildYearPanel(pnlYear);
        }

        // The names must be loaded for the current subtype before the first fill, because
        // fillGregorian indexes aMonths and aDOWs.
        this.setType(cp.ivCalSubtype);
        this.fillCal(month1,month2);
    }
    
    private void buildMonthPanel(JPanel which)
    {
        if (cp.ivMonthSel)
        {
            // The arrow buttons exist only when ivMonthSel is set. Otherwise btnMonthDn and
            // btnMonthUp stay null.
            btnMonthDn = buildArrowButton(DOWN, "BTN_MONTH_DN");
            which.add(btnMonthDn, BorderLayout.WEST);
            btnMonthDn.addActionListener(this);
        }
        
        btnMonth = new NoFocusButton();
        btnMonth.setFont(this.fntFont);
        btnMonth.setName("BTN_MONTH");
        // aMonths must already be loaded. calInit does this before buildview.
        icMonth = new IStringControl(aMonths[0], btnMonth);
        isCtrlGroup.add(icMonth);
        which.add(btnMonth, BorderLayout.CENTER);

         if (cp.ivMonthSel)
         {
         btnMonthUp = buildArrowButton(UP, "BTN_MONTH_UP");
         which.add(btnMonthUp, BorderLayout.EAST);
         btnMonthUp.addActionListener(this);
         }
    }
    
    private void buildYearPanel(JPanel which)
    {
        // The year panel is built only when ivYearSel is set. Its arrows are always present inside
        // it.
        btnYearDn = buildArrowButton(DOWN, "BTN_YEAR_DN");
        which.add(btnYearDn, BorderLayout.WEST);
        btnYearDn.addActionListener(this);
        
        btnYear = new NoFocusButton();
        btnYear.setFont(this.fntFont);
        btnYear.setName("BTN_YEAR");
        // The year is no name: the fill methods set its text, and the field switches of the group
        // leave it alone.
        icYear = new IStringControl(new IString(String.valueOf(iViewYearGregorian)), btnYear);
        which.add(btnYear, BorderLayout.CENTER);
        
        btnYearUp = buildArrowButton(UP, "BTN_YEAR_UP");
        which.add(btnYearUp, BorderLayout.EAST);
        btnYearUp.addActionListener(this);
    }

    private void buildDOWButtons(JPanel which)
    {
        int iADay = 0;  
        int x = 0;
        int y = 0;
        int iDow = 0;
        int CellWidth = this.getCellWidth(aDOWs);
        // 4 / 2 is evaluated first, so the height is max ascent plus max descent plus 2 pixels.
        int CellHeight = this.fm.getMaxDescent() + this.fm.getMaxAscent() + 4 / 2;
        btnArrayDOW = new NoFocusButton[DAYS_IN_WK];
        icArrayDOW = new IStringControl[DAYS_IN_WK];
        for (int i = 0; i < DAYS_IN_WK; ++i)
        {
            btnArrayDOW[iADay] = new NoFocusButton();
            btnArrayDOW[iADay].setFont(this.fntFont);
            btnArrayDOW[i].setText(aDOWs[iADay].getBaseString());
            btnArrayDOW[i].setName(aDOWs[iADay].getBaseString());
            btnArrayDOW[i].setBorder(new EmptyBorder(1, 1, 1, 1));
            Insets ins = btnArrayDOW[i].getMargin();
            ins.left = 4;
            ins.right = 4;
            btnArrayDOW[i].setMargin(ins);
            // GridLayout repositions and resizes every child on layout, so these bounds only hold
            // until the panel is first laid out.
            btnArrayDOW[i].setBounds(x, y, CellWidth, CellHeight);
            x += CellWidth;
            icArrayDOW[i] = new IStringControl(aDOWs[i], btnArrayDOW[i]);
            isCtrlGroup.add(icArrayDOW[i]);
            which.add(btnArrayDOW[i]);
            if (cp.ivPopup) {
                btnArrayDOW[i].addMouseListener(this);
            }
            iADay++;
            if (iADay > 6)
            {
                iADay = 0;
            }
        }
    }

    private void buildDayButtons(JPanel which)
    {
        int col = 0;
        int x = 0;
        int CellWidth = this.getCellWidth(aDOWs);
        // Day cells are square, based on the widest weekday name.
        int CellHeight = CellWidth;
        int y = CellHeight;
        btnArrayDays = new JComponent[GREGORIAN_ROWS_OF_DAYS * DAYS_IN_WK];
        icArrayDays = new IStringControl[GREGORIAN_ROWS_OF_DAYS * DAYS_IN_WK];
        for (int i = 0; i < GREGORIAN_ROWS_OF_DAYS * DAYS_IN_WK; i++)
        {
        	btnArrayDays[i] = createDayButton();
            btnArrayDays[i].setFont(this.fntFont);
            btnArrayDays[i].setBounds(x, y, CellWidth, CellHeight);
            x += CellWidth;
            which.add(btnArrayDays[i]);
            if (btnArrayDays[i] instanceof JButton) {
                ((JButton) btnArrayDays[i]).addActionListener(this);
            }
            if (cp.ivPopup) {
            	btnArrayDays[i].addMouseListener(this);
            }
            col++;
            if (col == DAYS_IN_WK)
            {
                x = 0;
                col = 0;
                y += CellWidth;
            }
        }
    }

    /**
     * DOWN maps to the left arrow and UP to the right arrow. The command string doubles as the
     * button name and the tooltip key in rbCal.
     */
    private JButton buildArrowButton(int dir, String cmd)
    {
        JButton button = null;
        String imageName = "RightArrow";
        String altText = ">";
        if (dir == DOWN)
        {
            imageName = "LeftArrow";
            altText = "<";
        }
        try
        {
            try
            {
                Image img = UFImageLoader.getImage(IMAGE_URL
                        + UFResourceLoader.getString(rbCal, imageName), true);

                // Icons are scaled to 15 by 15 pixels so both arrows match whatever image size the
                // resource gives.
                Image img1 = img.getScaledInstance(15, 15, Image.SCALE_SMOOTH);
                button = new JButton(new ImageIcon(img1));
            } catch (Exception eImg)
            {
                // Fall back to a text arrow if the image cannot be loaded
                button = new JButton(altText);
            }
        } catch (Throwable t)
        {
        }
        // actionPerformed matches on this command, so it must be one of the literal constants it
        // tests.
        button.setName(cmd);
        if (cp.ivToolTips)
            button.setToolTipText(UFResourceLoader.getString(rbCal, cmd));
        button.setActionCommand(cmd);
        return button;
    }

    private int getCellWidth(IString row[])
    {
        int dayOfWeek = 0;
        int maxWidth = 0;
        int w = 0;
        // Only the first seven names are measured, so the array must hold at least DAYS_IN_WK
        // entries. The result is the widest base string plus 4 pixels.
        for (int i = 0; i < DAYS_IN_WK; i++)
        {
            w = fm.stringWidth(row[dayOfWeek].getBaseString());
            if (w > maxWidth)
                maxWidth = w;
            dayOfWeek++;
        }
        return maxWidth + 4;
    }

    //General Java Calendar functions

    /**
     * This utility method will determine the first day for the passed in Gregorian Month.
     * 
     * @param wViewYear
     *            This year to use for determination of day
     * @param wViewMonth
     *            This Month to use for determination of day
     * @return the first day of the month
     */
    protected int firstDayOfGregorianMonth(int wViewYear, int wViewMonth)
    {
        // gCal also holds the selected date returned by getDate(), so its time is saved here and
        // restored after the lookup. Anything that changes this order would move the selection.
        Date dtSafe = gCal.getTime();
        gCal.set(wViewYear, wViewMonth - 1, 1);
        // Setting the time back from getTime() forces the calendar to recompute all its fields, so
        // DAY_OF_WEEK reflects the day just set rather than the previous date.
        gCal.setTime(gCal.getTime());
        int wFirstDayInMonth = gCal.get(Calendar.DAY_OF_WEEK);
        gCal.setTime(dtSafe);
        return wFirstDayInMonth;
    
    }

    
    /**
     * This utility method will determine the first day for the passed in Hijri month and year.
     * 
     * @param wViewYear
     *            <CODE>int</CODE> year to use for determination of day
     * @param wViewMonth
     *            <CODE>int</CODE> Month to use for determination of day
     * @return <CODE>int</CODE> first day for the passed in Hijri Month and year
     */
    protected int firstDayOfHijriMonth(int wViewYear, int wViewMonth)
    {
        // The same save, set, recompute and restore order as firstDayOfGregorianMonth, so
        // hijriCal's own date is left unchanged.
        Date dtSafe = hijriCal.getTime();
        hijriCal.set(wViewYear, wViewMonth - 1, 1);
        hijriCal.setTime(hijriCal.getTime());
        int wFirstDayInMonth = hijriCal.get(Calendar.DAY_OF_WEEK);
        hijriCal.setTime(dtSafe);
        return wFirstDayInMonth;
    }

    /**
     * Placeholder for converting a Gregorian date to a Hijri date; currently returns the
     * current date.
     * 
     * @param gregorianDate
     * @return <CODE>Date</CODE>
     */
    protected Date gregorianToHijri(Date gregorianDate)
    {
        return new Date();
    }

    /**
     * This utility method will determine the first day for the passed in Hebrew month and year.
     * 
     * @param wViewYear
     *            Year to use for determination of day
     * @param wViewMonth
     *            Month to use for determination of day
     * @return <CODE>int</CODE> first day for the passed in Hebrew Month and year
     */
    protected int firstDayOfHebrewMonth(int wViewYear, int wViewMonth)
    {
    	
        Date dtSafe = hebrewCal.getTime();
        hebrewCal.set(wViewYear, wViewMonth - 1, 1);
        hebrewCal.setTime(hebrewCal.getTime());
        int wFirstDayInMonth = hebrewCal.get(Calendar.DAY_OF_WEEK);
        hebrewCal.setTime(dtSafe);
        return wFirstDayInMonth;
    }

    /**
     * This method will return an integer value for the Hijri Month according to the
     * system locale, day and time.
     * 
     * 
     * @return wViewMonth Hijri month converted
     */
    protected int getHijriMonth(int wViewMonth)
    {
        // A separate calendar is used so no shared calendar is moved. The result is the 0-based
        // Hijri month of the Gregorian date (viewed year, wViewMonth, viewed day).
        return new HijriCalendar(iViewYearGregorian, wViewMonth - 1, iViewDayGregorian).get(Calendar.MONTH);
    }
    /**
     *
     * @param wViewMonth 
     * @return <CODE>int</CODE> of the appropriate Month
     */
    protected int getHebrewMonth(int wViewMonth)
    {
        // The 0-based Hebrew month of the Gregorian date (viewed year, wViewMonth, viewed day).
        return new HebrewCalendar(iViewYearGregorian, wViewMonth - 1, iViewDayGregorian).get(Calendar.MONTH);
    }
    
    
    /**
     *
     * @param wViewMonth 
     * @param wViewYear 
     * @return <CODE>int</CODE> of the appropriate Year
     */
    protected int getHijriYear(int wViewMonth, int wViewYear)
    {
        return new HijriCalendar(wViewYear, iViewMonthGregorian, 1).get(Calendar.YEAR);
    }
    /**
     *
     * @param wViewMonth 
     * @param wViewYear 
     * @return <CODE>int</CODE> of the appropriate Year
     */
    protected int getHebrewYear(int wViewMonth, int wViewYear)
    {
        return new HebrewCalendar(wViewYear, iViewMonthGregorian, 1).get(Calendar.YEAR);
    }
    protected boolean getBiDiLanguage(Locale l)
    {
        boolean fTempBiDiLanguage = false;
        // The BiDILocales entry must hold a Locale array. Any other type fails the cast.
        Locale BIDI_LOCALES[]=(Locale [])UFResourceLoader.getBundle(sRbLanguage,cp.ivLanguage).getObject("BiDILocales");

        for (int i = 0; i < BIDI_LOCALES.length; ++i)
        {
            if (l.equals(BIDI_LOCALES[i]))
            {
                fTempBiDiLanguage = true;
            }
        }
        return fTempBiDiLanguage;
    }

    /**
     * This method is used to convert a date to a day. Java Calendar is set to the day passed and the
     * Day Object returned is created based on the calendar data held internally in this method.
     * 
     * @param dDate
     *            the Date object to convert
     * @return a Day object of that date
     */
    public static synchronized Day DateToDay(Date dDate)
    {
        // setTime recomputes every field from the instant, so no clear is needed here. The Day
        // takes its fields from uCal in the default time zone.
        uCal.setTime(dDate);
        return new Day(uCal);
    }

    /**
     * This method is used to convert a day to a date. A Date Object is created using the Java
     * Calendar Class and is set from the information contained in the Day Object from the method.
     * 
     * @param dDay
     *            <CODE>Day</CODE>
     * @return a Date object
     */
    public static synchronized Date DayToDate(Day dDay)
    {
        // Clearing before setting only year, month and day makes the result midnight in the
        // default time zone, whatever time uCal last held. Passing a null Day fails when its year
        // is read.
        uCal.clear();
        uCal.set(Calendar.YEAR, dDay.getYear());
        uCal.set(Calendar.MONTH, dDay.getMonth() - 1);
        // java months are 0-11
        uCal.set(Calendar.DAY_OF_MONTH, dDay.getMonthDay());
        return uCal.getTime();
    }

    public void handleDayPressed(JComponent jsrc)
    {
        // The component's name must be a plain day number of the viewed month. Prefixed or
        // non-numeric names throw NumberFormatException here.
        String sName = jsrc.getName();
        int iTemp = Integer.parseInt(sName);
        if (iTemp > 0 || iTemp < 32)
        {
            boolean fValid = false;
            boolean fClear = false;
            Day d = viewedDay(iTemp);

            // The same "on or after the constraint" rule as setSelectedDays.
            if (dConstrainDay != null)
            {
                if (DayToDate(d).after(DayToDate(dConstrainDay)) || d.equals(dConstrainDay))
                    fValid = true;
            } else
            {
                fValid = true;
            }

            if (fValid)
            {
                if (!cp.ivMultiSelect)
                {
                    // The same contains-on-values rule applies here. Entries are always stored as
                    // (d, d).
                    if (hSelectedDays.contains(d))
                    {
                        fClear = true;
                        hSelectedDays.clear();
                    } else
                    {
                        hSelectedDays.clear();
                        gCal.setTime(DayToDate(d));
                        hSelectedDays.put(d, d);
                    }
                } else
                {
                    if (hSelectedDays.contains(d))
                    {
                        fClear = true;
                        hSelectedDays.remove(d);
                    } else
                    {
                        gCal.setTime(DayToDate(d));
                        hSelectedDays.put(d, d);
                    }
                }
            }
            // A day rejected by the constraint is not selected, and no event is fired for it.
            if (listeners == null || !fValid)
            {
                // Do nothing
            } else if (fClear)
            {
                listeners.firePropertyChange(sDateUnselect, null, DayToDate(d));
            } else
            {
                listeners.firePropertyChange(sDate, null, DayToDate(d));
                listeners.firePropertyChange(sDateSelect, null, DayToDate(d));
            }
            // The grid is redrawn after every press so the selection colors follow the table.
            this.fillCal();
        }
    }
    /**
     * @param l
     */
    public void setLocale(Locale l)
    {
        super.setLocale(l);
        
        // The locale applies to date formatting, holidays and language. setLanguage then
        // replaces gCal, reloads the names and loads the holidays of the locale.
        cp.ivCalLocale = l;
        hHolidays = null;
        setLanguage(l);

    }
}
