/*
 * Builds a modal dialog whose two tabbed pages edit a private deep copy of the calendar's
 * preferences. The constructor copies the preferences by serialization, builds the tabs and the
 * button row, then sizes and places the window from values saved in the preferences.
 * actionPerformed is registered on both buttons. On OK it writes the dialog's final size and
 * location into the copy, installs the copy on the calendar, pushes each display setting to the
 * calendar and calls update. Either button then hides and disposes the dialog.
 */
package com.syrerio.uif.controls.calendar;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ListResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.util.UFResourceLoader;

/**
 * The calendar's modal preferences dialog: the style and date pages edit a copy of the
 * calendar's preferences; OK hands the copy to the calendar and applies it, Cancel drops it.
 */
public class ICalendarPrefsDialog extends JDialog implements ActionListener
{
    private final ICalendar ivCalendar;
    private final CalendarPrefs ivPrefs;
    private final JButton ivOkButton;
    private final JButton ivCancelButton;

    public ICalendarPrefsDialog(ICalendar cal, String title, Frame owner)
    {
        super(owner, title, true);
        ivCalendar = cal;
        // Because the pages edit a serialized copy, Cancel needs no undo: the calendar's own
        // preferences object is never touched unless OK is pressed.
        ivPrefs = copy(cal.getCalendarPrefs());
        // Both bundles are looked up by the language in the preferences, so tab and button labels
        // follow that setting.
        ListResourceBundle rbCal = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources", ivPrefs.ivLanguage);
        ListResourceBundle rbGen = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources", ivPrefs.ivLanguage);

        JPanel view = new JPanel();
        view.setLayout(new BoxLayout(view, BoxLayout.Y_AXIS));
        view.setBorder(new EmptyBorder(0, 10, 0, 0));
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(UFResourceLoader.getString(rbCal, "StyleTab"), new StylePanel(ivPrefs));
        tabs.addTab(UFResourceLoader.getString(rbCal, "DateTab"), new DatePanel(ivPrefs));
        view.add(tabs);

        UFButtonGroup buttons = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
        ivOkButton = new JButton(UFResourceLoader.getString(rbGen, "OKButton"));
        ivOkButton.setName("okButton");
        ivOkButton.addActionListener(this);
        buttons.add(ivOkButton);
        ivCancelButton = new JButton(UFResourceLoader.getString(rbGen, "CancelButton"));
        ivCancelButton.setName("cancelButton");
        ivCancelButton.addActionListener(this);
        buttons.add(ivCancelButton);
        buttons.setBorder(new EmptyBorder(10, 0, 0, 0));
        view.add(buttons);

        getContentPane().add(view);
        // It opens showing all its controls; the saved size counts where it is larger.
        pack();
        setSize(Math.max(getWidth(), ivPrefs.ivPrefPanelSize.width),
                Math.max(getHeight(), ivPrefs.ivPrefPanelSize.height));
        setLocation(ivPrefs.ivPrefPanelLocation);
    }

    /** @return a deep copy of the preferences, made by serialization. */
    private static CalendarPrefs copy(CalendarPrefs prefs)
    {
        // Any failure, such as a preference value that cannot be serialized, becomes an unchecked
        // IllegalStateException, so the dialog is never built.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(prefs);
            out.close();
            return (CalendarPrefs) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException("CalendarPrefs could not be copied", e);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == ivOkButton) {
            // Stored before the copy is handed over, so the next dialog opens with this size and
            // location.
            ivPrefs.ivPrefPanelSize = getSize();
            ivPrefs.ivPrefPanelLocation = getLocation();
            // The copy itself becomes the calendar's preferences; the setters below then apply its
            // fields one by one, and update is called only after all of them.
            ivCalendar.setCalendarPrefs(ivPrefs);
            ivCalendar.setType(ivPrefs.ivCalSubtype);
            ivCalendar.setAbbreviatedDays(ivPrefs.ivAbbDays);
            ivCalendar.setAbbreviatedMonths(ivPrefs.ivAbbMonths);
            ivCalendar.setFirstDayOfWeek(ivPrefs.ivFirstDayOfWeek);
            ivCalendar.setWeekEnd(ivPrefs.ivWeekend);
            ivCalendar.setTimeZone(ivPrefs.ivCalTZ);
            ivCalendar.update();
        }
        // Cancel reaches only this step; events from any other source do nothing.
        if (e.getSource() == ivOkButton || e.getSource() == ivCancelButton) {
            setVisible(false);
            dispose();
        }
    }
}
