package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.ListResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Date Dialog for setting date quickly
*/

public class SetDateDialog extends JDialog
							implements ActionListener,
										WindowListener,
										PropertyChangeListener {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n"+
		"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n"+
		"\tUse, duplication, or disclosure restricted\n"+
		"\tby GSA ADP Schedule Contract with Example Corp";

	private JPanel view;
	private BeanContext myContext;
	private PropertyChangeSupport listeners;
	private ICalendarField dateField;
	private Date chosenDate;

	private JButton okButton;
	private JButton cancelButton;

    private ListResourceBundle calRes;
    private ListResourceBundle genRes;

    private CalendarPrefs cp;

    private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";
	private static final String sRbGeneral = "com.syrerio.uif.Resources.GeneralResources";

public
SetDateDialog(CalendarPrefs prefs, String title, Frame parent, BeanContext bc) {
	// Modal dialog, so showing it blocks the caller until it is hidden or disposed.
	super(parent, title, true);
	cp = prefs;

	// Compute path to current directory - assume /com/syrerio/uif/controls/
	String basePath = "/com/syrerio/uif/controls/";
	String gifPath = basePath + "images/";

	// load in the resource bundle to look up icon name
	calRes = UFResourceLoader.getBundle(this, sRbCal);

	// set icon for this window
	String iconStr = UFResourceLoader.getString(calRes, "CalendarIcon");
	iconStr = gifPath+iconStr;

	// The icon goes on the parent frame, not on this dialog, so parent must be non-null here.
	parent.setIconImage(UFImageLoader.getImage(iconStr,true));

	// pInit loads the calendar bundle again; both loads use the same base name.
	pInit(bc);
}

/** Called only internally after the constructor is called.
*/
private void
pInit(BeanContext bc) {
	// Language and DataFormat changes of the context reach propertyChange.
	myContext = bc;
	if (bc != null)
		BeanContextHelper.addPropertyChangeListener(bc, this);
	// load in the resource bundles
	calRes = UFResourceLoader.getBundle(this, sRbCal);
	genRes = UFResourceLoader.getBundle(this, sRbGeneral);

	// set the gui stuff
	setResizable(true);
	addWindowListener(this);
	view = buildView();
	getContentPane().add(view);
	// The size and location come from the prefs; the packed size counts where it is larger, so
	// the whole view shows.
	pack();
	setSize(Math.max(getWidth(), cp.ivSetDatePanelSize.width),
			Math.max(getHeight(), cp.ivSetDatePanelSize.height));
	setLocation(cp.ivSetDatePanelLocation);
}

private JPanel
buildView() {
	// Stays null if the JPanel constructor throws; a later failure returns a partly built panel,
	// since the exception is only reported.
	JPanel returnPanel = null;
	try {
		// Main view for the dialog
		returnPanel = new JPanel();
		returnPanel.setName("returnPanel");
		EmptyBorder empty = new EmptyBorder(0,10,0,0);
		returnPanel.setBorder(empty);
		returnPanel.setLayout( new BoxLayout(returnPanel, BoxLayout.Y_AXIS));

		// This is the panel which should have a nice frame
		JPanel datePanel = new JPanel();
		datePanel.setName("p");
		CompoundBorder border = new CompoundBorder( new EtchedBorder(),
										new EmptyBorder(10,10,10,10));
		datePanel.setBorder(border);
		datePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		String title = UFResourceLoader.getString(calRes, "DateToSet");
		// Today's date, formatted with the prefs' informal format, e.g. "Date to set (…)".
		title += " (" + cp.ivInformalDateFormat.format(new Date()) + ")";
		// This is the TitledBorder Panel
		JPanel inner = new JPanel();
		inner.setLayout(new BorderLayout());
		TitledBorder titled = new TitledBorder(title);
		border = new CompoundBorder( titled,
										new EmptyBorder(0,5,5,5));
		inner.setBorder(border);
		// A new field is made on every rebuild; a date typed before a language or format change
		// is carried into it.
		Date typed = null;
		if (dateField != null)
			typed = dateField.getDate();
		dateField = new ICalendarField(cp);
		dateField.setName("dateField");
		dateField.setDate(typed);

		inner.add(dateField);
		// The panel is at least as wide inside as its title, so the format hint shows.
		Dimension size = inner.getPreferredSize();
		Insets in = inner.getInsets();
		size.width = Math.max(size.width, in.left + in.right
				+ inner.getFontMetrics(titled.getTitleFont()).stringWidth(title));
		inner.setPreferredSize(size);

		datePanel.add(inner);
		returnPanel.add(datePanel);

		UFButtonGroup buttonGroup = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
		okButton = new JButton(UFResourceLoader.getString(genRes, "OKButton"));
		okButton.setName("okButton");
		okButton.addActionListener(this);
		buttonGroup.add(okButton);
		cancelButton = new JButton(UFResourceLoader.getString(genRes, "CancelButton"));
		cancelButton.setName("cancelButton");
		cancelButton.addActionListener(this);
		buttonGroup.add(cancelButton);
		buttonGroup.setBorder(new EmptyBorder(10,0,0,0));
		returnPanel.add(buttonGroup);
	}
	catch (Exception e) {
		String msg = "SetDateDialog::buildView() caught: " + e;
		UFExceptionHandler.GeneralExceptionHandler(e, true, msg);
	}
	return returnPanel;
}

/** Return the date selected in the dialog: the field's date when OK was pressed, else null.
*/
public Date
getDate() {
	return chosenDate;
}

/* WindowListener Methods
* * * * * * * * * * * * * * * * * *
*/
public void
windowClosing(WindowEvent e) { onClose(); }
public void
windowOpened(WindowEvent e) { }
public void
windowClosed(WindowEvent e) { }
public void
windowActivated(WindowEvent e) { }
public void
windowDeactivated(WindowEvent e) { }
public void
windowDeiconified(WindowEvent e) { }
public void
windowIconified(WindowEvent e) { }

/** Called when it is time to close the Window.
*/
private void
onClose() {
    // Cancel and window close store the geometry but fire no "Date" event.
    setVisible(false);
    cp.ivSetDatePanelSize = getSize();
    cp.ivSetDatePanelLocation = getLocation();
    dispose();
}

/** Called when OK is clicked.
*/
private void
onOK() {
    cp.ivSetDatePanelSize = getSize();
    cp.ivSetDatePanelLocation = getLocation();
    // An empty or unreadable field gives null, and then no "Date" event is fired.
    Date d = dateField.getDate();
    chosenDate = d;
    // No listener has been added yet, so there is no one to notify.
    if (listeners != null && d != null) {
        listeners.firePropertyChange("Date",null,d);
    }
	setVisible(false);
	dispose();
}

/** Add a Date Listener.
  */
public void
addPropertyChangeListener(PropertyChangeListener pcl) {
	// Support is created lazily on the first add; until then listeners stays null.
	if (listeners == null) {
		listeners = new PropertyChangeSupport(this);
	}
	listeners.addPropertyChangeListener(pcl);
}

/** Remove a Date Listener
  */
public void
removePropertyChangeListener(PropertyChangeListener pcl) {
	// Removing before any add does nothing.
	if (listeners != null) {
		listeners.removePropertyChangeListener(pcl);
	}
}

/* ACTION LISTENER METHODS
* * * * * * * * * * * * * * * * * * * * * * * * * * *
*/

/** When a button is hit, this method receives the event that it
  * was hit.
  */
public void
actionPerformed(ActionEvent e) {
	Object o = e.getSource();
	if (o instanceof JButton) {
		if (o == cancelButton) {
			onClose();
		}
		if (o == okButton) {
			onOK();
		}
	}
}


/* PROPERTY CHANGE METHODS
* * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
*/

/** sent if a property has changed
 */
public void
propertyChange(PropertyChangeEvent e) {
	try {
		// A null property name throws here and ends in the catch below.
		if (e.getPropertyName().equals("Language")) {
			if (e.getNewValue() != null) {
				calRes = UFResourceLoader.getBundle(this, sRbCal);
				genRes = UFResourceLoader.getBundle(this, sRbGeneral);

				// The old view is removed first so the content pane never holds two views.
				getContentPane().remove(view);
				view = buildView();
				getContentPane().add(view);
				pack();
			}
		}
		// Bundles are not reloaded here; only the view is rebuilt so the title date uses the
		// current format.
		if (e.getPropertyName().equals("DataFormat")) {
			if (e.getNewValue() != null) {
				getContentPane().remove(view);
				view = buildView();
				getContentPane().add(view);
				pack();
			}
		}
	}
	catch (Exception ex) {
		String msg = "SetDateDialog::propertyChange() caught: " + ex;
		UFExceptionHandler.GeneralExceptionHandler(ex, true, msg);
	}
}
}
