/*
 * A modal dialog for defining a holiday, with a holiday tab (pre-filled when a holiday is passed
 * in), a formula tab, and OK and Cancel buttons. Its opening location and minimum size come from
 * the CalendarPrefs it is given. OK writes the dialog's current size and location back into those
 * prefs; Cancel and closing the window leave them as they were. After the dialog closes, the
 * caller reads getLastAction to learn how it ended and getHoliday to read the result.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ListResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class AddHolidayDialog extends JDialog implements ActionListener, WindowListener {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Acme Holdings, 5697-B83\n\n" +
		"(C)Copyright Acme Holdings 1997,1998,1999\n" +
		"(C)Copyright Northwind Labs, an Acme Holdings Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n" +
		"\tUse, duplication, or disclosure restricted\n" +
		"\tby GSA ADP Schedule Contract with Acme Holdings";

	public JFrame f;

	/**
	 * Values held in ivLastAction; NO_ACTION stays until a button press or a window close ends the
	 * dialog.
	 */
	public static final int NO_ACTION = 0;
	public static final int OK_PRESSED = 1;
	public static final int CANCEL_PRESSED = 2;

	private DefineHolidayPanel defineHolidayPanel;
	private FormulaPanel formulaPanel;

	private CalendarPrefs cp;


	ListResourceBundle rbCal;
	ListResourceBundle rbGen;

	private ICalendarHoliday holiday;




	private int ivLastAction = NO_ACTION;


	private JButton okButton;
	private JButton cancelButton;


	public AddHolidayDialog(JFrame frame, CalendarPrefs cp) {
		super(frame, true);
		addWindowListener(this);
		this.cp=cp;
		init(cp);
	}

	/**
	 * The holiday is stored before init runs, because buildView checks it to choose which
	 * DefineHolidayPanel constructor to use.
	 */
	public AddHolidayDialog(JFrame frame, CalendarPrefs cp, ICalendarHoliday holiday) {
		super(frame, true);
		this.holiday=holiday;
		addWindowListener(this);
		this.cp = cp;

		init(cp);
	}


	/**
	 * The holiday is read from the panel, not from the holiday field, so it reflects what the user
	 * entered on the tab.
	 */
	public ICalendarHoliday getHoliday(){
		return defineHolidayPanel.getHoliday();
	}

	private void init(CalendarPrefs cp) {

		// cp must be non-null, since both the location and the size are read from it.
		setLocation(cp.ivAddHolidayLocation);


		rbCal = UFResourceLoader.getBundle("com.syrerio.uif.Resources.CalendarResources");
		rbGen = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

		setTitle(UFResourceLoader.getString(rbCal, "HolidayTitle"));

		getContentPane().add(buildView());
		// It opens showing all its controls; the saved size counts where it is larger.
		pack();
		// Takes the larger value on each axis. For example, a packed size of 300x200 with a saved
		// size of 400x150 gives 400x200.
		setSize(Math.max(getWidth(), cp.ivAddHolidaySize.width),
				Math.max(getHeight(), cp.ivAddHolidaySize.height));

	}


	public void actionPerformed(ActionEvent event) {

		Object source = event.getSource();
		if (source==okButton)
		{
			onOK();
		}
		else if (source==cancelButton)
		{
			onCancel();
		}
	}


	/**
	 * Closing the window counts as Cancel, so the prefs keep their earlier size and location.
	 */
	public void windowClosing(WindowEvent event) {
		onCancel();
	}

	public void windowOpened(WindowEvent event) {
	}

	public void windowClosed(WindowEvent event){
	}

	public void windowActivated(WindowEvent event){
	}

	public void windowDeactivated(WindowEvent event){
	}

	public void windowDeiconified(WindowEvent event){
	}

	public void windowIconified(WindowEvent event){
		}




	protected JPanel buildView() {

		// Each new view starts with no recorded action.
		ivLastAction = NO_ACTION;

		JPanel returnPanel = new JPanel();
		returnPanel.setName("returnPanel");
		returnPanel.setBorder(new EmptyBorder(0, 10, 0, 0));
		returnPanel.setLayout(new BoxLayout(returnPanel, BoxLayout.Y_AXIS));


		JTabbedPane tabbedPane = new JTabbedPane();


		if(holiday!=null){
			defineHolidayPanel = new DefineHolidayPanel(cp, holiday);
		}else{
			defineHolidayPanel = new DefineHolidayPanel(cp);
		}

		tabbedPane.addTab(UFResourceLoader.getString(rbCal, "HolidayTitle"), defineHolidayPanel);
		tabbedPane.setSelectedIndex(0);
		returnPanel.add(tabbedPane);

		formulaPanel = new FormulaPanel(cp);
		tabbedPane.addTab(UFResourceLoader.getString(rbCal, "FormulaTab"), formulaPanel);
		// Selecting index 0 again keeps the holiday tab in front after the formula tab is added.
		tabbedPane.setSelectedIndex(0);
		returnPanel.add(tabbedPane);






		JPanel p = new JPanel();
		p.setName("p");
		p.setBorder(new CompoundBorder(
				new EtchedBorder(),
				new EmptyBorder(10, 10, 10, 10)));
		p.setLayout(new FlowLayout(FlowLayout.LEFT));

		UFButtonGroup bg = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);

		okButton = new JButton(UFResourceLoader.getString(
				rbGen,
				"OKButton"));
		okButton.setName("okButton");
		okButton.addActionListener(this);
		bg.add(okButton);

		cancelButton = new JButton(UFResourceLoader.getString(
				rbGen,
				"CancelButton"));
		cancelButton.setName("cancelButton");
		cancelButton.addActionListener(this);
		bg.add(cancelButton);

		bg.setBorder(new EmptyBorder(10, 0, 0, 0));

		returnPanel.add(bg);

		return returnPanel;
	}


	private void onCancel() {
		ivLastAction = CANCEL_PRESSED;

		setVisible(false);
		// Focus goes back to the owner frame before the dialog is disposed.
		getParent().requestFocus();
		dispose();
	}

	private void onOK() {

		ivLastAction = OK_PRESSED;

		// Only OK saves the geometry, so the next dialog built with the same prefs opens where
		// this one was accepted.
		cp.ivAddHolidaySize = getSize();
		cp.ivAddHolidayLocation = getLocation();

		setVisible(false);
		getParent().requestFocus();
		dispose();
	}

	public int getLastAction() {

		return ivLastAction;
	}

	/**
	 * Lets a caller reset the recorded action without rebuilding the view.
	 */
	public void clearLastAction() {

		ivLastAction = NO_ACTION;
	}
}
