package com.syrerio.uif.controls;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.IString;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Groups some IStringControls and handles viewing them all in the
 * same field setting.</p>
 */
public class IStringControlGroup implements IStringControl.Actions
{
	private static final String COPYRIGHT =
            "Licensed Materials-Property of Example Corp, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Acme Software, an Example Corp Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"	Use, duplication, or disclosure restricted\n" +
			"	by GSA ADP Schedule Contract with Example Corp";

	/**
	 * Add an IStringControl as a member of this group.
	 */
	public void add(IStringControl control)
	{
		// A new member takes the group's current field before joining, so all members show the
		// same field.
		control.setVisibleField(visibleField_);
		listeners_.addElement(control);
	}
	
	/**
	 * Remove an IStringControl from this group.
	 */
	public void remove(IStringControl control)
	{
		// A removed control keeps whatever field it was last showing.
		listeners_.removeElement(control);
	}
	
	/**
	 * Set the data field that will be displayed in all
	 * IStringControls using this field setting.
	 */
	public void setVisibleField(int visibleField)
	{
		// An index outside 0 to 2 throws IllegalArgumentException before the group stores it, so
		// the group and its members keep their field.
		if (visibleField < IStringControl.BASE_FIELD || visibleField > IStringControl.ALT_FIELD)
			throw new IllegalArgumentException(String.valueOf(visibleField));
		visibleField_ = visibleField;
		
		// Members are switched in the order they were added.
		for(int i = 0; i < listeners_.size(); ++i) {
			IStringControl control = (IStringControl)listeners_.elementAt(i);
			control.setVisibleField(visibleField);
		}
	}
	
	/**
	 * Retrieve the field setting of the last invocation of setVisibleField.
	 * It does <i>not</i> imply that all of the elements of this group
	 * are switched to this mode.
	 */
	public int getVisibleField()
	{
		return visibleField_;
	}
	
	//Current field setting of the last thing to fiddle with switching us
	//all over en masse
	protected int visibleField_ = IStringControl.BASE_FIELD;
	
	//The IStringControls in this group
	protected Vector listeners_ = new Vector();

	/**
	 * Demo with four IStringControls, all tracked by the group.
	 */
	public static void main(String arg[])
	{
		final JFrame frame = new JFrame();
		
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				// Closing the demo window ends the whole process.
				System.exit(0);
			}
		});
		
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		panel.setLayout(new GridBagLayout());

		frame.getContentPane().add(panel);

		final IStringControlGroup icGroup = new IStringControlGroup();

		//Top row
		{
			IString labelAIStr =
				IStringField.IStringFromArray(new String[] {
					"label A (base):",
					"label A (sort):",
					"label A (alt):",
				}, new IString());

			JLabel labelA = new JLabel();
			// The control first shows BASE_FIELD from its constructor, then add switches it to the
			// group's field.
			icGroup.add(new IStringControl(labelAIStr, labelA));

			IString fieldAIStr =
				IStringField.IStringFromArray(new String[] {
					"field A (base)",
					"field A (sort)",
					"field A (alt)",
				}, new IString());

			JTextField fieldA = new JTextField(10);
			icGroup.add(new IStringControl(fieldAIStr, fieldA));

			GridBagHelper.addComponent(panel, labelA,							0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
									   GridBagConstraints.EAST);
			
			// Column 1 holds a 10-pixel strut that spaces the labels from the fields.
			GridBagHelper.addComponent(panel, Box.createHorizontalStrut(10),	1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
									   GridBagConstraints.EAST);
			
			GridBagHelper.addComponent(panel, fieldA,							2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
									   GridBagConstraints.WEST);
			
			// Row 1 holds a 6-pixel strut between the two rows, so the bottom row uses row 2.
			GridBagHelper.addComponent(panel, Box.createVerticalStrut(6),		0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
									   GridBagConstraints.CENTER);
		}
		//Bottom row
		{
			IString labelBIStr =
				IStringField.IStringFromArray(new String[] {
					"label B (base):",
					"label B (sort):",
					"label B (alt):",
				}, new IString());

			JLabel labelB = new JLabel();
			icGroup.add(new IStringControl(labelBIStr, labelB));

			IString fieldBIStr =
				IStringField.IStringFromArray(new String[] {
					"field B (base)",
					"field B (sort)",
					"field B (alt)",
				}, new IString());

			JTextField fieldB = new JTextField(10);
			icGroup.add(new IStringControl(fieldBIStr, fieldB));

			GridBagHelper.addComponent(panel, labelB,							0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
									   GridBagConstraints.EAST);
			
			GridBagHelper.addComponent(panel, fieldB,							2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
									   GridBagConstraints.WEST);
		}

		//The ever important view options
		final ActionListener viewOptListener = new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				String cmd = ae.getActionCommand();
				
				// Identity comparison works because each menu item's action command defaults to
				// its text, which is the same interned literal compared here.
				if(cmd == "base") {
					icGroup.setVisibleField(IStringControl.BASE_FIELD);
				}
				else if(cmd == "sort") {
					icGroup.setVisibleField(IStringControl.SORT_FIELD);
				}
				else if(cmd == "alt") {
					icGroup.setVisibleField(IStringControl.ALT_FIELD);
				}
				
				// The three fields have different text lengths, so the frame is packed again to
				// fit the new preferred sizes.
				frame.pack();
			}
		};

		//Add a menubar and option toggles
		{
			JMenuBar menuBar = new JMenuBar();
			frame.setJMenuBar(menuBar);

			JMenu viewOptions = new JMenu("Options");
			menuBar.add(viewOptions);

			JMenu fieldSettings = new JMenu("Field setting");
			viewOptions.add(fieldSettings);

			// The ButtonGroup keeps exactly one field option selected at a time.
			ButtonGroup fieldSettingsGroup = new ButtonGroup();

			JRadioButtonMenuItem baseField =
				new JRadioButtonMenuItem("base");
			fieldSettings.add(baseField);
			fieldSettingsGroup.add(baseField);
			// The initial selection mirrors the group, which starts on BASE_FIELD.
			baseField.setSelected(icGroup.getVisibleField() ==
								  IStringControl.BASE_FIELD);
			baseField.addActionListener(viewOptListener);

			JRadioButtonMenuItem sortField =
				new JRadioButtonMenuItem("sort");
			fieldSettings.add(sortField);
			fieldSettingsGroup.add(sortField);
			sortField.setSelected(icGroup.getVisibleField() ==
								  IStringControl.SORT_FIELD);
			sortField.addActionListener(viewOptListener);

			JRadioButtonMenuItem altField =
				new JRadioButtonMenuItem("alt");
			fieldSettings.add(altField);
			fieldSettingsGroup.add(altField);
			altField.setSelected(icGroup.getVisibleField() ==
								  IStringControl.ALT_FIELD);
			altField.addActionListener(viewOptListener);
		}

		frame.pack();
		frame.setTitle("IStringControl Demo");
		frame.show();
	}
}
