package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UFTraceBitTracker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;

/**
 * Frame for editing the trace settings of every registered UFTraceBean. The list on the left
 * selects a bean. The right side is a CardLayout with one card per bean, holding its tracing
 * checkbox and its Components, Types and Print Options tabs. Checkbox changes stay in the dialog
 * until OK writes them to the beans.
 */
public class UFTraceBeanRegisteredGUI extends UFFrame implements ActionListener, WindowListener, ListSelectionListener, ChangeListener
{
	//Instance variables.
	private ResourceBundle			traceResources;
	private UFTraceBean				traceBean;
	/**
	 * Hashtable enumeration order is unspecified, so getUFTraceBeanInfo fixes one order. Every
	 * per-bean vector below, the list model and the card panel are filled in that same order, and
	 * index i in any of them refers to the same bean. A new per-bean vector has to be appended to
	 * in that one loop.
	 */
	private Hashtable				registeredBeans;
	private java.util.Vector		vectorOfUFTraceBeans;
	private java.util.Vector		traceComponentListVector;
	private java.util.Vector		traceTypeListVector;
	private java.util.Vector		vectorOfBeanTracingPanels;
	private java.util.Vector		vectorOfBeanTracingCheckBoxes;
	private java.util.Vector		vectorOfBeanThreadCheckBoxVectors;
	private java.util.Vector		vectorOfBeanComponentCheckBoxVectors;
	private java.util.Vector		vectorOfBeanTypeCheckBoxVectors;
	private java.util.Vector		vectorOfOriginalBeanTracingValues;
	private java.util.Vector		vectorOfOriginalThreadValueArrays;
	private java.util.Vector		vectorOfOriginalComponentValueArrays;
	private java.util.Vector		vectorOfOriginalTypeValueArrays;
	private java.util.Vector		vectorOfPrintTimeDateStampCheckBoxes;
	private java.util.Vector		vectorOfPrintMillisecondCheckBoxes;
	private java.util.Vector		vectorOfPrintThreadLabelCheckBoxes;
	private java.util.Vector		vectorOfPrintThreadIDCheckBoxes;
	private java.util.Vector		vectorOfPrintComponentLabelCheckBoxes;
	private java.util.Vector		vectorOfPrintComponentTextCheckBoxes;
	private java.util.Vector		vectorOfPrintTypeLabelCheckBoxes;
	private java.util.Vector		vectorOfPrintTypeTextCheckBoxes;
	private java.util.Vector		vectorOfTabbedPanels;
	private javax.swing.JList		registeredTraceBeanList;
	/**
	 * After getUFTraceBeanInfo these hold the arrays of the last bean enumerated. Each bean's own
	 * arrays are read from the vectors of original value arrays.
	 */
	private UFTraceBitTracker[]		traceComponentList;
	private UFTraceBitTracker[]		traceTypeList;
	/**
	 * Likewise left pointing at the last bean's checkbox vector. Each bean's own vector is kept in
	 * vectorOfBeanComponentCheckBoxVectors or vectorOfBeanTypeCheckBoxVectors.
	 */
	private java.util.Vector		vectorOfBeanComponentCheckBoxes;	
	private java.util.Vector		vectorOfBeanTypeCheckBoxes;	

	/**
	 * Needs at least one registered trace bean. With an empty Hashtable, the nextElement call
	 * below throws NoSuchElementException before anything is built.
	 */
	public UFTraceBeanRegisteredGUI(java.awt.Frame parent) {
		super();

		//Get the list of registered trace beans to use for the selection list.
		registeredBeans = UFTraceBean.listRegisteredTraceBeans();
		
		//Get any UFTraceBean in the Hashtable.
		traceBean = (UFTraceBean)registeredBeans.elements().nextElement();
		
		// Initialize resources
		traceResources = UFResourceLoader.getBundle( "com.syrerio.uif.Resources.UFTraceBeanResources" );

		//Set the location of the dialog.
		setLocation(100,100);

		//Set the background color of the dialog.
		setBackground(java.awt.Color.lightGray);

		// Setup this Frame as a window listener to allow the user to close the window.
		addWindowListener(this);		

		//Initialize the dialog.
		pInit();  
	}
	
	/**
	 * Builds all per-bean state and must run before buildView, which reads vectorOfUFTraceBeans,
	 * cardLayout and cardPanel created here. For each bean, in enumeration order, it appends
	 * exactly one entry to every per-bean vector, so their sizes stay equal.
	 */
	private void getUFTraceBeanInfo() {
		vectorOfUFTraceBeans = new java.util.Vector();
		vectorOfOriginalComponentValueArrays = new java.util.Vector();
		vectorOfOriginalTypeValueArrays = new java.util.Vector();
		vectorOfOriginalBeanTracingValues = new java.util.Vector();
		vectorOfBeanTracingCheckBoxes = new java.util.Vector();
		vectorOfPrintTimeDateStampCheckBoxes = new java.util.Vector();
		vectorOfPrintMillisecondCheckBoxes = new java.util.Vector();
		vectorOfPrintThreadLabelCheckBoxes = new java.util.Vector();
		vectorOfPrintThreadIDCheckBoxes = new java.util.Vector();
		vectorOfPrintComponentLabelCheckBoxes = new java.util.Vector();
		vectorOfPrintComponentTextCheckBoxes = new java.util.Vector();
		vectorOfPrintTypeLabelCheckBoxes = new java.util.Vector();
		vectorOfPrintTypeTextCheckBoxes = new java.util.Vector();
		vectorOfBeanTracingPanels = new java.util.Vector();
		vectorOfBeanComponentCheckBoxVectors = new java.util.Vector();
		vectorOfBeanTypeCheckBoxVectors = new java.util.Vector();
		vectorOfTabbedPanels = new java.util.Vector();
		cardLayout = new java.awt.CardLayout();
		cardPanel = new javax.swing.JPanel();
		cardPanel.setLayout(cardLayout);

		java.util.Enumeration elements = registeredBeans.elements();
		while (elements.hasMoreElements()) {
			//Get this bean from the Hashtable.
			UFTraceBean utb = (UFTraceBean)elements.nextElement();

			//Add this bean to our vector so we can quickly access it during event 
			//processing.
			vectorOfUFTraceBeans.addElement(utb);

			//Get the list of Trace Components this bean has.
			traceComponentList = utb.listTraceComponents();

			//Add this list of Trace Components to our Vector so we can quickly access it 
			//during event processing.
			vectorOfOriginalComponentValueArrays.addElement(traceComponentList);
			
			//Get the list of Trace Types this bean has.
			traceTypeList = utb.listTraceTypes();

			//Add this list of Trace Types to our Vector so we can quickly access it 
			//during event processing.
			vectorOfOriginalTypeValueArrays.addElement(traceTypeList);

			//Store this original tracing value in our vector.
			vectorOfOriginalBeanTracingValues.addElement(new Boolean(utb.isTracing()));
		
			//Add a Tracing Checkbox with the UFTraceBean placed in the right
			//hand side of the dialog.
			javax.swing.JCheckBox beanTracingCheckBox = new javax.swing.JCheckBox(
				utb.getName(), utb.isTracing());
			java.lang.String beanTracingTip = utb.getShortDescription();
			if (beanTracingTip != null)
				beanTracingCheckBox.setToolTipText(beanTracingTip);
			// A ChangeListener fires on every model change of the box, including rollover and
			// press, not only selection. stateChanged just reapplies the enabled state, so
			// repeated calls do no harm.
			beanTracingCheckBox.addChangeListener(this);
			
			//Store the Bean Tracing Checkbox in our vector.
			vectorOfBeanTracingCheckBoxes.addElement(beanTracingCheckBox);

			//Create the panel which will hold the Bean Tracing Checkbox. 
			java.awt.Container tracePanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			tracePanel.add(beanTracingCheckBox, "Center");
			
			//Add this panel to our vector.
			vectorOfBeanTracingPanels.addElement(tracePanel);

			//Create the Trace Components panel that will be on the right hand side
			//of the Registered TraceBean dialog.
			javax.swing.JPanel componentPanel = new javax.swing.JPanel(new java.awt.GridLayout(ROWS, 0));
			// GridLayout with ROWS rows and 0 columns adds columns as needed, so 23 components
			// fill 10 rows over 3 columns. The print panel's 6 rows hold its eight options as 6
			// rows by 2 columns.
			javax.swing.JScrollPane componentPanelScrollable = new javax.swing.JScrollPane(componentPanel);
			
			//Create the Trace Types panel that will be on the right hand side
			//of the Registered TraceBean dialog.
			javax.swing.JPanel typePanel = new javax.swing.JPanel(new java.awt.GridLayout(ROWS, 0));
			javax.swing.JScrollPane typePanelScrollable = new javax.swing.JScrollPane(typePanel);
			
			//Create the Print Options panel that will be on the right hand side
			//of the Registered TraceBean dialog.
			javax.swing.JPanel printPanel = new javax.swing.JPanel(new java.awt.GridLayout(6, 0));
			javax.swing.JScrollPane printPanelScrollable = new javax.swing.JScrollPane(printPanel);

			// Read once from the checkbox just built from utb.isTracing(). Every option checkbox
			// for this bean starts enabled only if the bean is tracing, and stateChanged keeps
			// them in step afterwards.
			boolean isTracerSelected = beanTracingCheckBox.isSelected();

			componentPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));

			//Add the check box components.
			vectorOfBeanComponentCheckBoxes = new java.util.Vector();
			// Checkbox j stands for traceComponentList[j]. actionPerformed passes j to
			// makeComponentTracing, so boxes must be added in array order with none skipped. The
			// vector is created fresh for each bean because the previous one now belongs to
			// vectorOfBeanComponentCheckBoxVectors; clearing it instead would empty the earlier
			// bean's entry.
			for (int i = 0; i < traceComponentList.length; i++) {
				//Create the Trace Components checkbox that should reflect this
				//trace component's requested  tracing state.
				javax.swing.JCheckBox traceComponentCheckBox = new 
					javax.swing.JCheckBox(traceComponentList[i].getName(), traceComponentList[i].isTracing());
				java.lang.String toolTip = traceComponentList[i].getShortDescription();
				if (toolTip != null)
					traceComponentCheckBox.setToolTipText(toolTip);
				traceComponentCheckBox.setEnabled(isTracerSelected);
				
				//Add this checkbox to our component vector.
				vectorOfBeanComponentCheckBoxes.addElement(traceComponentCheckBox);
				
				//Add the checkbox to a panel so we can place it on the
				//dialog.
				javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
				panel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
				panel.add(traceComponentCheckBox, "West");

				//Add the component checkbox (the panel) to the components tab.
				componentPanel.add(panel);
			}

			//Add this bean's component checkboxes to our vector.
			vectorOfBeanComponentCheckBoxVectors.addElement(vectorOfBeanComponentCheckBoxes);

			typePanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));

			//Add the check box components.
			vectorOfBeanTypeCheckBoxes = new java.util.Vector();
			// Same rule as for components: checkbox j stands for traceTypeList[j], and j is the
			// index later passed to makeTypeTracing.
			for (int i = 0; i < traceTypeList.length; i++) {
				//Create the Trace Types checkbox that should reflect this
				//trace type's requested  tracing state.
				javax.swing.JCheckBox traceTypeCheckBox = new 
					javax.swing.JCheckBox(traceTypeList[i].getName(), traceTypeList[i].isTracing());
				java.lang.String toolTip = traceTypeList[i].getShortDescription();
				if (toolTip != null)
					traceTypeCheckBox.setToolTipText(toolTip);
				traceTypeCheckBox.setEnabled(isTracerSelected);
				
				//Add this checkbox to our type vector.
				vectorOfBeanTypeCheckBoxes.addElement(traceTypeCheckBox);
				
				//Add the checkbox to a panel so we can place it on the
				//dialog.
				javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
				panel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
				panel.add(traceTypeCheckBox, "West");

				//Add the type checkbox (the panel) to the types tab.
				typePanel.add(panel);
			}

			//Add this bean's type checkboxes to our vector.
			vectorOfBeanTypeCheckBoxVectors.addElement(vectorOfBeanTypeCheckBoxes);

			//Create all of the Print options for this Trace Bean.
			
			//Add the printTimeDateStamp checkbox to the printPanel.
			javax.swing.JPanel printTimeDateStampPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printTimeDateStampPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			// ResourceBundle.getString throws MissingResourceException for a missing key, so every
			// label and tip key used in this method must exist in the bundle.
			javax.swing.JCheckBox beanPrintTimeDateStampCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintTimeDateStamp"), utb.isPrintTimeDateStamp());
			java.lang.String  printTimeDateStampTip = 
				 traceResources.getString("PrintTimeDateStampTip");
			if (printTimeDateStampTip != null)
				beanPrintTimeDateStampCheckBox.setToolTipText(printTimeDateStampTip);
			beanPrintTimeDateStampCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintTimeDateStampCheckBoxes.addElement(beanPrintTimeDateStampCheckBox);
			printTimeDateStampPanel.add(beanPrintTimeDateStampCheckBox, "West");
			printPanel.add(printTimeDateStampPanel);

			//Add the printMillisecondStamp checkbox to the printPanel.
			javax.swing.JPanel printMillisecondStampPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printMillisecondStampPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintMillisecondStampCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintMillisecondStamp"), utb.isPrintMillisecondStamp());
			java.lang.String  printMillisecondStampTip = 
				 traceResources.getString("PrintMillisecondStampTip");
			if (printMillisecondStampTip != null)
				beanPrintMillisecondStampCheckBox.setToolTipText(printMillisecondStampTip);
			beanPrintMillisecondStampCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintMillisecondCheckBoxes.addElement(beanPrintMillisecondStampCheckBox);
			printMillisecondStampPanel.add(beanPrintMillisecondStampCheckBox, "West");
			printPanel.add(printMillisecondStampPanel);

			//Add the printThreadLabel checkbox to the printPanel.
			javax.swing.JPanel printThreadLabelPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printThreadLabelPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintThreadLabelCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintThreadLabel"), utb.isPrintThreadLabel());
			java.lang.String  printThreadLabelTip = 
				 traceResources.getString("PrintThreadLabelTip");
			if (printThreadLabelTip != null)
				beanPrintThreadLabelCheckBox.setToolTipText(printThreadLabelTip);
			beanPrintThreadLabelCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintThreadLabelCheckBoxes.addElement(beanPrintThreadLabelCheckBox);
			printThreadLabelPanel.add(beanPrintThreadLabelCheckBox, "West");
			printPanel.add(printThreadLabelPanel);

			//Add the printThreadID checkbox to the printPanel.
			javax.swing.JPanel printThreadIDPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printThreadIDPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintThreadIDCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintThreadID"), utb.isPrintThreadID());
			java.lang.String  printThreadIDTip = 
				 traceResources.getString("PrintThreadIDTip");
			if (printThreadIDTip != null)
				beanPrintThreadIDCheckBox.setToolTipText(printThreadIDTip);
			beanPrintThreadIDCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintThreadIDCheckBoxes.addElement(beanPrintThreadIDCheckBox);
			printThreadIDPanel.add(beanPrintThreadIDCheckBox, "West");
			printPanel.add(printThreadIDPanel);

			//Add the printComponentLabel checkbox to the printPanel.
			javax.swing.JPanel printComponentLabelPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printComponentLabelPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintComponentLabelCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintComponentLabel"), utb.isPrintComponentLabel());
			java.lang.String  printComponentLabelTip = 
				 traceResources.getString("PrintComponentLabelTip");
			if (printComponentLabelTip != null)
				beanPrintComponentLabelCheckBox.setToolTipText(printComponentLabelTip);
			beanPrintComponentLabelCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintComponentLabelCheckBoxes.addElement(beanPrintComponentLabelCheckBox);
			printComponentLabelPanel.add(beanPrintComponentLabelCheckBox, "West");
			printPanel.add(printComponentLabelPanel);

			//Add the printComponentText checkbox to the printPanel.
			javax.swing.JPanel printComponentTextPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printComponentTextPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintComponentTextCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintComponentText"), utb.isPrintComponentText());
			java.lang.String  printComponentTextTip = 
				 traceResources.getString("PrintComponentTextTip");
			if (printComponentTextTip != null)
				beanPrintComponentTextCheckBox.setToolTipText(printComponentTextTip);
			beanPrintComponentTextCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintComponentTextCheckBoxes.addElement(beanPrintComponentTextCheckBox);
			printComponentTextPanel.add(beanPrintComponentTextCheckBox, "West");
			printPanel.add(printComponentTextPanel);

			//Add the printTypeLabel checkbox to the printPanel.
			javax.swing.JPanel printTypeLabelPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printTypeLabelPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintTypeLabelCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintTypeLabel"), utb.isPrintTypeLabel());
			java.lang.String  printTypeLabelTip = 
				 traceResources.getString("PrintTypeLabelTip");
			if (printTypeLabelTip != null)
				beanPrintTypeLabelCheckBox.setToolTipText(printTypeLabelTip);
			beanPrintTypeLabelCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintTypeLabelCheckBoxes.addElement(beanPrintTypeLabelCheckBox);
			printTypeLabelPanel.add(beanPrintTypeLabelCheckBox, "West");
			printPanel.add(printTypeLabelPanel);

			//Add the printTypeText checkbox to the printPanel.
			javax.swing.JPanel printTypeTextPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
			printTypeTextPanel.setBorder(new javax.swing.border.EmptyBorder(10, 10, 10, 10));
			javax.swing.JCheckBox beanPrintTypeTextCheckBox = new 
				javax.swing.JCheckBox(traceResources.getString("PrintTypeText"), utb.isPrintTypeText());
			java.lang.String  printTypeTextTip = 
				 traceResources.getString("PrintTypeTextTip");
			if (printTypeTextTip != null)
				beanPrintTypeTextCheckBox.setToolTipText(printTypeTextTip);
			beanPrintTypeTextCheckBox.setEnabled(isTracerSelected);
			vectorOfPrintTypeTextCheckBoxes.addElement(beanPrintTypeTextCheckBox);
			printTypeTextPanel.add(beanPrintTypeTextCheckBox, "West");
			printPanel.add(printTypeTextPanel);
				
			//Create the content panel.
			java.awt.Container cardPanelChild = new javax.swing.JPanel(new java.awt.BorderLayout());

			//Create the top and bottom panels of this card.
			javax.swing.JPanel topPanel = new javax.swing.JPanel(new java.awt.FlowLayout());
			javax.swing.JPanel bottomPanel = new javax.swing.JPanel(new java.awt.BorderLayout());

			//Create the Tab Component to hold the components, types and print options.
			javax.swing.JTabbedPane tabbedPane = new javax.swing.JTabbedPane();
			tabbedPane.setName("JTabbedPane");
			tabbedPane.setTabPlacement(javax.swing.JTabbedPane.TOP);
			topPanel.add(beanTracingCheckBox);
			topPanel.setBorder(new javax.swing.border.TitledBorder(traceResources.getString("TraceBeanLabel")));

			//Create each tab for this Trace Bean.
			tabbedPane.addTab(traceResources.getString("ComponentsLabel"), componentPanelScrollable);
			tabbedPane.addTab(traceResources.getString("TypesLabel"), typePanelScrollable);
			tabbedPane.addTab(traceResources.getString("PrintOptionsLabel"), printPanelScrollable);
			// Tab indices 0, 1 and 2 follow the addTab order above. Select All and Deselect All
			// branch on those numbers, so reordering the tabs means changing them too.
			tabbedPane.setSelectedIndex(0);

			//Add the panels to the cardPanelChild (the right hand side of the dialog).
			cardPanelChild.add(topPanel, "North");
			bottomPanel.add(tabbedPane, "Center");
 			bottomPanel.setBorder(new javax.swing.border.TitledBorder(traceResources.getString("TraceOptionsLabel")));
 			java.awt.Container selectPanel = new javax.swing.JPanel();

 			//Create the Select All button and panel and add them to the dialog.
 			javax.swing.AbstractButton selectAllButton = new javax.swing.JButton("Select All");
 			selectPanel.add(selectAllButton);
 			selectAllButton.setActionCommand("selectAllButton");
 			selectAllButton.addActionListener(this);
 
 			//Create the Deselect All button and panel and add them to the dialog.
 			javax.swing.AbstractButton deselectAllButton = new javax.swing.JButton("Deselect All");
 			selectPanel.add(deselectAllButton);
 			deselectAllButton.setActionCommand("deselectAllButton");
 			deselectAllButton.addActionListener(this);
 
 			//Add the button panel to the dialog.
 			bottomPanel.add(selectPanel, "South");
			// Index i here matches the list index, which Select All and Deselect All use to find
			// this bean's tabs.
			vectorOfTabbedPanels.addElement(tabbedPane);
			cardPanelChild.add(bottomPanel, "Center");

			//Add the cardPanelChild to the card panel under the bean's name.
			cardLayout.addLayoutComponent(cardPanelChild, utb.getName());
			cardPanel.add(cardPanelChild, utb.getName());
		}
	}

	//Our version of Init().
	private void pInit() {
		//Set the resizable flag for this panel.
		setResizable(true);
		
		//Build up the list of registered Trace Beans, their Trace Components
		//and their corresponding Tabbed Editing Panels.
		getUFTraceBeanInfo();

		//Create the dialog.
		buildView();		
		
		//Manage the dialog and size it to its contents.
		makeManaged();
		pack();
	}

	protected void buildView() {
		final javax.swing.border.EmptyBorder border = new javax.swing.border.EmptyBorder(10, 10, 10, 10);

		// Set the format of the content pane
		getContentPane().setLayout(new java.awt.BorderLayout());
		
		//Create the Center Panel and the Button Panel.
		centerPanel  = new javax.swing.JPanel(new java.awt.GridLayout(1,2));
		centerPanel.setBorder(border);
		buttonGroupPanel = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
				
		//Create the left hand side of the dialog.
		leftSide = new javax.swing.JPanel(new java.awt.BorderLayout());

		//Create the right hand side of the dialog.
		rightSide = new javax.swing.JPanel(new java.awt.BorderLayout());
		
		//Create the List to hold all of our registered Trace Beans. 
		int listEntryIndex = 0;
		javax.swing.DefaultListModel listModel =  new javax.swing.DefaultListModel();
		for (int i = 0; i <  vectorOfUFTraceBeans.size(); i++) {
			// Added in vector order, so list index i is bean i in every per-bean vector.
			listModel.addElement(vectorOfUFTraceBeans.elementAt(i));
		}
		registeredTraceBeanList = new javax.swing.JList(listModel);
		javax.swing.JScrollPane registeredTraceBeanListScrollPane = new javax.swing.JScrollPane(registeredTraceBeanList);
		registeredTraceBeanList.setCellRenderer(new UFTraceBeanCellRenderer());
		// Selected before the listener is added, so no valueChanged fires during construction; the
		// first card is shown explicitly below instead.
		registeredTraceBeanList.setSelectedIndex(listEntryIndex);
		registeredTraceBeanList.addListSelectionListener(this);
		registeredTraceBeanList.setBorder(border);

		//Add the list to the left hand side of the dialog.
		leftSide.add(registeredTraceBeanListScrollPane, "Center");
		leftSide.setBorder(new javax.swing.border.CompoundBorder( 
			new javax.swing.border.TitledBorder(
				traceResources.getString( "RegisteredTraceBeansLabel")), 
				new javax.swing.border.EmptyBorder(10, 10, 10, 10)));
		// centerPanel's GridLayout gives both halves the same width, the larger of their preferred
		// widths when packed. The 175-pixel width here therefore acts as a minimum and grows to
		// match the card on the right.
		leftSide.setPreferredSize(new java.awt.Dimension(175, 50));

		//Show the card of the first Trace Bean.
		UFTraceBean bean = (UFTraceBean)vectorOfUFTraceBeans.elementAt(0);
		// Index 0 needs at least one registered bean; with none, elementAt throws
		// ArrayIndexOutOfBoundsException.
		cardLayout.show(cardPanel, bean.getName());
		cardLayout.invalidateLayout(cardPanel);

		// Add the right hand side of the dialog to the selection panel.
		rightSide.add(cardPanel);
		
		centerPanel.add(leftSide);
		centerPanel.add(rightSide);
		centerPanel.setBorder(border);

		// Button Panel
		javax.swing.AbstractButton button;
		button = new javax.swing.JButton( traceResources.getString( "OKButton" ) );
		button.setActionCommand( "okButton" );
		button.addActionListener( this );
		
		javax.swing.AbstractButton cancelButton;
		cancelButton = new javax.swing.JButton( traceResources.getString( "CancelButton" ) );
		cancelButton.setActionCommand( "cancelButton" );
		cancelButton.addActionListener( this );
		
		buttonGroupPanel.add( button);
		buttonGroupPanel.add( cancelButton);

		// Specify how this panel should appear
		setTitle(UFResourceLoader.getString( traceResources, "TraceOptionsTitle" ));

		getContentPane().add(centerPanel, "Center");		
		getContentPane().add(buttonGroupPanel, "South");		

		center();  // Center the dialog
	}

    public void valueChanged(javax.swing.event.ListSelectionEvent lse)
	{
		if (lse.getSource() instanceof javax.swing.JList) {
			int index = ((javax.swing.JList)lse.getSource()).getSelectedIndex();
			// getSelectedIndex returns -1 while nothing is selected, and then the current card
			// stays.
			if (index >= 0) {
				UFTraceBean bean = (UFTraceBean)vectorOfUFTraceBeans.elementAt(index);
				cardLayout.show(cardPanel, bean.getName());
				cardLayout.invalidateLayout(cardPanel);
			}
		}
    }
    
    /**
     * In this class only the bean tracing checkboxes register this listener. The loop finds the
     * bean index of the box that changed and enables or disables that bean's component, type and
     * print checkboxes to match. Their selection is left as it is.
     */
    public void stateChanged(javax.swing.event.ChangeEvent ce) {
 		Object objSource = ce.getSource();

		if (objSource instanceof javax.swing.JCheckBox) {
			javax.swing.JCheckBox cb = (javax.swing.JCheckBox)objSource;

			for (int i = 0; i < vectorOfBeanTracingCheckBoxes.size(); i++) {
				javax.swing.JCheckBox beanCheckBox = (javax.swing.JCheckBox)vectorOfBeanTracingCheckBoxes.elementAt(i);
				if (beanCheckBox == cb) {
					//Determine if this checkbox is selected.
					boolean isTracerSelected = beanCheckBox.isSelected();

					//Get the component checkbox vector associated with this Trace Bean
					//and enable the checkboxes based on our selection.
					java.util.Vector componentVector = 
						(java.util.Vector)vectorOfBeanComponentCheckBoxVectors.elementAt(i);
					for (int j = 0; j < componentVector.size(); j++) {
						javax.swing.JCheckBox componentCheckBox = 
							(javax.swing.JCheckBox)componentVector.elementAt(j);
						componentCheckBox.setEnabled(isTracerSelected);
					}
					
					//Get the type checkbox vector associated with this Trace Bean
					//and enable the checkboxes based on our selection.
					java.util.Vector typeVector = 
						(java.util.Vector)vectorOfBeanTypeCheckBoxVectors.elementAt(i);
					for (int j = 0; j < typeVector.size(); j++) {
						javax.swing.JCheckBox typeCheckBox = 
							(javax.swing.JCheckBox)typeVector.elementAt(j);
						typeCheckBox.setEnabled(isTracerSelected);
					}
					
					//Enable or disable all of the print checkboxes associated
					//with this Trace bean based on our selection.
					javax.swing.JCheckBox printCheckBox;
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTimeDateStampCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintMillisecondCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintThreadLabelCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintThreadIDCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintComponentLabelCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintComponentTextCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTypeLabelCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTypeTextCheckBoxes.elementAt(i);
					printCheckBox.setEnabled(isTracerSelected);
				}				
			}
		}
	}    
	
	public void actionPerformed(ActionEvent evt) {
		Object objSource = evt.getSource();
		
		// Ensure ActionEvent came from JButton
		if( objSource instanceof javax.swing.JButton ) {
			
			// The checks below use ==, which compares references. They match only because
			// setActionCommand was given the same string literals in this class, and Java interns
			// literals. A command string built at runtime would never match.
			String sAction = evt.getActionCommand();

			// Check to see if this was the "ok" button
			if( sAction == "okButton" ) {
				// Iterate through the vector and alter the appropriate values.
				for (int i = 0; i < vectorOfUFTraceBeans.size(); i++) {
					//Get the UFTraceBean associated with this list entry.
					UFTraceBean utb = (UFTraceBean)vectorOfUFTraceBeans.elementAt(i);

					//Compare the original bean tracing value with the current value.
					boolean oldTracingValue = 
					((java.lang.Boolean)vectorOfOriginalBeanTracingValues.elementAt(i)).booleanValue();

					// Disabled checkboxes still report their selection, so the component, type and
					// print choices below are applied even when the bean's tracing box is cleared.
					boolean newTracingValue = 
						((javax.swing.JCheckBox)vectorOfBeanTracingCheckBoxes.
						elementAt(i)).isSelected();
					
					//If the bean tracing checkbox has changed, change the tracing
					//state of the bean.
					if (oldTracingValue != newTracingValue) {
						// Only settings that differ are written back to the bean; an untouched
						// checkbox leaves the bean's setting alone.
						utb.setTracing(newTracingValue);
					}

					//Compare the original Trace Component tracing values with the
					//current values.
					UFTraceBitTracker[] originalComponentArray = 
						(UFTraceBitTracker[])vectorOfOriginalComponentValueArrays.elementAt(i);
					
					// This vector has one checkbox per entry of originalComponentArray because
					// both came from the same listTraceComponents array when the dialog was built.
					java.util.Vector beanComponentValuesVector = (java.util.Vector)vectorOfBeanComponentCheckBoxVectors.elementAt(i);
					for (int j = 0; j < originalComponentArray.length; j++) {
						boolean oldComponentValue = originalComponentArray[j].isTracing();
						boolean newComponentValue = 
							((javax.swing.JCheckBox)beanComponentValuesVector.
							elementAt(j)).isSelected();
						
						//If the component values have changed, make the component tracing or
						//not tracing based on the user's selection.
						if (oldComponentValue != newComponentValue) {
							utb.makeComponentTracing(j, newComponentValue);
						}
					}
					
					//Compare the original Trace Type tracing values with the
					//current values.
					UFTraceBitTracker[] originalTypeArray = 
						(UFTraceBitTracker[])vectorOfOriginalTypeValueArrays.elementAt(i);
					
					java.util.Vector beanTypeValuesVector = (java.util.Vector)vectorOfBeanTypeCheckBoxVectors.elementAt(i);
					for (int j = 0; j < originalTypeArray.length; j++) {
						boolean oldTypeValue = originalTypeArray[j].isTracing();
						boolean newTypeValue = 
							((javax.swing.JCheckBox)beanTypeValuesVector.
							elementAt(j)).isSelected();
						
						//If the type values have changed, make the type tracing or
						//not tracing based on the user's selection.
						if (oldTypeValue != newTypeValue) {
							utb.makeTypeTracing(j, newTypeValue);
						}
					}
					
					//Determine if we should change the printTimeDateStamp status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintTimeDateStamp();
					// Print options are compared with the bean's value at the moment OK is
					// pressed, whereas the tracing flag above is compared with the value stored
					// when the dialog opened.
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintTimeDateStampCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintTimeDateStamp(newTracingValue);

					//Determine if we should change the printMillisecondStamp status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintMillisecondStamp();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintMillisecondCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintMillisecondStamp(newTracingValue);

					//Determine if we should change the printThreadLabel status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintThreadLabel();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintThreadLabelCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintThreadLabel(newTracingValue);

					//Determine if we should change the printThreadID status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintThreadID();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintThreadIDCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintThreadID(newTracingValue);

					//Determine if we should change the printComponentLabel status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintComponentLabel();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintComponentLabelCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintComponentLabel(newTracingValue);

					//Determine if we should change the printComponentText status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintComponentText();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintComponentTextCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintComponentText(newTracingValue);

					//Determine if we should change the printTypeLabel status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintTypeLabel();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintTypeLabelCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintTypeLabel(newTracingValue);

					//Determine if we should change the printTypeText status
					//of this bean based on the users selection.
					oldTracingValue = utb.isPrintTypeText();
					newTracingValue = 
						((javax.swing.JCheckBox)vectorOfPrintTypeTextCheckBoxes.
						elementAt(i)).isSelected();
					if (newTracingValue != oldTracingValue) 
						utb.setPrintTypeText(newTracingValue);
				}
				setVisible( false );
				dispose();
			}

			// Check to see if this was the "cancel" button
			if( sAction == "cancelButton" ) {
				// Cancel writes nothing to the beans; the checkbox changes are dropped with the
				// frame.
				setVisible( false );
				dispose();
			}

			//Select all of the check boxes on the current tab.
			// With no bean selected in the list (ctrl-click clears it) there is nothing to act on.
			if( sAction == "selectAllButton" && registeredTraceBeanList.getSelectedIndex() >= 0 ) {
				// Acts only on the bean selected in the list and on the tab currently shown for
				// it. setSelected also changes disabled checkboxes.
				int selectedTraceBeanIndex = registeredTraceBeanList.getSelectedIndex();
				javax.swing.JTabbedPane tab = (javax.swing.JTabbedPane)vectorOfTabbedPanels.elementAt(selectedTraceBeanIndex);
				int selectedPanel = tab.getSelectedIndex();
				if (selectedPanel == 0) {
					java.util.Vector componentCheckBoxes = 
						(java.util.Vector)vectorOfBeanComponentCheckBoxVectors.elementAt(selectedTraceBeanIndex);
					for (int j = 0; j < componentCheckBoxes.size(); j++) {
						javax.swing.JCheckBox cb = (javax.swing.JCheckBox)componentCheckBoxes.elementAt(j);
						cb.setSelected(true);
					}
				}
				
				if (selectedPanel == 1) {
					java.util.Vector typeCheckBoxes = 
					(java.util.Vector)vectorOfBeanTypeCheckBoxVectors.elementAt(selectedTraceBeanIndex);
					for (int j = 0; j < typeCheckBoxes.size(); j++) {
						javax.swing.JCheckBox cb = (javax.swing.JCheckBox)typeCheckBoxes.elementAt(j);
						cb.setSelected(true);
					}
				}
				
				if (selectedPanel == 2) {
					javax.swing.JCheckBox printCheckBox;
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTimeDateStampCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintMillisecondCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintThreadLabelCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintThreadIDCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintComponentLabelCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintComponentTextCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTypeLabelCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTypeTextCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(true);
				}				
			}

			//Deselect all of the check boxes on the current tab.
			if( sAction == "deselectAllButton" && registeredTraceBeanList.getSelectedIndex() >= 0 ) {
				
				// Same as Select All but clears the boxes. The three tab indices are exclusive, so
				// the else-if chain here behaves like the separate ifs above.
				int selectedTraceBeanIndex = registeredTraceBeanList.getSelectedIndex();
				javax.swing.JTabbedPane tab = (javax.swing.JTabbedPane)vectorOfTabbedPanels.elementAt(selectedTraceBeanIndex);
				int selectedPanel = tab.getSelectedIndex();
				if (selectedPanel == 0)	{
					java.util.Vector beanComponentCheckBoxes = 
					(java.util.Vector)vectorOfBeanComponentCheckBoxVectors.elementAt(selectedTraceBeanIndex);
					for (int j = 0; j < beanComponentCheckBoxes.size(); j++) {
						javax.swing.JCheckBox cb = (javax.swing.JCheckBox)beanComponentCheckBoxes.elementAt(j);
						cb.setSelected(false);
					}
				}
				else if (selectedPanel == 1) {
					java.util.Vector typeCheckBoxes = 
					(java.util.Vector)vectorOfBeanTypeCheckBoxVectors.elementAt(selectedTraceBeanIndex);
					for (int j = 0; j < typeCheckBoxes.size(); j++) {
						javax.swing.JCheckBox cb = (javax.swing.JCheckBox)typeCheckBoxes.elementAt(j);
						cb.setSelected(false);
					}
				}
				else if (selectedPanel == 2) {
					javax.swing.JCheckBox printCheckBox;
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTimeDateStampCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintMillisecondCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintThreadLabelCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintThreadIDCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintComponentLabelCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintComponentTextCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTypeLabelCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
					printCheckBox = (javax.swing.JCheckBox)vectorOfPrintTypeTextCheckBoxes.elementAt(selectedTraceBeanIndex);
					printCheckBox.setSelected(false);
				}				
			}
		}
	}

	// WindowListener methods; only windowClosing does any work, allowing the
	// user to close this dialog.
	public void windowActivated(WindowEvent windowEvent) {}
		
	/**
	 * Closing the window is treated like Cancel: no setting is written back to the beans.
	 */
	public void windowClosing(WindowEvent windowEvent) {
		setVisible( false );
		makeUnmanaged();
		dispose();
	}
		
	public void windowClosed(WindowEvent windowEvent) {}
	public void windowDeactivated(WindowEvent windowEvent) {}
	public void windowDeiconified(WindowEvent windowEvent) {}
	public void windowIconified(WindowEvent windowEvent) {}
	public void windowOpened(WindowEvent windowEvent) {}

	/**
	 * The row count of the component and type grids.
	 */
	private final int ROWS			= 10;
	private javax.swing.JPanel			 	centerPanel;
	private UFButtonGroup					buttonGroupPanel;
    private	javax.swing.JPanel				leftSide;
	private javax.swing.JPanel				rightSide;
	private java.awt.CardLayout				cardLayout;
	private javax.swing.JPanel				cardPanel;
}
