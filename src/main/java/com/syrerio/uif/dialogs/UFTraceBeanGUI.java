package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UFTraceBitTracker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Top-level frame that edits one UFTraceBean's tracing and print flags. Nothing reaches the bean
 * until OK is pressed, and then only the flags that differ from the values read when the dialog
 * was built.
 */
public class UFTraceBeanGUI extends JFrame implements ActionListener,
		WindowListener, ChangeListener {
	/**
	 * Constructor creates the UFTraceBeanGUI dialog for setting trace flags and
	 * printing options of the specified UFTraceBean object.
	 * 
	 * Parameter are: frame - the owner frame (not used). traceBean - the
	 * UFTraceBean object that will be configured with the dialog
	 * 
	 * The constructor sets the location, then calls pInit() which makes the
	 * dialog resizable, creates and initializes the components and builds the
	 * view.
	 */
	public UFTraceBeanGUI(Frame frame, UFTraceBean traceBean) {
		// Load the specified UFTraceBean object that is the source
		// of the events.
		this.traceBean = traceBean;

		// Load the tracing resources file
		traceResources = UFResourceLoader
				.getBundle("com.syrerio.uif.Resources.UFTraceBeanResources");

		// Set dialog's initial location
		this.setLocation(100, 100);

		// Set background color
		this.setBackground(Color.lightGray);

		// Specify to retrieve event notifications from window
		this.addWindowListener(this);

		// Calls to create and initialize the components
		// and display them on the dialog
		pInit();
	}

	/**
	 * getUFTraceBeanInfo retrieves all information about all trace flags and
	 * printing flags currently set and store them in particular variables. It
	 * also retrieves the tracing description of each trace component and type.
	 * All JCheckBox objects are created here and the bean tracing checkbox's
	 * ChangeListener is set to this UFTraceBeanGUI bean. The checkbox panels
	 * are added to the main trace options panel.
	 */
	private void getUFTraceBeanInfo() {
		// /////////////////////////////////////////////
		// Get all values of trace components and types.
		// /////////////////////////////////////////////
		originalComponentValues = traceBean.listTraceComponents();
		// These arrays are read once per dialog and are the baseline that the OK handler compares
		// against. Their lengths set how many checkboxes are built and how many indices OK walks.
		originalTypeValues = traceBean.listTraceTypes();

		// ////////////////////////////////////////////////////
		// Get all values above flags for only this dialog use.
		// ///////////////////////////////////////////////////
		originalBeanTracingValue = traceBean.isTracing();
		// Snapshot of every print flag at build time. The OK handler writes a print setter only
		// where the matching checkbox differs from this value.
		originalPrintTimeDateStamp = traceBean.isPrintTimeDateStamp();
		originalPrintMillisecond = traceBean.isPrintMillisecondStamp();
		originalPrintThreadLabel = traceBean.isPrintThreadLabel();
		originalPrintThreadID = traceBean.isPrintThreadID();
		originalPrintComponentLabel = traceBean.isPrintComponentLabel();
		originalPrintComponentText = traceBean.isPrintComponentText();
		originalPrintTypeLabel = traceBean.isPrintTypeLabel();
		originalPrintTypeText = traceBean.isPrintTypeText();

		// //////////////////////////////////////////////////////////
		// Vectors to hold all checkboxes of components and types
		// //////////////////////////////////////////////////////////
		vectorOfBeanComponentCheckBoxes = new Vector();
		vectorOfBeanTypeCheckBoxes = new Vector();

		// //////////////////////////////////////////////////////////
		// Component trace bean checkbox
		// //////////////////////////////////////////////////////////
		beanTracingCheckBox = new JCheckBox(traceBean.getName(),
				originalBeanTracingValue);

		// ///////////////////////
		// Set checkbox's tooltip
		// ///////////////////////
		String temp = traceBean.getShortDescription();
		if (temp != null)
			beanTracingCheckBox.setToolTipText(temp);

		// ////////////////////////////////////////////////////////
		// Register trace bean checkbox's ChangeListener.
		// This is required to allow the bean to detect whether
		// the check box is select or not.
		// ///////////////////////////////////////////////////////
		beanTracingCheckBox.addChangeListener(this);

		// ///////////////////////////////
		// Add this to the beanTracePanel
		// ///////////////////////////////
		beanTracingPanel = new JPanel(new BorderLayout());
		beanTracingPanel.add(beanTracingCheckBox, BorderLayout.CENTER);

		// ////////////////////////////
		// Create panels for components
		// ////////////////////////////
		JPanel componentPanel = new JPanel(new GridLayout(ROWS, 0));
		JScrollPane componentScrollPane = new JScrollPane(componentPanel);

		// ///////////////
		// Create types panel
		// //////////////
		JPanel typePanel = new JPanel(new GridLayout(ROWS, 0));
		JScrollPane typeScrollPane = new JScrollPane(typePanel);

		// //////////////////////////////////
		// Create panels for Printing options
		// //////////////////////////////////
		JPanel printPanel = new JPanel(new GridLayout(6, 0));
		JScrollPane printScrollPane = new JScrollPane(printPanel);

		// /////////////////////////////////////////////////////
		// Make these components enabled or disabled based on
		// whether the tracing trace checkbox is checked or not.
		// ////////////////////////////////////////////////////
		boolean enableCheckBoxes = beanTracingCheckBox.isSelected();

		// ////////////////////////////////////////////////////
		// Add components' name, tooltip and checkboxes to
		// componentPanel and create a vector for
		// all components' checkboxes.
		// //////////////////////////////////////////////////
		JPanel panel;
		componentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		for (int i = 0; i < originalComponentValues.length; i++) {
			JCheckBox checkBox = new JCheckBox(originalComponentValues[i]
					.getName(), originalComponentValues[i].isTracing());
			temp = originalComponentValues[i].getShortDescription();
			if (temp != null)
				checkBox.setToolTipText(temp);
			// The initial enabled state follows the bean-level checkbox. After that, stateChanged
			// keeps component and type boxes in step when it is toggled.
			checkBox.setEnabled(enableCheckBoxes);
			vectorOfBeanComponentCheckBoxes.addElement(checkBox);
			panel = new JPanel(new BorderLayout());
			panel.setBorder(new EmptyBorder(10, 10, 10, 10));
			panel.add(checkBox, BorderLayout.WEST);
			componentPanel.add(panel);
		}

		// ///////////////////////////////////////////////////
		// Add types' name, tooltip and checkboxes to typePanel
		// and create a vector for all types' checkboxes
		// ///////////////////////////////////////////////////
		typePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		vectorOfBeanTypeCheckBoxes = new Vector();
		for (int i = 0; i < originalTypeValues.length; i++) {
			JCheckBox checkBox = new JCheckBox(originalTypeValues[i].getName(),
					originalTypeValues[i].isTracing());
			temp = originalTypeValues[i].getShortDescription();
			if (temp != null)
				checkBox.setToolTipText(temp);
			checkBox.setEnabled(enableCheckBoxes);
			vectorOfBeanTypeCheckBoxes.addElement(checkBox);
			panel = new JPanel(new BorderLayout());
			panel.setBorder(new EmptyBorder(10, 10, 10, 10));
			panel.add(checkBox, BorderLayout.WEST);
			typePanel.add(panel);
		}

		// ///////////////////////////////////////////////////////////////
		// //////////////// Now create all checkboxes of printOptions//////
		// ///////////////////////////////////////////////////////////////

		// //////////////////////////////////////////////////////////////
		// Add beanPrintTimeDateStamp checkbox to printPanel
		// //////////////////////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintTimeDateStampCheckBox = new JCheckBox(traceResources
				.getString("PrintTimeDateStamp"), traceBean
				.isPrintTimeDateStamp());

		// ////////////
		// Set tooltip
		// ////////////
		beanPrintTimeDateStampCheckBox.setToolTipText(traceResources
				.getString("PrintTimeDateStampTip"));
		// Print options start disabled when bean tracing is off, the same rule as the component
		// and type boxes.
		beanPrintTimeDateStampCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintTimeDateStampCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// //////////////////////////////////////////////////
		// Add beanPrintMillisecond checkboxes to printPanel
		// //////////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintMillisecondCheckBox = new JCheckBox(traceResources
				.getString("PrintMillisecondStamp"), traceBean
				.isPrintMillisecondStamp());
		beanPrintMillisecondCheckBox.setToolTipText(traceResources
				.getString("PrintMillisecondStampTip"));
		beanPrintMillisecondCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintMillisecondCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// /////////////////////////////////////////////////////
		// Add beanPrintThreadLabel checkboxes to printPanel
		// /////////////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintThreadLabelCheckBox = new JCheckBox(traceResources
				.getString("PrintThreadLabel"), traceBean.isPrintThreadLabel());
		beanPrintThreadLabelCheckBox.setToolTipText(traceResources
				.getString("PrintThreadLabelTip"));
		beanPrintThreadLabelCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintThreadLabelCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// ///////////////////////////////////////////////////
		// Add beanPrintThreadID checkboxes to printPanel
		// ///////////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintThreadIDCheckBox = new JCheckBox(traceResources
				.getString("PrintThreadID"), traceBean.isPrintThreadID());
		beanPrintThreadIDCheckBox.setToolTipText(traceResources
				.getString("PrintThreadIDTip"));
		beanPrintThreadIDCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintThreadIDCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// ////////////////////////////////////////////////////
		// Add bean's beanPrintComponentLabel checkboxes to printPanel
		// ////////////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintComponentLabelCheckBox = new JCheckBox(traceResources
				.getString("PrintComponentLabel"), traceBean
				.isPrintComponentLabel());
		beanPrintComponentLabelCheckBox.setToolTipText(traceResources
				.getString("PrintComponentLabelTip"));
		beanPrintComponentLabelCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintComponentLabelCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// //////////////////////////////////////////////////
		// Add bean's beanPrintComponentText checkboxes to printPanel
		// //////////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintComponentTextCheckBox = new JCheckBox(traceResources
				.getString("PrintComponentText"), traceBean
				.isPrintComponentText());
		beanPrintComponentTextCheckBox.setToolTipText(traceResources
				.getString("PrintComponentTextTip"));
		beanPrintComponentTextCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintComponentTextCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// //////////////////////////////////////////////
		// Add bean's beanPrintTypeLabel checkboxes to printPanel
		// //////////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintTypeLabelCheckBox = new JCheckBox(traceResources
				.getString("PrintTypeLabel"), traceBean.isPrintTypeLabel());
		beanPrintTypeLabelCheckBox.setToolTipText(traceResources
				.getString("PrintTypeLabelTip"));
		beanPrintTypeLabelCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintTypeLabelCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// ///////////////////////////////////////////
		// Add bean's beanPrintTypeText checkboxes to printPanel
		// ///////////////////////////////////////////
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		beanPrintTypeTextCheckBox = new JCheckBox(traceResources
				.getString("PrintTypeText"), traceBean.isPrintTypeText());
		beanPrintTypeTextCheckBox.setToolTipText(traceResources
				.getString("PrintTypeTextTip"));
		beanPrintTypeTextCheckBox.setEnabled(enableCheckBoxes);
		panel.add(beanPrintTypeTextCheckBox, BorderLayout.WEST);
		printPanel.add(panel);

		// /////////////////////////////////////////////
		// Add component and type panels to the tabbed pane
		// /////////////////////////////////////////////
		mainSubPanel = new JPanel(new BorderLayout());
		// FlowLayout keeps the bean-level checkbox at its preferred size instead of stretching it
		// across the NORTH region.
		JPanel beanTracingPanelWrapper = new JPanel(new FlowLayout());
		JPanel tabbedPaneWrapper = new JPanel(new BorderLayout());
		tabbedPane = new JTabbedPane();
		tabbedPane.setTabPlacement(JTabbedPane.TOP);

		// ///////////////////////////////////////////////
		// Add the bean-specific checkbox in FlowLayout
		// so it doesn't expand, then place it above
		// the tabs.
		// /////////////////////////////////////////////
		beanTracingPanelWrapper.add(beanTracingCheckBox);
		beanTracingPanelWrapper.setBorder(new TitledBorder(traceResources
				.getString("TraceBeanLabel")));

		// /////////////////////////////////////
		// Add component and type checkboxes tabs
		// /////////////////////////////////////
		tabbedPane.addTab(traceResources.getString("ComponentsLabel"), componentScrollPane);
		tabbedPane.addTab(traceResources.getString("TypesLabel"), typeScrollPane);
		tabbedPane.addTab(traceResources.getString("PrintOptionsLabel"), printScrollPane);
		tabbedPane.setSelectedIndex(0);

		// The bean-level checkbox sits above the tabs, and the tabs with their Select/Deselect
		// buttons fill the rest of mainSubPanel.
		mainSubPanel.add(beanTracingPanelWrapper, BorderLayout.NORTH);
		tabbedPaneWrapper.add(tabbedPane, BorderLayout.CENTER);
		tabbedPaneWrapper.setBorder(new TitledBorder(traceResources
				.getString("TraceOptionsLabel")));
		JPanel buttonPanel = new JPanel();
		JButton selectAllButton = new JButton("Select All");
		buttonPanel.add(selectAllButton);
		// The action command is what actionPerformed matches on, so it has to equal the literal
		// tested there.
		selectAllButton.setActionCommand("selectAllButton");
		selectAllButton.addActionListener(this);

		JButton deselectAllButton = new JButton("Deselect All");
		buttonPanel.add(deselectAllButton);
		deselectAllButton.setActionCommand("deselectAllButton");
		deselectAllButton.addActionListener(this);

		// Select All and Deselect All sit under the tabs because they act on whichever tab is
		// shown.
		tabbedPaneWrapper.add(buttonPanel, BorderLayout.SOUTH);
		mainSubPanel.add(tabbedPaneWrapper, BorderLayout.CENTER);

		this.pack();

	}

	/*
	 * Set the dialog window to be resizable, read/retrieve information of the
	 * UFTraceBean, displays them on the dialog, and the pack the window
	 */
	private void pInit() {
		// Resizing is allowed because the component and type grids can grow wide when a bean has
		// many entries.
		this.setResizable(true);
		// Must run before buildView, which adds mainSubPanel to the content pane and reads
		// traceResources for labels. Both are set up before buildView is called.
		getUFTraceBeanInfo();
		buildView();
		this.pack();
	}

	/**
	 * Display the content of the UFTraceBean GUI dialog into 2 regions -
	 * CENTER and SOUTH. The mainSubPanel is placed in the CENTER place and
	 * the buttonPanel is placed in the SOUTH place.
	 * 
	 */
	protected void buildView() {
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);

		this.getContentPane().setLayout(new BorderLayout());

		// GridLayout(1, 1) stretches its single child, mainSubPanel, to fill the padded center
		// area when the frame is resized.
		centerPanel = new JPanel(new GridLayout(1, 1));
		centerPanel.setBorder(emptyBorder);
		centerPanel.add(mainSubPanel, BorderLayout.CENTER);

		// The ButtonGroupPanel is the panel containing OK and Cancel buttons
		buttonGroupPanel = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);

		// The buttonPanel is the master panel that contains everything in
		// the SOUTH region. Here we have a button group panel and that is all.
		buttonPanel = new JPanel(new FlowLayout());

		// Create a set buttons
		JButton okButton = new JButton(traceResources.getString("OKButton"));
		// The OK handler is selected by this action command, not by the button's label, which
		// comes from the resource bundle.
		okButton.setActionCommand("okButton");
		okButton.addActionListener(this);

		JButton cancelButton = new JButton(traceResources
				.getString("CancelButton"));
		cancelButton.setActionCommand("cancelButton");
		cancelButton.addActionListener(this);

		// Add buttons to button group
		buttonGroupPanel.add(okButton);
		buttonGroupPanel.add(cancelButton);

		// Add button group to SOUTH region
		buttonPanel.add(buttonGroupPanel);

		// Create title of the dialog
		this.setTitle(UFResourceLoader.getString(traceResources,
				"TraceOptionsTitle"));

		// Place everything on the dialog
		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		// The CENTER region holds the tracing options and the SOUTH region holds the OK and Cancel
		// buttons. The final pack in pInit sizes the frame to both.
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * This event handler is used by JCheckBox events. Specifically, enable and
	 * disable component, type and print option checkboxes when the bean-level
	 * checkbox is selected and deselected.
	 * 
	 */
	public void stateChanged(ChangeEvent changeEvent) {
		// ////////////////////////////////////
		// Check whether source is a checkbox.
		// ////////////////////////////////////
		Object source = changeEvent.getSource();
		// Only beanTracingCheckBox registers this frame as a ChangeListener, so it is the only
		// source that is acted on here.
		if (source instanceof JCheckBox) {
			JCheckBox temp = (JCheckBox) source;

			// //////////////////////////
			// Check for bean tracing flag
			// //////////////////////////
			if (temp == beanTracingCheckBox) {
				// Disabling only greys out the checkboxes and leaves their selection alone. OK
				// still reads and applies the selected state of disabled component and type boxes.
				boolean enableCheckBoxes = temp.isSelected();

				// ////////////////////
				// Enable or disable component bits
				// ////////////////////
				for (int i = 0; i < vectorOfBeanComponentCheckBoxes.size(); ++i)
					((JCheckBox) vectorOfBeanComponentCheckBoxes.elementAt(i))
							.setEnabled(enableCheckBoxes);

				// ///////////////
				// Enable or disable type bits
				// ///////////////
				for (int i = 0; i < vectorOfBeanTypeCheckBoxes.size(); i++)
					((JCheckBox) vectorOfBeanTypeCheckBoxes.elementAt(i))
							.setEnabled(enableCheckBoxes);

				// ///////////////
				// Enable or disable print options
				// ///////////////
				beanPrintTimeDateStampCheckBox.setEnabled(enableCheckBoxes);
				beanPrintMillisecondCheckBox.setEnabled(enableCheckBoxes);
				beanPrintThreadLabelCheckBox.setEnabled(enableCheckBoxes);
				beanPrintThreadIDCheckBox.setEnabled(enableCheckBoxes);
				beanPrintComponentLabelCheckBox.setEnabled(enableCheckBoxes);
				beanPrintComponentTextCheckBox.setEnabled(enableCheckBoxes);
				beanPrintTypeLabelCheckBox.setEnabled(enableCheckBoxes);
				beanPrintTypeTextCheckBox.setEnabled(enableCheckBoxes);

				// Nothing else in this handler needs to run once the bean-level checkbox has been
				// handled.
				return;
			}
		}

	}

	/**
	 * Event handler for the dialog's buttons
	 * 
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		// ////////////////////////////////////
		// Check that the source is a button
		// ////////////////////////////////////
		if (actionEvent.getSource() instanceof JButton) {
			// //////////////////////////
			// Get the button's action command and handle
			// trace flags accordingly.
			// //////////////////////////
			String arg = actionEvent.getActionCommand();

			// ///////////////////////////////
			// Process button marked OK.
			// 1) Set bean-level trace flag
			// 2) Set component trace flags
			// 3) Set type trace flags
			// 4) Set print options
			// ///////////////////////////////
			if (arg == "okButton") {
				/*************************************
				 * Set the bean-level tracing flag if it changed.
				 **************************************/
				boolean originalBeanTracing = originalBeanTracingValue;
				boolean currentBeanTracing = beanTracingCheckBox.isSelected();

				// Only a changed value reaches the bean. Pressing OK without touching anything
				// makes no setter calls.
				if (originalBeanTracing != currentBeanTracing) {
					traceBean.setTracing(currentBeanTracing);
				}

				/**************************************
				 * Next, work on setting tracing flag component level
				 **************************************/

				for (int i = 0; i < originalComponentValues.length; ++i) {
					// The comparison is against the tracker read when the dialog was built. A
					// component is written to the bean only when its checkbox differs, so
					// untouched components never reach makeComponentTracing.
					boolean originalBitValue = originalComponentValues[i]
							.isTracing();
					// The checkbox at index i was added in the same loop pass as
					// originalComponentValues[i], so i names the same component in the array, in
					// the vector and in the makeComponentTracing call. Any change that filters or
					// reorders the checkboxes breaks this pairing.
					boolean currentBitValue = ((JCheckBox) vectorOfBeanComponentCheckBoxes
							.elementAt(i)).isSelected();

					if (originalBitValue != currentBitValue)
						traceBean.makeComponentTracing(i, currentBitValue);
				}

				// //////////////////////////////////////////////
				// Then, work on setting tracing flag type level
				// //////////////////////////////////////////////
				for (int i = 0; i < originalTypeValues.length; ++i) {
					// Same pairing rule as for components: element i of vectorOfBeanTypeCheckBoxes
					// was built from originalTypeValues[i], and i is passed to makeTypeTracing.
					boolean originalBitValue = originalTypeValues[i].isTracing();
					boolean currentBitValue = ((JCheckBox) vectorOfBeanTypeCheckBoxes
							.elementAt(i)).isSelected();

					if (originalBitValue != currentBitValue)
						traceBean.makeTypeTracing(i, currentBitValue);
				}

				// /////////////////////////////////////
				// Apply the changed print options
				// //////////////////////////////////////
				boolean originalBeanPrintTimeDateStamp = originalPrintTimeDateStamp;
				// Each print option follows the same pattern: read the build-time snapshot, read
				// the checkbox, and call the setter only if they differ.
				boolean currentBeanPrintTimeDateStamp = beanPrintTimeDateStampCheckBox
						.isSelected();

				if (originalBeanPrintTimeDateStamp != currentBeanPrintTimeDateStamp)
					traceBean
							.setPrintTimeDateStamp(currentBeanPrintTimeDateStamp);

				boolean originalBeanPrintMillisecond = originalPrintMillisecond;
				boolean currentBeanPrintMillisecond = beanPrintMillisecondCheckBox
						.isSelected();

				if (originalBeanPrintMillisecond != currentBeanPrintMillisecond)
					traceBean
							.setPrintMillisecondStamp(currentBeanPrintMillisecond);

				boolean originalBeanPrintThreadLabel = originalPrintThreadLabel;
				boolean currentBeanPrintThreadLabel = beanPrintThreadLabelCheckBox
						.isSelected();

				if (originalBeanPrintThreadLabel != currentBeanPrintThreadLabel)
					traceBean.setPrintThreadLabel(currentBeanPrintThreadLabel);

				boolean originalBeanPrintThreadID = originalPrintThreadID;
				boolean currentBeanPrintThreadID = beanPrintThreadIDCheckBox
						.isSelected();

				if (originalBeanPrintThreadID != currentBeanPrintThreadID)
					traceBean.setPrintThreadID(currentBeanPrintThreadID);

				boolean originalBeanPrintComponentLabel = originalPrintComponentLabel;
				boolean currentBeanPrintComponentLabel = beanPrintComponentLabelCheckBox
						.isSelected();

				if (originalBeanPrintComponentLabel != currentBeanPrintComponentLabel)
					traceBean
							.setPrintComponentLabel(currentBeanPrintComponentLabel);

				boolean originalBeanPrintComponentText = originalPrintComponentText;
				boolean currentBeanPrintComponentText = beanPrintComponentTextCheckBox
						.isSelected();

				if (originalBeanPrintComponentText != currentBeanPrintComponentText)
					traceBean
							.setPrintComponentText(currentBeanPrintComponentText);

				boolean originalBeanPrintTypeLabel = originalPrintTypeLabel;
				boolean currentBeanPrintTypeLabel = beanPrintTypeLabelCheckBox
						.isSelected();

				if (originalBeanPrintTypeLabel != currentBeanPrintTypeLabel)
					traceBean.setPrintTypeLabel(currentBeanPrintTypeLabel);

				boolean originalBeanPrintTypeText = originalPrintTypeText;
				boolean currentBeanPrintTypeText = beanPrintTypeTextCheckBox
						.isSelected();

				if (originalBeanPrintTypeText != currentBeanPrintTypeText)
					traceBean.setPrintTypeText(currentBeanPrintTypeText);

				// ////////////////////
				// Close the dialog
				// ////////////////////
				this.setVisible(false);
				// Disposing releases the frame's native resources. The changes have already been
				// pushed to traceBean above, so nothing is lost.
				this.dispose();
			}

			// ///////////////////////////////
			// Process button marked Cancel
			// Close the dialog
			// ///////////////////////////////
			if (arg == "cancelButton") {
				// Cancel writes nothing. Any checkbox changes are discarded along with the frame.
				this.setVisible(false);
				this.dispose();
			}
			// ///////////////////////////
			// Process button marked selectAll
			// ///////////////////////////
			if (arg == "selectAllButton") {
				// Select All acts only on the tab being shown. Indices 0, 1 and 2 follow the order
				// of the addTab calls for components, types and print options, so reordering the
				// tabs means updating these branches.
				int selectedTab = tabbedPane.getSelectedIndex();
				if (selectedTab == 0)
					for (int i = 0; i < vectorOfBeanComponentCheckBoxes.size(); ++i)
						((JCheckBox) vectorOfBeanComponentCheckBoxes
								.elementAt(i)).setSelected(true);
				else if (selectedTab == 1)
					for (int i = 0; i < vectorOfBeanTypeCheckBoxes.size(); i++)
						((JCheckBox) vectorOfBeanTypeCheckBoxes.elementAt(i))
								.setSelected(true);
				else if (selectedTab == 2) {
					beanPrintTimeDateStampCheckBox.setSelected(true);
					beanPrintMillisecondCheckBox.setSelected(true);
					beanPrintThreadLabelCheckBox.setSelected(true);
					beanPrintThreadIDCheckBox.setSelected(true);
					beanPrintComponentLabelCheckBox.setSelected(true);
					beanPrintComponentTextCheckBox.setSelected(true);
					beanPrintTypeLabelCheckBox.setSelected(true);
					beanPrintTypeTextCheckBox.setSelected(true);
				}

			}

			// /////////////////////////////
			// Process button marked deselectAll
			// ////////////////////////////
			if (arg == "deselectAllButton") {
				// Same tab-index rule as Select All: 0 is components, 1 is types, 2 is print
				// options, and any other index does nothing.
				int selectedTab = tabbedPane.getSelectedIndex();
				if (selectedTab == 0)
					for (int i = 0; i < vectorOfBeanComponentCheckBoxes.size(); ++i)
						((JCheckBox) vectorOfBeanComponentCheckBoxes
								.elementAt(i)).setSelected(false);
				else if (selectedTab == 1)
					for (int i = 0; i < vectorOfBeanTypeCheckBoxes.size(); i++)
						((JCheckBox) vectorOfBeanTypeCheckBoxes.elementAt(i))
								.setSelected(false);

				else if (selectedTab == 2) {
					beanPrintTimeDateStampCheckBox.setSelected(false);
					beanPrintMillisecondCheckBox.setSelected(false);
					beanPrintThreadLabelCheckBox.setSelected(false);
					beanPrintThreadIDCheckBox.setSelected(false);
					beanPrintComponentLabelCheckBox.setSelected(false);
					beanPrintComponentTextCheckBox.setSelected(false);
					beanPrintTypeLabelCheckBox.setSelected(false);
					beanPrintTypeTextCheckBox.setSelected(false);
				}
			}
		}
	}

	/*******************************************************
	 * Window event handlers; only windowClosing does anything
	 *******************************************************/
	public void windowActivated(WindowEvent e) {
	}

	/**
	 * Closing the window takes the same path as Cancel: the frame is hidden and disposed without
	 * writing any flag to the bean.
	 */
	public void windowClosing(WindowEvent e) {
		this.setVisible(false);
		this.dispose();
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/*******************************************************
	 * Constants
	 *******************************************************/
	private final int ROWS = 10;

	/*******************************************************
	 * Class members
	 *******************************************************/
	private ResourceBundle traceResources;

	private UFTraceBean traceBean;

	// Hold component names and their status
	private UFTraceBitTracker[] traceComponentList;

	// Hold types and their status
	private UFTraceBitTracker[] traceTypeList;

	/**
	 * Bean-level tracing state read at build time. It is compared with beanTracingCheckBox on OK
	 * so that setTracing is called only on a change.
	 */
	private boolean originalBeanTracingValue;

	private JCheckBox beanTracingCheckBox;

	// Hold component checkboxes in vector
	private Vector vectorOfBeanComponentCheckBoxes;

	// Hold type checkboxes in vector
	private Vector vectorOfBeanTypeCheckBoxes;

	/**
	 * Trackers read from the bean when the dialog was built. Element i corresponds to element i of
	 * vectorOfBeanComponentCheckBoxes and to index i in makeComponentTracing.
	 */
	private UFTraceBitTracker[] originalComponentValues;

	/**
	 * Trackers for the trace types. Element i corresponds to element i of
	 * vectorOfBeanTypeCheckBoxes and to index i in makeTypeTracing.
	 */
	private UFTraceBitTracker[] originalTypeValues;

	private JCheckBox beanPrintTimeDateStampCheckBox;

	private JCheckBox beanPrintMillisecondCheckBox;

	private JCheckBox beanPrintThreadLabelCheckBox;

	private JCheckBox beanPrintThreadIDCheckBox;

	private JCheckBox beanPrintComponentLabelCheckBox;

	private JCheckBox beanPrintComponentTextCheckBox;

	private JCheckBox beanPrintTypeLabelCheckBox;

	private JCheckBox beanPrintTypeTextCheckBox;

	private boolean originalPrintTimeDateStamp;

	private boolean originalPrintMillisecond;

	private boolean originalPrintThreadLabel;

	private boolean originalPrintThreadID;

	private boolean originalPrintComponentLabel;

	private boolean originalPrintComponentText;

	private boolean originalPrintTypeLabel;

	private boolean originalPrintTypeText;

	private JPanel mainSubPanel;

	private JTabbedPane tabbedPane;

	private JPanel centerPanel;

	private UFButtonGroup buttonGroupPanel;

	private JPanel buttonPanel;

	private JPanel beanTracingPanel;

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n\n(C)Copyright Example Corp\n\nAll rights reserved";
}
