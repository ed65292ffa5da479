package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.IStringControl;
import com.syrerio.uif.controls.IStringControlGroup;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Every control writes straight into the CalendarPrefs passed in, at the moment it changes, so the
 * caller's object always reflects the panel.
 */
class  StylePanel
          extends     JPanel
          implements  ActionListener, ItemListener
   {

     private static final
       String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n" +
                          "\n" +
                          "(C)Copyright Example Corp 1997,1998,1999\n" +
                          "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n" +
                          "\n" +
                          "All rights reserved\n" +
                          "\n" +
                          "US Government Users Restricted Rights:\n" +
                          "\tUse, duplication, or disclosure restricted\n" +
                          "\tby GSA ADP Schedule Contract with Example Corp";

       private JComboBox        cbCalType;
       private String           sCalTypeHelp;
       private String[]         aCalendars;
       private String[]         aCalendarTypes;
       private JComboBox        cbCalSubtype;
       private String[]         aCalSubtypes;
       private String           sCalSubtypeHelp;
       private JComboBox        cbMinDays;
       private JCheckBox        cGuiStyle,
               cEras,
               cAbbDays,
               cAbbMonths,
               cDisplayBIDI,
               cConstrain;
       private IStringControlGroup      cgFirstDay;
       private IStringControl[]         icFirstDay;
       private JRadioButton[]           rbFirstDay;
       private IStringControlGroup      cgWeekend;
       private IStringControl[]         icWeekend;
       private JCheckBox[]              cbWeekend;
       private IString[]                aDays;
       private String[]         aDisplayStyles;
       private JComboBox        cbDisplayStyles;
       private ListResourceBundle       rbJav, rbCal, rbSym;

       private CalendarPrefs            cp;

       public StylePanel(CalendarPrefs p)
         {
           cp = p;

           rbJav = new DateFormatSymbolsBundle(UFResourceLoader.getLanguage());
           rbCal = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");
           rbSym = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarSymbols");

           setLayout(new GridBagLayout());

           //  set up the Calendar JPanel grouping
           JPanel calTypePanel       = new JPanel();
           calTypePanel.setLayout(new GridLayout(1,2));
           calTypePanel.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(rbCal,"calTypes")),new EmptyBorder(0,5,5,5)));

           //  load Calendar Types Combo
           cbCalType          = new JComboBox();
           calTypePanel.setToolTipText(UFResourceLoader.getString(rbCal,"calTypesToolTip"));
           aCalendars = UFResourceLoader.getStringArray(rbCal,"calendars");
           //  load Calendar Types
           aCalendarTypes = UFResourceLoader.getStringArray(rbCal,"calendarType");

           // add calendars to combobox
           for (int i=0; i < aCalendars.length; i++)
              cbCalType.addItem(aCalendars[i]);

           calTypePanel.add (cbCalType);
           // The listener is attached after the combo is filled, so adding the first item does not
           // reach itemStateChanged.
           cbCalType.addItemListener(this);

           //  add calSubtype combo
           cbCalSubtype       = new JComboBox();

           // The subtype list starts with the entries under the Gregorian key. Only a change of
           // calendar type through loadSubtypes replaces it.
           aCalSubtypes = UFResourceLoader.getStringArray(rbCal,"Gregorian");
           // add calendar subtypes to combobox
           for (int i=0; i < aCalSubtypes.length; i++)
              cbCalSubtype.addItem(aCalSubtypes[i]);

           calTypePanel.add (cbCalSubtype);
           cbCalSubtype.addItemListener(this);

           GridBagHelper.addComponent(this, calTypePanel,0,0,3,1,0, 0, GridBagConstraints.BOTH, GridBagConstraints.NORTH);


           JPanel    calOptionPanel    = new JPanel();
           calOptionPanel.setBorder(BorderFactory.createTitledBorder(UFResourceLoader.getString(rbCal,"calOptions")));
           calOptionPanel.setLayout(new GridLayout(6,1));

           cGuiStyle = new JCheckBox(UFResourceLoader.getString(rbCal,"calGuiStyle"), cp.ivGuiStyle);
           cGuiStyle.setToolTipText(UFResourceLoader.getString(rbCal,"calGuiStyleToolTip"));
           cGuiStyle.addActionListener(this);
           calOptionPanel.add(cGuiStyle);

           cEras = new JCheckBox(UFResourceLoader.getString(rbCal,"calEras"), cp.ivEras);
           cEras.setToolTipText(UFResourceLoader.getString(rbCal,"calErasToolTip"));
           cEras.addActionListener(this);
           calOptionPanel.add(cEras);

           cAbbDays = new JCheckBox(UFResourceLoader.getString(rbCal,"calAbbDays"), cp.ivAbbDays);
           cAbbDays.setToolTipText(UFResourceLoader.getString(rbCal,"calAbbDaysToolTip"));
           cAbbDays.addActionListener(this);
           calOptionPanel.add(cAbbDays);

           // loadType at the end of the constructor may enable these boxes again, for the
           // Gregorian type codes 2 to 4.
           if (!cp.ivAbbAllowed)
               cAbbDays.setEnabled(false);

           cAbbMonths = new JCheckBox(UFResourceLoader.getString(rbCal,"calAbbMonths"), cp.ivAbbMonths);
           cAbbMonths.setToolTipText(UFResourceLoader.getString(rbCal,"calAbbMonthsToolTip"));
           cAbbMonths.addActionListener(this);
           calOptionPanel.add(cAbbMonths);

           if (!cp.ivAbbAllowed)
              cAbbMonths.setEnabled(false);

           cDisplayBIDI = new JCheckBox(UFResourceLoader.getString(rbCal,"calDisplayBIDI"), cp.ivDisplayBIDI);
           cDisplayBIDI.setToolTipText(UFResourceLoader.getString(rbCal,"calDisplayBIDIToolTip"));
           cDisplayBIDI.addActionListener(this);
           calOptionPanel.add(cDisplayBIDI);

           cConstrain = new JCheckBox(UFResourceLoader.getString(rbCal,"calContrain"), cp.ivConstrain);
           cConstrain.setToolTipText(UFResourceLoader.getString(rbCal,"calContrainToolTip"));
           cConstrain.addActionListener(this);
           calOptionPanel.add(cConstrain);

           JPanel    calMinDaysPanel    = new JPanel();
           calMinDaysPanel.setLayout(new BorderLayout());
           calMinDaysPanel.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(rbCal,"calMinDays")), new EmptyBorder(0,5,5,5)));

           cbMinDays = new JComboBox();
           cbMinDays.setName("cbMinDays");
           calMinDaysPanel.setToolTipText(UFResourceLoader.getString(rbCal,"calMinDaysTooltip"));

           for (int i = 1; i <= ICalendar.DAYS_IN_WK; i++)
              cbMinDays.addItem(String.valueOf(i));

           // The combo holds "1" to "7": index 3 shows the count 4. The listener is added
           // afterwards so this initial selection is not written back to cp.
           cbMinDays.setSelectedIndex(cp.ivMinFirstDaysInWeek - 1);

           cbMinDays.addItemListener(this);
           calMinDaysPanel.add(cbMinDays);
           calOptionPanel.add(calMinDaysPanel);


           GridBagHelper.addComponent(this, calOptionPanel,0,1,1,1,0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST);


           //  add the First Day of the Week grouping
           JPanel fDayPanel = new JPanel();
           Container fDayButtonGroup = new UFButtonGroup();
           ButtonGroup fDayRadioGroup = new ButtonGroup();

           cgFirstDay    = new IStringControlGroup();
           fDayPanel.setBorder (BorderFactory.createTitledBorder (UFResourceLoader.getString(rbCal,"calFDOW")));
           fDayPanel.setToolTipText(UFResourceLoader.getString(rbCal,"calFDOWToolTip"));
           fDayPanel.setLayout(new GridLayout(ICalendar.DAYS_IN_WK,1));

           rbFirstDay = new JRadioButton[ICalendar.DAYS_IN_WK];
           icFirstDay = new IStringControl[ICalendar.DAYS_IN_WK];

           // The loops below read indexes 0 to 6, so the bundle must give at least seven day
           // names. Index i is the day number stored in cp.
           aDays = IString.stringToIString(UFResourceLoader.getStringArray(rbJav, "DayNames"));



           for (int i=0; i < ICalendar.DAYS_IN_WK; i++)
           {
               // ivFirstDayOfWeek outside 0 to 6 leaves every button unselected.
               if (i == cp.ivFirstDayOfWeek)
                  rbFirstDay[i]  = new JRadioButton(aDays[i].getBaseString(),true);
               else
                  rbFirstDay[i]  = new JRadioButton(aDays[i].getBaseString(),false);

               fDayButtonGroup.add(rbFirstDay[i]);
               // The Swing ButtonGroup makes the seven buttons mutually exclusive.
               fDayRadioGroup.add(rbFirstDay[i]);

               icFirstDay[i]  = new IStringControl(aDays[i],rbFirstDay[i]);
               cgFirstDay.add(icFirstDay[i]);
               fDayPanel.add (rbFirstDay[i]);
               rbFirstDay[i].addActionListener(this);
           }

             GridBagHelper.addComponent(this, fDayPanel,1,1,1,1,0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST);


//  add the Weekend grouping
           JPanel wendPanel = new JPanel();
           cgWeekend  = new IStringControlGroup();
           wendPanel.setBorder (BorderFactory.createTitledBorder (UFResourceLoader.getString(rbCal,"calWeekends")));
           wendPanel.setToolTipText(UFResourceLoader.getString(rbCal,"calWeekendsTooltip"));
           wendPanel.setLayout(new GridLayout(ICalendar.DAYS_IN_WK,1));

           cbWeekend = new JCheckBox[ICalendar.DAYS_IN_WK];
           icWeekend = new IStringControl[ICalendar.DAYS_IN_WK];



           for (int i=0; i < ICalendar.DAYS_IN_WK; i++)
           {
              // A null list means no weekend days. Membership uses Integer.equals. Only ivWeekend
              // is read here, whatever the calendar type.
              if (cp.ivWeekend!= null && cp.ivWeekend.contains(new Integer(i)))
                 cbWeekend[i] = new JCheckBox(aDays[i].getBaseString(), true);
              else
                 cbWeekend[i] = new JCheckBox(aDays[i].getBaseString(), false);

              // The box name is the day name as it was at construction time. It does not change
              // when aDays is replaced later.
              cbWeekend[i].setName(aDays[i].getBaseString());
              wendPanel.add (cbWeekend[i]);

              icWeekend[i]  = new IStringControl(aDays[i],cbWeekend[i]);
              cgWeekend.add(icWeekend[i]);
              cbWeekend[i].addActionListener(this);
           }

           GridBagHelper.addComponent(this, wendPanel,2,1,1,1,0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST);

           //  the combos show the stored subtype and its type, not the first entries: choosing
           //  them loads that type's subtypes, day names, weekend and first day
           String stored = null;
           for (int i = 0; i < SUBTYPE_CODES.length; i++)
              if (SUBTYPE_CODES[i] == cp.ivCalSubtype)
                 stored = SUBTYPE_NAMES[i];
           for (int t = 0; t < aCalendarTypes.length; t++)
              {
                int st = Arrays.asList(UFResourceLoader.getStringArray(rbCal, aCalendarTypes[t])).indexOf(stored);
                if (st >= 0)
                   {
                     cbCalType.setSelectedIndex(t);
                     cbCalSubtype.setSelectedIndex(st);
                   }
              }

           //  load the initial calendar selection
           loadType(cp.ivCalType);
           //  change to display the type specific aDays
           changeType(cp.ivCalSubtype);

         } // end StylePanel constructor


        public void itemStateChanged(ItemEvent e)
          {
            // A combo fires one event for the deselected item and one for the selected item. Each
            // branch reads the current selection, so both events lead to the same state.
            Object item = e.getSource();

            // set Min Days in week
            if  (item == cbMinDays)
              {
                cp.ivMinFirstDaysInWeek = cbMinDays.getSelectedIndex() + 1;
                return;
              }

            // select the calendar type
            if  (item == cbCalType)
              {
                int t = cbCalType.getSelectedIndex();
                loadType(mapCalendarTypeIndexToType(t));
                // Order matters: loadSubtypes replaces aDays and the subtype list and resets the
                // subtype index to 0, so the type written next is that first subtype.
                loadSubtypes(t);
                writeType();
                // The weekend and first day shown are the chosen type's own.
                int type = mapCalendarTypeIndexToType(t);
                Vector weekend = cp.ivWeekend;
                int first = cp.ivFirstDayOfWeek;
                if (type == 8)
                  {
                    weekend = cp.ivHebrewWeekend;
                    first = cp.ivHebrewFirstDayOfWeek;
                  }
                else if (type == 11)
                  {
                    weekend = cp.ivHijriWeekend;
                    first = cp.ivHijriFirstDayOfWeek;
                  }
                for (int i = 0; i < ICalendar.DAYS_IN_WK; i++)
                  {
                    cbWeekend[i].setSelected(weekend != null && weekend.contains(new Integer(i)));
                    rbFirstDay[i].setSelected(i == first);
                  }
                return;
              }

            //  select the calendar subtype
            if  (item == cbCalSubtype)
              {
                writeType();
                return;
              }


          }

        public void actionPerformed(ActionEvent e)
          {
            String ac = e.getActionCommand();
            Object action = e.getSource();

            // Controls are told apart by identity, whatever text they show.
            if  (action instanceof JCheckBox)
              {
                   if (action == cGuiStyle)
                        cp.ivGuiStyle = cGuiStyle.isSelected();
                   else if (action == cEras)
                        cp.ivEras = cEras.isSelected();
                   else if (action == cAbbDays)
                        cp.ivAbbDays = cAbbDays.isSelected();
                   else if (action == cAbbMonths)
                        cp.ivAbbMonths = cAbbMonths.isSelected();
                   else if (action == cDisplayBIDI)
                        cp.ivDisplayBIDI = cDisplayBIDI.isSelected();
                   else if (action == cConstrain)
                        cp.ivConstrain = cConstrain.isSelected();
                   else
                      for (int i = 0; i < ICalendar.DAYS_IN_WK; i++)
                         if (action == cbWeekend[i])
                            setWeekendDays(i);
                   return;
             }

             if  (action instanceof JRadioButton)
                {
                    // written to the first day of the chosen calendar type
                    int type = mapCalendarTypeIndexToType(cbCalType.getSelectedIndex());
                    for (int i = 0; i < ICalendar.DAYS_IN_WK; i++)
                       if (action == rbFirstDay[i])
                          {
                            if (type == 8)
                               cp.ivHebrewFirstDayOfWeek = i;
                            else if (type == 11)
                               cp.ivHijriFirstDayOfWeek = i;
                            else
                               cp.ivFirstDayOfWeek = i;
                          }
                    return;
                }

          }

      /** The subtype item names of the resources, and ICalendar's codes for them in turn. */
      private static final String[] SUBTYPE_NAMES = {
          "GregorianStandard", "GregorianJapaneseKanji", "GregorianJapaneseRomaji",
          "HebrewStandard", "HebrewTransliterated", "HebrewDigits",
          "HijriStandard", "HijriTransliterated", "HijriIndic" };
      private static final int[] SUBTYPE_CODES = {
          ICalendar.GREGORIAN_BASE, ICalendar.GREGORIAN_JAPANESE_KANJI,
          ICalendar.GREGORIAN_JAPANESE_ROMAJI, ICalendar.HEBREW_HEBREW,
          ICalendar.HEBREW_ENGLISH, ICalendar.HEBREW_DIGITS, ICalendar.HIJRI_HIJRI,
          ICalendar.HIJRI_ENGLISH, ICalendar.HIJRI_HINDI };

      /**
       * Writes the chosen calendar type and subtype into the preferences, as ICalendar's type
       * codes, and shows the subtype's day name field.
       */
      private void writeType()
         {
           int t = cbCalType.getSelectedIndex();
           int st = cbCalSubtype.getSelectedIndex();
           cp.ivCalType = mapCalendarTypeIndexToType(t);
           if (t >= 0 && st >= 0)
              {
                String name = UFResourceLoader.getStringArray(rbCal, aCalendarTypes[t])[st];
                for (int i = 0; i < SUBTYPE_NAMES.length; i++)
                   if (SUBTYPE_NAMES[i].equals(name))
                      cp.ivCalSubtype = SUBTYPE_CODES[i];
              }
           changeType(cp.ivCalSubtype);
         }

      // switches the visible day name field for the selected calendar subtype
      private void changeType(int cst)
         {
           // cst is the subtype code (ICalendar's constants). Codes without a case, the Gregorian
           // 2 to 4 among them, leave the visible field as it was.
           switch(cst)
             {
               case ICalendar.GREGORIAN_JAPANESE_KANJI :
                   cgFirstDay.setVisibleField(IStringControl.BASE_FIELD);
                   cgWeekend.setVisibleField(IStringControl.BASE_FIELD);
                    return;

               case ICalendar.GREGORIAN_JAPANESE_ROMAJI :
                   cgFirstDay.setVisibleField(IStringControl.ALT_FIELD);
                   cgWeekend.setVisibleField(IStringControl.ALT_FIELD);
                   return;

               case ICalendar.HEBREW_HEBREW :
                   cgFirstDay.setVisibleField(IStringControl.BASE_FIELD);
                   cgWeekend.setVisibleField(IStringControl.BASE_FIELD);
                   return;
               case ICalendar.HEBREW_ENGLISH :
                   cgFirstDay.setVisibleField(IStringControl.SORT_FIELD);   // the transliterated names, as the calendar shows
                   cgWeekend.setVisibleField(IStringControl.SORT_FIELD);
                   return;
               case ICalendar.HEBREW_DIGITS :
  					cgFirstDay.setVisibleField(IStringControl.ALT_FIELD);
  					cgWeekend.setVisibleField(IStringControl.ALT_FIELD);
                  return;

               case ICalendar.HIJRI_HIJRI :
               case ICalendar.HIJRI_HINDI :
                  cgFirstDay.setVisibleField(IStringControl.BASE_FIELD);
                  cgWeekend.setVisibleField(IStringControl.BASE_FIELD);
                  return;
               case ICalendar.HIJRI_ENGLISH :
                   cgFirstDay.setVisibleField(IStringControl.SORT_FIELD);
                   cgWeekend.setVisibleField(IStringControl.SORT_FIELD);
                   return;
             }

         }

      //  the calendar type changes, load the gui style, eras, etc...
      private void loadType(int t)
         {
           // t is the calendar type code. Codes without a case leave the option boxes as they
           // were.
           switch (t)
             {
               case 2 :
               case 3 :
               case 4 :
                   setAbbreviated(true);        //  can use only with Gregorian Type
                    setBIDI(false);              //  can use only with Hijri Type
                    setEras(true);               //  always set for Gregorian types
                    return;
               case 5 :
               case 6 :
                   setAbbreviated(false);       //  can use only with Gregorian Type
                   setBIDI(false);              //  can use only with Hijri Type
                    setEras(false);              //  no eras for these types
                    return;
               case 8 :
               case 9 :
               case 10 :
                   setAbbreviated(false);        //  can use only with Gregorian Type
                   setBIDI(true);                //  always set for Hijri & Hebrew types
                    setEras(true);
                    return;
               case 11 :
               case 12 :
               case 13 :
                   setAbbreviated(false);        //  can use only with Gregorian Type
                   setBIDI(true);                //  always set for Hijri & Hebrew types
                    setEras(true);
                    return;
               }
         }

      // adds or removes a weekend day in the preferences of the selected calendar type
      private void setWeekendDays(int day)
         {

            // Like the callers of loadType, this maps the type combo index to a type code first.
            // Only codes 2, 8 and 11 reach a case here. Codes 0, 1 and 14 match no case, so nothing
            // is stored.
            int wday = mapCalendarTypeIndexToType(cbCalType.getSelectedIndex());
            Integer wEnd = new Integer(day);
            boolean add = cbWeekend[day].isSelected();

            switch (wday)
               {
                  case 2 :
                  case 3 :
                  case 4 :
                  case 5 :
                  case 6 :
                  case 7 :
                     // Lists are created on first use. Each click flips the box, so adds and
                     // removes alternate. removeElement drops only the first equal entry.
                     if (cp.ivWeekend == null)   // no weekend days stored yet
                        cp.ivWeekend = new Vector(ICalendar.DAYS_IN_WK);

                     if (add)
                        cp.ivWeekend.addElement(wEnd);
                     else
                        cp.ivWeekend.removeElement(wEnd);

                  return;
               case 8 :
               case 9 :
               case 10 :
                  if (cp.ivHebrewWeekend == null)   // no hebrew weekend days stored yet
                     cp.ivHebrewWeekend = new Vector(ICalendar.DAYS_IN_WK);

                  if (add)
                     cp.ivHebrewWeekend.addElement(wEnd);
                  else
                     cp.ivHebrewWeekend.removeElement(wEnd);
                  return;

               case 11 :
               case 12 :
               case 13 :
                  if (cp.ivHijriWeekend == null)   // no hijri weekend days stored yet
                     cp.ivHijriWeekend = new Vector(ICalendar.DAYS_IN_WK);

                  if (add)
                     cp.ivHijriWeekend.addElement(wEnd);
                  else
                     cp.ivHijriWeekend.removeElement(wEnd);
                  return;
               }
         }

      private void setAbbreviated(boolean state)
         {
             cAbbDays.setEnabled(state);
             cAbbMonths.setEnabled(state);

            if ( state == false )
              {
                // setSelected fires no ActionEvent, so cp is cleared here too.
                cAbbDays.setSelected(state);
                cAbbMonths.setSelected(state);
                cp.ivAbbDays = state;
                cp.ivAbbMonths = state;
              }

         }

      private void setGuiStyle(boolean state)
         {

            cGuiStyle.setEnabled(state);
         }

      private void setEras(boolean state)
         {
            // This only enables or disables the box; unlike setAbbreviated and setBIDI, it never
            // clears the selection.
            cEras.setEnabled(state);
         }

      private void setBIDI(boolean state)
         {
            cDisplayBIDI.setEnabled(state);

            if ( state == false )
              {
               // As with setAbbreviated, clearing here fires no ActionEvent, so cp is cleared too.
               cDisplayBIDI.setSelected(state);
               cp.ivDisplayBIDI = state;
              }
         } 

   private void loadSubtypes(int select)
      {
        // The listener is detached while the list is rebuilt so that removeAllItems, addItem and
        // setSelectedIndex do not call back into changeType with in-between indexes. It is
        // attached again only once index 0 is selected. setSelectedIndex(0) needs at least one
        // subtype under the calendar's key.
        cbCalSubtype.removeItemListener(this);

        String cName = aCalendars[select];
        aCalSubtypes = UFResourceLoader.getStringArray(rbCal, cName);
        cbCalSubtype.removeAllItems();
        for (int i=0; i < aCalSubtypes.length; i++)
           cbCalSubtype.addItem(aCalSubtypes[i]);


        cbCalSubtype.setSelectedIndex(0);
        cbCalSubtype.addItemListener(this);
        cbCalSubtype.repaint();
        
        // select is the combo index; the day names follow its type code. Codes without a case
        // keep the current day names. Each array used must hold at least seven entries.
        switch (mapCalendarTypeIndexToType(select))
          {
           case 2 :
           case 3 :
           case 4 :
            aDays = IString.stringToIString(UFResourceLoader.getStringArray(rbJav, "DayNames"));
            break;
           case 5 :
           case 6 :
              aDays = UFResourceLoader.getIStringArray(rbSym, "JapanDays");
           break;
           case 8 :
           case 9 :
           case 10 :
              aDays = UFResourceLoader.getIStringArray(rbSym, "HebrewDays");
           break;
           case 11 :
           case 12 :
           case 13 :
              aDays = UFResourceLoader.getIStringArray(rbSym, "HijriDays");
           break;
          }
          
           // The new controls pair the new day names with the same seven buttons and check boxes
           // made in the constructor.
           icFirstDay = new IStringControl[ICalendar.DAYS_IN_WK];
           for (int i=0; i < ICalendar.DAYS_IN_WK; i++)
           {
              icFirstDay[i] = new IStringControl(aDays[i],rbFirstDay[i]);
              cgFirstDay.add(icFirstDay[i]);
           }
              
           icWeekend  = new IStringControl[ICalendar.DAYS_IN_WK];
           for (int i=0; i < ICalendar.DAYS_IN_WK; i++)
           {
             icWeekend[i]  = new IStringControl(aDays[i],cbWeekend[i]);
             cgWeekend.add(icWeekend[i]);
           }

       } // end loadSubtypes

       //  maps the index of the calendar type combo to the calendar type code
       private int mapCalendarTypeIndexToType(int typeIndex)
          {
            // based upon index return the type
            // defaults to the Gregorian type
            int val = 2;
            String typeDef = null;

         if (aCalendarTypes == null)
            return val;

         // A negative index, for example -1 when nothing is selected, an index past the array, a
         // null array or an unknown name all give 2. For example, "HebrewTypes" gives 8.
         if ((typeIndex >= 0) && (typeIndex < aCalendarTypes.length))
            {
            typeDef = aCalendarTypes[typeIndex];
               if ( typeDef.equals("GregorianTypes"))
                 return 2;
               if ( typeDef.equals("HijriTypes"))
                 return 11;
               if ( typeDef.equals("HebrewTypes"))
                 return 8;
               if ( typeDef.equals("AstronomicalTypes"))
                 return 0;
               if ( typeDef.equals("LunarTypes"))
                 return 1;
               if ( typeDef.equals("JulianTypes"))
                 return 14;
            }

         return 2;

          } // end mapCalendarTypeIndexToType
   } // end class StylePanel
