package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFResourceLoader;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ListResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for formula preferences. Both listener methods return in every branch without changing any
 * state.
 */
public class FormulaPanel extends JPanel
  implements ActionListener, ItemListener
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n(C)Copyright Acme Group 1997,1998,1999\n(C)Copyright Northwind Labs, an Acme company 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Group";

   private JComboBox           cbCalTypes;
   private String              sCalTypeHelp;
   private ListResourceBundle  calRes, rbJav;
   private CalendarPrefs       cp;

   /*
    * FormulaPanel() - Construct the Formula Preferences
    */

   public FormulaPanel(CalendarPrefs clndrPrefs)
   {
      cp              = clndrPrefs;

      //  for interpreting language/country specific info
      rbJav           = new DateFormatSymbolsBundle(UFResourceLoader.getLanguage());
      //  for interpreting Calendar panel messages
      calRes          = UFResourceLoader.getBundle(
                           "com.syrerio.uif.Resources.CalendarResources");

      setLayout( new GridBagLayout() );

      JPanel calTypesPanel = new JPanel();
      calTypesPanel.setLayout( new GridLayout(1,1) );
      // The title comes from the "calTypes" key, so calRes must be loaded before this line.
      calTypesPanel.setBorder(new CompoundBorder( new TitledBorder(
                              UFResourceLoader.getString(calRes,"calTypes")),
                              new EmptyBorder(0,5,5,5) ));
      // Calendar Types combo field
      //
      cbCalTypes = new JComboBox();

   } //end FormulaPanel() Ctor

   /**
    * Command listener for all the buttons
    * on this panel.
    * Interprets properly and takes the appropriate action.
    */
   public void actionPerformed(ActionEvent e) {
      // Every path returns with no effect. Checkbox and radio button events are told apart, but
      // neither is acted on.
      String cmd        = e.getActionCommand();
      Object orig       = e.getSource();

      // check if a checkbox was pushed
      if (orig instanceof JCheckBox) {
            JCheckBox cb = (JCheckBox) orig;
            if ((cmd == UFResourceLoader.getString(calRes, "calEras"))) {
                    return;
            }//end else-if
            return;
      }//end (if)

      // next, check if a radio button was pushed
      if (orig instanceof JRadioButton) {
              JRadioButton rb = (JRadioButton) orig;

      return;
      }//end (if)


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

    // Events from cbCalTypes and from any other source both end here with no action.
    if (sourceObj == cbCalTypes) {
      return;
    } // end (if)
    return;
   } // end itemStateChanged

} //end FormulaPanel class
