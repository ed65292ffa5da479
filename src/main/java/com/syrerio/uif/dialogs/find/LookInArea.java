package com.syrerio.uif.dialogs.find;

import com.syrerio.uif.util.GridBagHelper;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * <B>The class for looking into a user defined path. </B>
 * List of attributes class    description                                     type                        default
 *ivWhere                      the place of writing the path                   TextField
 *ivBrowseButton               the button for browsing the path                JButton                     "Browse"
 * 
 * The user can write the path to the directory, which should be looked into.
 * The button Browse opens a DiskBrowser, starting at the written path if
 * it is a valid directory.
 * 
 * when the user presses the start Button the method getWhereToLookIn is called and the result of this method is
 * given to the particular SearchEventListener for searching there this object. If the path is not an existing
 * directory this method throws a NotCorrectDataException. This leads that no SearchEvent is delivered.
 *
 *
 * @see com.syrerio.uif.dialogs.find.FindWindow
 * @see com.syrerio.uif.dialogs.find.SearchEventListener
 * @see com.syrerio.uif.dialogs.find.DiskBrowser
 * @see com.syrerio.uif.dialogs.find.LookInAreaInterface
 */
public class LookInArea extends JPanel
	implements LookInAreaInterface, ActionListener, TextListener
{
    private static final String COPYRIGHT =
    "Licensed Materials-Property of Example Corp, 5697-B83\n" +
    "\n" +
    "(C)Copyright Example Corp 1997,1998,1999\n" +
    "(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
    "\n" +
    "All rights reserved\n" +
    "\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Example Corp";

// standard and necessary components for Look in action
	private TextField ivWhere;
	private JButton ivBrowseButton;

/**
 * The constructor of the LookInArea adds all necessary components
 */
	public LookInArea ()
	{
		super();
		// An AWT TextField is used so that every edit produces a TextEvent.
		ivWhere = new TextField(
			20);
		ivBrowseButton = new JButton("Browse");
		ivWhere.addTextListener(this);     // text changes are propagated
												// to the FindWindow as the "Where" property
		ivBrowseButton.addActionListener(this);

//	Add components to the panel
		setLayout(new GridBagLayout());
		GridBagHelper.addComponent(this, ivWhere, // Component

			0, 0,                                        // Position
			1, 1, 									        // Size
			1.0, 0.0, 									   // Weights

			new Insets(5, 0, 5, 5),  // Space around column

			GridBagConstraints.HORIZONTAL,    			// Fill values
			GridBagConstraints.NORTHWEST);       	// Anchor value

   GridBagHelper.addComponent(this, ivBrowseButton, // Component

			1, 0,                                         // Position
			1, 1, 									          // Size
			0.0, 0.0, 									     // Weights

			new Insets(5, 5, 5, 0),  // Space around column
			GridBagConstraints.NONE,    			  // Fill values
			GridBagConstraints.NORTHWEST);       	  // Anchor value
		setForeground(new Color(0x000000));
		setBackground(Color.lightGray);
	}

//the function from the interface
//it reads the name of starting path for search
	/**
	 * Here, we read the text from the ivWhere and check that it is an existing directory. If it is not, NotCorrectDataException will be thrown.
	 * @return Object
	 * @exception NotCorrectDataException
	 * @see com.syrerio.uif.dialogs.find.LookInAreaInterface
	 */
	public Object getWhereToLookIn()
		throws NotCorrectDataException
	{
		// Valid only when the text names an existing directory. The raw text is returned as typed.
		if (correctPath(ivWhere.getText()))
		{
			return ivWhere.getText();
		}
		else
		{
			// All text is selected so the user can retype the path straight away.
			ivWhere.selectAll();
			throw new NotCorrectDataException("Error. Wrong Path");
		}
	}

//the function from the interface
//it returns the object to show on the window
	/**
	 * What should I put into the FindWindow?
	 * @return JComponent
	 * @see com.syrerio.uif.dialogs.find.LookInAreaInterface
	 */
	public JComponent getGraphicalAppearance()
	{
		return this;
	}
/**
 * Should DiskBrowser be called?
 * @param e ActionEvent
 */
	public void actionPerformed(ActionEvent e)
	{
		// Browse starts at the typed path only when it is an existing directory. The browser opens
		// later on the event thread.
		if (e.getSource() == ivBrowseButton)
		{
			if (correctPath(ivWhere.getText()))
			{
				SwingUtilities.invokeLater(
					new DiskBrowser(this, ivWhere.getText()));
			}
			else
			{
				SwingUtilities.invokeLater(new DiskBrowser(this));
			}

		}
	}
/**
 * Was User type something?
 * @param e TextEvent
 */
	public void textValueChanged(TextEvent e)
	{
		if (e.getSource() == ivWhere)
		{
			// The old value is always "*". Equal non-null old and new values fire nothing, so
			// typing exactly "*" sends no event.
			this.firePropertyChange("Where", "*", ivWhere.getText());
		}
	}
/**
 * to change the setWhereToLookIn's string
 * @param path String
 */
	public void setWhereToLookIn(String path)
	{
		ivWhere.setText(path);
	}
/**
 * Check Path!
 * @return boolean
 */
	private boolean correctPath(String path)
	{
		File f;
		f = new File(path);
		return (f.exists() && f.isDirectory());
	}
}
