/*
 * Builds an editing form for one ICalendarHoliday and keeps that same holiday object as the record
 * it reads from and writes to. Both constructors store the preferences and the holiday, load the
 * calendar resource bundle, set a GridBagLayout and then build the view; buildView reads that
 * bundle, so init must run first. The controls are filled from the holiday, and most listeners are
 * attached only after that. The sunset checkbox writes into the holiday as soon as it is clicked.
 * Every other value is copied back only when getHoliday is called.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.IStringField;
import com.syrerio.uif.controls.SortedFilteredTableModel;
import com.syrerio.uif.controls.UFMclb;
import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Form for one ICalendarHoliday: name, description, start and end dates, calendar group, sunset
 * rule, locales and repetition type. getHoliday() returns the object given or created here with
 * the values of these controls written into it.
 */
class DefineHolidayPanel extends JPanel
  implements ActionListener, ItemListener, ListSelectionListener
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n(C)Copyright Acme Group 1997,1998,1999\n(C)Copyright Northwind Labs, an Acme company 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Group";

   private JComboBox           cbCalGroup;
   private String              sCalGroupHelp;
   /**
    * Parallel to aCalGroupsNames: the combo shows aCalGroupsNames[i], and getHoliday stores
    * aCalGroups[i] for the selected index i. It needs at least as many entries as there are names,
    * or getHoliday indexes past its end.
    */
   private String[]            aCalGroups;
   private String[]            aCalGroupsNames;
   private IStringField        tHolidayName;
   private JTextField          tHolidayDescrip;
   private ICalendarField       dateFieldStart;
   private ICalendarField       dateFieldEnd;
   private SortedFilteredTableModel  model;
   private JScrollPane         scrollPane;
   /**
    * Created when the field is initialized, before the constructor body runs, so buildView can set
    * its model and columns straight away.
    */
   private UFMclb          lbLocales = new UFMclb();
   private JRadioButton        rbtCalendric;
   private JRadioButton        rbtObserved;
   private JRadioButton        rbtFormula;
   private JRadioButton        rbtNone;
   private JCheckBox           ckSunset;
   private ListResourceBundle  calRes ;
   /**
    * Supplies the locale for both date fields and the informal date pattern shown in their border
    * titles.
    */
   private CalendarPrefs       cp;
   /**
    * The one holiday this panel fills its controls from and writes back into; actionPerformed and
    * getHoliday both change it.
    */
   private ICalendarHoliday    holiday;

  /**
   * Create a <code>DefineHoliday</code>
   */
   public DefineHolidayPanel(CalendarPrefs clndrPrefs)
   {
      cp           = clndrPrefs;
      // A fresh holiday decides the starting state of every control. buildView reads
      // getLocales().length, so this holiday's locale array must not be null.
      holiday      = new ICalendarHoliday();
      // init loads calRes, which every label and tooltip lookup in buildView needs. The
      // GridBagLayout must be set before buildView, because buildView adds components to this
      // panel with grid-bag constraints.
      init();
      setLayout( new GridBagLayout() );
      buildView();
   }//end constructor

   /**
   *  Create a <code>DefineHoliday</code>
   */
  public DefineHolidayPanel(CalendarPrefs clndrPrefs, ICalendarHoliday clndr)
  {
     cp        = clndrPrefs;
     // The caller's holiday is kept by reference, so getHoliday and the sunset checkbox change the
     // caller's object directly.
     holiday   = clndr;
     init();
     setLayout( new GridBagLayout() );
     buildView();
  }//end constructor

  /** init - initialize all the classes private instance variables
   *
   ************************************************************************/
  private void init() {
    // Loaded once per panel; all titles, tooltips and the two calendar-group arrays are looked up
    // from this bundle.
    calRes = UFResourceLoader.getBundle(
                         "com.syrerio.uif.Resources.CalendarResources");
  return;
  }//end init

  /** buildView - builds the panel
    *
   ************************************************************************/
  private void buildView() {

    JPanel         holidayPanel  = new JPanel();
    TitledBorder   titledBorder  = new TitledBorder(
                       UFResourceLoader.getString(calRes,"HolidayTitle"));


    holidayPanel.setBorder(     new CompoundBorder( titledBorder,
                                new EmptyBorder(0,5,5,5)       ));

    // GridLayout fills row by row, so the four sub-panels added below end up as name and start
    // date in the top row and description and end date in the bottom row.
    holidayPanel.setLayout(new GridLayout(2,2));

    // Add holiday name field and GridBagConstraints
    JPanel namePanel     = new JPanel();
    namePanel.setLayout( new BorderLayout() );
    namePanel.setBorder( new CompoundBorder(
                         new TitledBorder(
                         UFResourceLoader.getString(calRes,"HolidayName")),
                         new EmptyBorder(0,5,5,5)  ));

    // The field is built around the holiday's name value, which fills it and receives the edited
    // text, so getHoliday has no name step of its own.
    tHolidayName         =  new IStringField(holiday.isHolidayName);
    tHolidayName.setEditable(true);
    tHolidayName.setName("tHolidayName");
    tHolidayName.setToolTipText(
                 UFResourceLoader.getString(calRes,"HolidayNameTooltip"));
    namePanel.add(tHolidayName);

    holidayPanel.add(namePanel);

    // Add Start Date
    JPanel startPanel    = new JPanel();
    startPanel.setLayout( new BorderLayout());
    // The title is the looked-up "Start" label followed by the preference's date pattern in
    // parentheses. For a pattern of M/d/yy it reads "Start (M/d/yy)", which tells the user how to
    // type the date.
    titledBorder   = new TitledBorder
                         (new StringBuffer().append
                              (UFResourceLoader.getString(calRes,"Start"))
                           .append(" (")
                           .append(cp.ivInformalDateFormat.toPattern())
                           .append(")")
                           .toString());
    startPanel.setBorder(new CompoundBorder(titledBorder,
                                            new EmptyBorder(0,5,5,5)));
    // Without a start day the field is built from the locale alone. Otherwise the holiday's Day is
    // turned into a Date through ICalendar.DayToDate to prefill it.
    if (holiday.getStartDay() == null) {
            dateFieldStart  = new ICalendarField(cp.ivCalLocale);
    }
    else {
            dateFieldStart  = new ICalendarField(cp.ivCalLocale,
                                               ICalendar.DayToDate(
                                                    holiday.getStartDay()) );
    }
    dateFieldStart.setName("dateFieldStart");
    startPanel.add(dateFieldStart);

    holidayPanel.add(startPanel);

    // Add holiday description field
    JPanel descripPanel = new JPanel();
    descripPanel.setLayout( new BorderLayout() );

    descripPanel.setBorder( new CompoundBorder(
                            new TitledBorder(
                            UFResourceLoader.getString(calRes,"HolidayDescrip")),
                            new EmptyBorder(0,5,5,5)  ));
    // Prefilled from the holiday; the edited text is copied back only in getHoliday.
    tHolidayDescrip      = new JTextField(holiday.getDescription());
    tHolidayDescrip.setName("tHolidayDescrip");
    tHolidayDescrip.setToolTipText(
                 UFResourceLoader.getString(calRes,"HolidayDescripTooltip"));

    descripPanel.add(tHolidayDescrip);

    holidayPanel.add(descripPanel);

    JPanel endPanel      = new JPanel();
    endPanel.setLayout(   new BorderLayout() );
    titledBorder   = new TitledBorder(
                         new StringBuffer()
                            .append(UFResourceLoader.getString(calRes,"End"))
                            .append(" (")
                            .append(cp.ivInformalDateFormat.toPattern())
                            .append(")")
                            .toString());
    endPanel.setBorder(new CompoundBorder(titledBorder,
                                          new EmptyBorder(0,5,5,5)));
    // Same choice as for the start field: a null end day gives a field built from the locale
    // alone.
    if (holiday.getEndDay() == null) {
        dateFieldEnd     = new ICalendarField(cp.ivCalLocale);
    }
    else {
        dateFieldEnd     = new ICalendarField(cp.ivCalLocale,
                                             ICalendar.DayToDate(
                                                  holiday.getEndDay()) );
    }
    dateFieldEnd.setName("dateFieldEnd");
    endPanel.add(dateFieldEnd);

    holidayPanel.add(endPanel);

    //  Add the Holiday panel to the Define Holiday panel
    GridBagHelper.addComponent( this, holidayPanel,
                                0,    0,
                                3,    1,
                                0.0,  0.0,
                                GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTH);

    // Start the options panel

    JPanel optionsPanel = new JPanel();
    optionsPanel.setBorder( new CompoundBorder(
                            new TitledBorder(
                            UFResourceLoader.getString(calRes,"Options")),
                            new EmptyBorder(0,5,5,5)  ));
    optionsPanel.setLayout (new GridBagLayout());

    // START Calendar Groups Panel
    //
    JPanel groupPanel = new JPanel();
    groupPanel.setBorder(  new CompoundBorder(
                           new TitledBorder( UFResourceLoader.getString(calRes,
                                                                "calendarGroups")),
                           new EmptyBorder(0,5,5,5)  ));
    groupPanel.setToolTipText( UFResourceLoader.getString(calRes,
                               "calendarGroups"));
    groupPanel.setLayout(new GridLayout(4,1));

    // Calendar Groups combo field
    //
    cbCalGroup = new JComboBox();
    cbCalGroup.setToolTipText(UFResourceLoader.getString(calRes,
                            "calTypesToolTip"));
    // The display names fill the combo in order, so each combo index lines up with the same index
    // in aCalGroups.
    aCalGroupsNames = UFResourceLoader.getStringArray(calRes,
                                   "CalendarGroupsNames");
    aCalGroups      = UFResourceLoader.getStringArray(calRes,
                                   "CalendarGroups");
    for (int iI = 0; iI < aCalGroupsNames.length; iI++) {
        cbCalGroup.addItem(aCalGroupsNames[iI]);
    }

    groupPanel.add(cbCalGroup);
    // Preselects the entry whose code equals the holiday's group. With no match, the combo keeps
    // the first item that addItem selected. With duplicate codes, the last match wins because the
    // loop does not stop. The item listener is attached only after this, so the preselection fires
    // no itemStateChanged.
    for (int iI = 0; iI < aCalGroups.length; iI++)
        if (aCalGroups[iI].equals(holiday.getCalendarGroup()))
            cbCalGroup.setSelectedIndex(iI);

    // Listen for group changes, then add the sunset/sunrise option
    //
    cbCalGroup.addItemListener(this);
    JPanel sunsetPanel    = new JPanel();
    sunsetPanel.setLayout( new BorderLayout() );
    sunsetPanel.setBorder( new CompoundBorder(
                           new TitledBorder(
                               UFResourceLoader.getString(calRes,"SunsetSunrise")),
                           new EmptyBorder(0,5,5,5)  ));
    // Starts checked or unchecked from the holiday's sunset flag. Its action listener then writes
    // each click straight back into the holiday.
    ckSunset    = new JCheckBox( UFResourceLoader.getString(calRes, "SunRule"),
                                 holiday.getSunset());
    ckSunset.setToolTipText( UFResourceLoader.getString(calRes, "sunTooltip"));
    ckSunset.addActionListener(this);
    sunsetPanel.add(ckSunset);
    groupPanel.add(sunsetPanel);
    GridBagHelper.addComponent(
         optionsPanel,        groupPanel,
         0,                   0,
         1,                   3,
         0.0,                 0.0,
         GridBagConstraints.VERTICAL,
         GridBagConstraints.NORTH );

    // Add the Locales field
    //
    JPanel localesPanel  = new JPanel();
    localesPanel.setLayout( new BorderLayout() );
    localesPanel.setBorder( new CompoundBorder(
                            new TitledBorder(
                            UFResourceLoader.getString(calRes,"Locales")),
                            new EmptyBorder(0,5,5,5)  ));
    // Every locale row below is a LocaleCountry, and the formatter gives the text for the name and
    // code columns.
    model = new SortedFilteredTableModel(new LocaleCountryRowFormatter());
    lbLocales.setModel(model);
    lbLocales.setVisibleRowCount(10);
    lbLocales.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // create the multi-column selectable list box
    lbLocales.addColumn( UFResourceLoader.getString(calRes,"LocaleName")).setPreferredWidth(200);
    lbLocales.addColumn( UFResourceLoader.getString(calRes,"LocaleCode")).setPreferredWidth(100);

    Vector vLocales  = new Vector();
    // Only locales with a country are kept. A language-only locale such as "en" is dropped, while
    // "en_US" is listed.
    Locale aLocales[]= NumberFormat.getAvailableLocales();
    for(int iI = 0; iI < aLocales.length; iI++) {
        if(aLocales[iI].getCountry().length() > 0) {
          vLocales.addElement(aLocales[iI]);
        }
    }//end for

    //  Add them as LocaleCountry types
    Enumeration eLoc = vLocales.elements();
    while(eLoc.hasMoreElements()){
      Locale lo = (Locale)eLoc.nextElement();

      LocaleCountry lnew = new LocaleCountry(lo);
      model.add(lnew);
   }
   // An extra world-wide row added after the real locales, with "WW" as its country.
   LocaleCountry lnew =
        new LocaleCountry( UFResourceLoader.getString(calRes,"WorldWide"), "ww", "WW");
   model.add(lnew);

   // an existing holiday's locales start selected
   Locale[] given = holiday.getLocales();
   // Each locale of the holiday selects the first row with the same language and country, and
   // break stops the search there. Locales with no matching row are skipped. This runs before the
   // selection listener is attached, so valueChanged is not fired.
   for (int iI = 0; iI < given.length; iI++)
     for (int iR = 0; iR < model.getRowCount(); iR++) {
       LocaleCountry row = (LocaleCountry) model.getRowKey(iR);
       if (row.getLanguage().equals(given[iI].getLanguage())
           && row.getCountry().equals(given[iI].getCountry())) {
         lbLocales.addRowSelectionInterval(iR, iR);
         break;
       }
     }
   // establish listening for the locale JList
   lbLocales.getSelectionModel().addListSelectionListener(this);

   this.scrollPane = new JScrollPane( lbLocales) ;
   localesPanel.add(scrollPane);
   GridBagHelper.addComponent(
         optionsPanel, localesPanel,
         1,             0,
         1,             3,
         0.0,           0.0,
         GridBagConstraints.VERTICAL,
         GridBagConstraints.NORTH );

   // Add the Repetition field
   //

   JPanel repetitionPanel    = new JPanel();
   repetitionPanel.setBorder(new CompoundBorder(
                            new TitledBorder(
                            UFResourceLoader.getString(calRes,"Repetition")),
                            new EmptyBorder(0,5,5,5)       ));

   // Four rows, one for each repetition radio button added below.
   repetitionPanel.setLayout(new GridLayout(4,1));

   // Make a button group
   ButtonGroup buttonGroup  = new ButtonGroup();

   // add radio buttons  and listeners
   rbtCalendric   = new JRadioButton( UFResourceLoader.getString(calRes,"Calendric"));
   buttonGroup.add(rbtCalendric);
   rbtCalendric.setToolTipText( UFResourceLoader.getString(calRes,"CalendricTooltip"));
   repetitionPanel.add(rbtCalendric);
   rbtObserved    = new JRadioButton( UFResourceLoader.getString(calRes,"Observed"));
   buttonGroup.add(rbtObserved);
   rbtObserved.setToolTipText( UFResourceLoader.getString(calRes,"ObservedTooltip"));
   repetitionPanel.add(rbtObserved);
   rbtFormula     = new JRadioButton( UFResourceLoader.getString(calRes,"Formula"));
   buttonGroup.add(rbtFormula);
   rbtFormula.setToolTipText( UFResourceLoader.getString(calRes,"FormulaTooltip"));
   repetitionPanel.add(rbtFormula);
   rbtNone        = new JRadioButton( UFResourceLoader.getString(calRes,"None"));
   buttonGroup.add(rbtNone);
   rbtNone.setToolTipText( UFResourceLoader.getString(calRes,"NoneTooltip"));
  repetitionPanel.add(rbtNone);

   // initially check the given iRepeat type
   switch ( holiday.iRepeat ) {
         case 1: // calendric
              rbtCalendric.setSelected(true);
              break;
         case 2: // observed
              rbtObserved.setSelected(true);
              break;
         case 3: // formula
              rbtFormula.setSelected(true);
              break;
         case 0: // none
              rbtNone.setSelected(true);
              break;
   }//end switch

   // establish listening for the buttons
   rbtCalendric.addActionListener(this);
   rbtObserved.addActionListener(this);
   rbtFormula.addActionListener(this);
   rbtNone.addActionListener(this);

    GridBagHelper.addComponent(
       optionsPanel,         repetitionPanel,
       2,                    0,
       1,                    3,
       0.0,                  0.0,
       GridBagConstraints.VERTICAL,
       GridBagConstraints.NORTH );

    // Placed in grid row 1, below the holiday panel in row 0, and spanning the same three columns.
    GridBagHelper.addComponent( this,                optionsPanel,
                                0,                   1,
                                3,                   1,
                                0.0,                 0.0,
                                GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.SOUTH  );

   return;
  }

  /**
   * Command listener for all the buttons on this panel.
   * Interprets properly and takes the appropriate action.
   *
   * @param e :ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    String cmd      = e.getActionCommand();
    Object orig     = e.getSource();

    // check if a checkbox was pushed
    if (orig instanceof JCheckBox) {
       JCheckBox cb = (JCheckBox) orig;
       // Writes immediately, so the holiday carries the new sunset flag even if getHoliday is
       // never called.
       if (cb == ckSunset) {
            // update the calendar with the option state
            holiday.setSunset(ckSunset.isSelected());
            }
       return;
        }//end JCheckBox if)

    return;
  }//end actionPerformed

  /**
   * Handle checkbox and combo box selection events...
   * also, some listboxes (JMCLB)
   *
   * @param   ItemEvent
   */
  public void itemStateChanged(ItemEvent e) {
    Object sourceObj    = e.getSource();

    // Only the selected index is printed; the group code itself is stored from aCalGroups in
    // getHoliday.
    if (sourceObj == cbCalGroup) {
        int iCal  =  cbCalGroup.getSelectedIndex();
        System.out.println("state change - Calendar Group is " + iCal);

        return;
    } // end (if)
    return;
  } // end itemStateChanged


  /**
   * Handle list selection events that don't come from a combo box (case JCB above)
   * Just the Locales JMCLB
   *
   * @param   ListSelectionEvent
   */
   public void valueChanged(ListSelectionEvent e) {

    // The vector and the world-wide flag last only for this call. The holiday's locales are set
    // from the list selection in getHoliday.
    Vector  selLocales = new Vector();
    boolean isALocale  = false,
            worldWide  = false;

    try{
        // get all selected locale
        LocaleCountry[] selLoc = getSelectedLocales();
        for(int i = 0; i < selLoc.length; i++){
            // add this to the vector list
      System.out.println("selected "  +   selLoc[i].toString());
                if (selLoc[i].getCountry() == "WW" ) {
                    worldWide = true;
                    System.out.println("w hit");
                } else {
                    // get country/language string
                    System.out.println("Lang = "+selLoc[i].getLanguage()
                                         + " " + "country = " +selLoc[i].getCountry());
                    selLocales.addElement(new Locale(selLoc[i].getLanguage(),
                                                     selLoc[i].getCountry()));
                }//end if )
      }//end for
    }//end try
    catch( Exception oVE ) {
                // Any exception raised while reading the selection goes to the shared handler,
                // with a message that names this method.
                UFExceptionHandler.GeneralExceptionHandler(oVE,true
                , "DefineHolidayPanel::valueChanged() caught: " + oVE );
    }//end try/catch
    return;
   }//end valueChanged

  /**
   * Returns the defined holiday for this panel.
   *
   * @return ICalendarHoliday
   */
  public ICalendarHoliday getHoliday () {
    // The typed name is already in holiday.isHolidayName: the IStringField writes it there.
    holiday.setDescription(tHolidayDescrip.getText());
    // A field that yields no date gives a null start or end day in the holiday instead of a
    // converted Day.
    Date start = dateFieldStart.getDate();
    Date end   = dateFieldEnd.getDate();
    holiday.setStartDay(start == null ? null : ICalendar.DateToDay(start));
    holiday.setEndDay(end == null ? null : ICalendar.DateToDay(end));
    // The reverse of the switch in buildView. For example, a selected Observed button stores 2,
    // and no selected button stores 0.
    if (rbtCalendric.isSelected())
      holiday.iRepeat = 1;
    else if (rbtObserved.isSelected())
      holiday.iRepeat = 2;
    else if (rbtFormula.isSelected())
      holiday.iRepeat = 3;
    else
      holiday.iRepeat = 0;
    // Converts the shown name back to its code through the shared index. With a non-empty combo
    // the index is at least 0, because addItem selected the first item.
    holiday.setCalendarGroup(aCalGroups[cbCalGroup.getSelectedIndex()]);
    LocaleCountry[] selected = getSelectedLocales();
    // Replaces the holiday's locales with the current selection; with no rows selected, the
    // holiday gets an empty array.
    Locale[] locales = new Locale[selected.length];
    for (int iI = 0; iI < selected.length; iI++)
      locales[iI] = new Locale(selected[iI].getLanguage(), selected[iI].getCountry());
    holiday.setLocales(locales);
    return holiday;
  }

  /**
   * Returns the selected locales for this panel.
   *
   * @return <code>LocaleCountry[]</code>
   */
  public LocaleCountry[] getSelectedLocales() {
    // The selected row indices are mapped to their LocaleCountry keys through the model; with no
    // selection the result is a zero-length array.
    int[] iSelection                  = lbLocales.getSelectedRows();
    LocaleCountry[] selLocales        = new LocaleCountry[iSelection.length];

    for (int iI=0; iI<selLocales.length; iI++) {
      selLocales[iI] = (LocaleCountry) model.getRowKey(iSelection[iI]);
    }
    return selLocales;
  }

}//end DefineHolidayPanel
