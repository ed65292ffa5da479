/*
 * Swing panel that edits the time zone and the formal and informal date formats held in a shared
 * CalendarPrefs object. The constructor fills three combo boxes from the calendar locale's zone
 * strings and its four date styles, preselects the entries matching the current preferences, and
 * only then registers itself as item listener. From then on itemStateChanged writes each new
 * choice straight into the CalendarPrefs fields and refreshes the example labels. getTimeZoneIndex
 * and getFormatIndex map stored preference values back to combo positions, and setFormatExample
 * renders today's date with a chosen pattern.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class DatePanel extends JPanel implements ItemListener

{
    /**
     * Items are added in the same order as the rows of aTimeZones, so a combo index is also a row
     * index there; itemStateChanged relies on this.
     */
    private JComboBox cbTimeZone;
    private JComboBox cbFormalDate;
    /**
     * Holds today's date rendered with the selected formal pattern; it stays blank if the stored
     * pattern matches no item.
     */
    private JLabel lFormalDateExample = new JLabel();
    private JComboBox cbInformalDate;
    private JLabel lInformalDateExample = new JLabel();

    // Time zone ids and display names of the calendar's locale
    private String[][] aTimeZones;

    // Preferences being edited
    private CalendarPrefs cp;

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n" +
            "(C)Copyright Acme Ltd 1997,1998,1999\n" +
            "(C)Copyright Foobar Labs, an Acme company 1997,1998,1999\n\n" +
            "All rights reserved\n\n" +
            "US Government Users Restricted Rights:\n" +
            "\tUse, duplication, or disclosure restricted\n" +
            "\tby GSA ADP Schedule Contract with Acme Ltd";

    //-----------------------------------------------------------------------
    //  Function:  DatePanel
    //-----------------------------------------------------------------------
    public DatePanel(CalendarPrefs p) {
        cp = p;
        ListResourceBundle calRes = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");
        setLayout(new GridBagLayout());
        // Set up the time zone combo box

        JPanel pTimeZone = new JPanel();
        pTimeZone.setLayout(new BorderLayout());
        pTimeZone.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(calRes, "calDateTimeZone")), new EmptyBorder(0, 5, 5, 5)));
        cbTimeZone = new JComboBox();
        pTimeZone.add(cbTimeZone);

        DateFormatSymbols symbols = new DateFormatSymbols(cp.ivCalLocale);
        // Each row has the zone ID at element 0 and its long standard name at element 1, giving
        // items such as "(America/New_York) Eastern Standard Time".
        aTimeZones = symbols.getZoneStrings();
        for (int i = 0; i < aTimeZones.length; i++) {
            cbTimeZone.addItem("(" + aTimeZones[i][0] + ") " + aTimeZones[i][1]);
        }
        int index = getTimeZoneIndex(cp.ivCalTZ);
        // Index 0 is skipped because the first item added is already selected by the combo box; on
        // -1 the first zone shows as selected while cp.ivCalTZ stays as it was.
        if (index > 0) {
            cbTimeZone.setSelectedIndex(index);
        }
        // Registered only after the preselection, so setSelectedIndex above does not trigger
        // itemStateChanged and rewrite the preferences.
        cbTimeZone.addItemListener(this);
        GridBagHelper.addComponent(this, pTimeZone, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        // Set up the formal date combo box

        JPanel pFormalDate = new JPanel();
        pFormalDate.setLayout(new BorderLayout());
        pFormalDate.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(calRes, "calDateFormal")), new EmptyBorder(0, 5, 5, 5)));
        cbFormalDate = new JComboBox();
        pFormalDate.add(cbFormalDate);

        // Items are the FULL, LONG, MEDIUM and SHORT patterns in that order; CalendarPrefs
        // defaults the formal format to MEDIUM for the same locale, so it normally matches index
        // 2.
        SimpleDateFormat formalFull = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL, cp.ivCalLocale);
        cbFormalDate.addItem(formalFull.toPattern());
        SimpleDateFormat formalLong = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, cp.ivCalLocale);
        cbFormalDate.addItem(formalLong.toPattern());
        SimpleDateFormat formalMedium = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, cp.ivCalLocale);
        cbFormalDate.addItem(formalMedium.toPattern());
        SimpleDateFormat formalShort = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, cp.ivCalLocale);
        cbFormalDate.addItem(formalShort.toPattern());
        GridBagHelper.addComponent(this, pFormalDate, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        // Set up the formal date example

        JPanel pFormalDateExample = new JPanel();
        pFormalDateExample.setLayout(new BorderLayout());
        pFormalDateExample.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(calRes, "calDateFormalExample")), new EmptyBorder(0, 5, 5, 5)));
        pFormalDateExample.add(lFormalDateExample);
        GridBagHelper.addComponent(this, pFormalDateExample, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        // Matching is by exact pattern text; if the stored format was built for another locale, no
        // item matches, the combo keeps its first item and the example label stays empty.
        index = getFormatIndex(cbFormalDate, cp.ivFormalDateFormat.toPattern());
        if (index >= 0) {
            cbFormalDate.setSelectedIndex(index);
            lFormalDateExample.setText(setFormatExample(cbFormalDate, index));
        }
        cbFormalDate.addItemListener(this);

        // Set up the informal date combo box

        JPanel pInformalDate = new JPanel();
        pInformalDate.setLayout(new BorderLayout());
        pInformalDate.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(calRes, "calDateInformal")), new EmptyBorder(0, 5, 5, 5)));
        cbInformalDate = new JComboBox();
        pInformalDate.add(cbInformalDate);

        SimpleDateFormat informalFull = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL, cp.ivCalLocale);
        cbInformalDate.addItem(informalFull.toPattern());
        SimpleDateFormat informalLong = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, cp.ivCalLocale);
        cbInformalDate.addItem(informalLong.toPattern());
        SimpleDateFormat informalMedium = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, cp.ivCalLocale);
        cbInformalDate.addItem(informalMedium.toPattern());
        SimpleDateFormat informalShort = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, cp.ivCalLocale);
        cbInformalDate.addItem(informalShort.toPattern());
        GridBagHelper.addComponent(this, pInformalDate, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        // Set up the informal date example

        JPanel pInformalDateExample = new JPanel();
        pInformalDateExample.setLayout(new BorderLayout());
        pInformalDateExample.setBorder(new CompoundBorder(new TitledBorder(UFResourceLoader.getString(calRes, "calDateInformalExample")), new EmptyBorder(0, 5, 5, 5)));
        pInformalDateExample.add(lInformalDateExample);
        GridBagHelper.addComponent(this, pInformalDateExample, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        // The informal default in CalendarPrefs is SHORT, so with an unchanged locale this
        // normally finds index 3.
        index = getFormatIndex(cbInformalDate, cp.ivInformalDateFormat.toPattern());
        if (index >= 0) {
            cbInformalDate.setSelectedIndex(index);
            lInformalDateExample.setText(setFormatExample(cbInformalDate, index));
        }
        cbInformalDate.addItemListener(this);
    } //DatePanel

    //-----------------------------------------------------------------------
    //  Function:  itemStateChanged
    //-----------------------------------------------------------------------
    public void itemStateChanged(ItemEvent e) {
        // A combo box fires one event for the deselected item and one for the selected item; since
        // both paths read the current selection, running twice gives the same result.
        Object source = e.getSource();
        if (source == cbTimeZone) {
            int index = cbTimeZone.getSelectedIndex();
            // The combo index picks the row in aTimeZones, and its zone ID is resolved to a
            // TimeZone; an ID the runtime does not know resolves to GMT.
            cp.ivCalTZ = TimeZone.getTimeZone(aTimeZones[index][0]);
        } else if (source == cbFormalDate) {
            String formalDate = (String) cbFormalDate.getSelectedItem();
            int index = cbFormalDate.getSelectedIndex();
            lFormalDateExample.setText(setFormatExample(cbFormalDate, index));
            // The preference gets a new formatter built from the selected pattern text and the
            // calendar locale rather than one of the style instances made in the constructor.
            cp.ivFormalDateFormat = new SimpleDateFormat(formalDate, cp.ivCalLocale);
        } else if (source.equals(cbInformalDate)) {
            String informalDate = (String) cbInformalDate.getSelectedItem();
            int index = cbInformalDate.getSelectedIndex();
            lInformalDateExample.setText(setFormatExample(cbInformalDate, index));
            cp.ivInformalDateFormat = new SimpleDateFormat(informalDate, cp.ivCalLocale);
        }
    } //itemStateChanged

    /**
     * Searches for the given time zone in the full list of time zones.
     * If it is found then return the index found.  -1 is returned if no index is found.
     */

    //  Function:  getTimeZoneIndex
    public int getTimeZoneIndex(TimeZone tz) {
        // iReturn advances in step with i, so the value returned is the row position of the first
        // row whose ID equals the zone's ID.
        int iReturn = 0;
        String id = tz.getID();
        for (int i = 0; i < aTimeZones.length; i++) {
            if (id.equals(aTimeZones[i][0])) {
                return iReturn;
            } else {
                iReturn++;
            }
        }
        return -1;
    } //getTimeZoneIndex

    /**
     * Searches for the given date format pattern in the given combo box and returns the index
     * which contains this value.  -1 is returned if no index is found.
     */

    //  Function:  getFormatIndex
    public int getFormatIndex(JComboBox cb, String df) {
        // Linear, case-sensitive scan; when two styles yield the same pattern for a locale, the
        // lower index wins.
        for (int i = 0; i < cb.getItemCount(); i++) {
            String item = (String) cb.getItemAt(i);
            if (item.equals(df)) {
                return i;
            }
        }
        return -1;
    } //getFormatIndex

    /**
     * Returns the current date formatted with the pattern at the given index
     * of the given combo box.
     */

    //  Function:  setFormatExample
    public String setFormatExample(JComboBox cb, int index) {
        // Uses the current moment, so the example text changes from day to day; the new formatter
        // carries the calendar locale but the JVM default time zone, not cp.ivCalTZ.
        Date now = new Date();
        String pattern = (String) cb.getItemAt(index);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, cp.ivCalLocale);
        return sdf.format(now);
    } //setFormatExample
}
