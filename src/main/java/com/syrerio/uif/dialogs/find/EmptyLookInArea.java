/*
 * A plain gray panel that fills the look-in slot when there is nothing to choose: it reports the
 * fixed string "Empty" as its location and itself as its component.
 */
package com.syrerio.uif.dialogs.find;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.TextField;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A look-in area without input controls.
 */
public class EmptyLookInArea extends JPanel 
							implements LookInAreaInterface
{
private static final String COPYRIGHT =
  "Licensed Materials-Property of Northwind Ltd, 5697-B83\n\n" +
  "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
  "(C)Copyright Bluepeak Labs, a Northwind Ltd company 1997,1998,1999\n\n" +
  "All rights reserved\n\n" +
  "US Government Users Restricted Rights:\n" +
  "\tUse, duplication, or disclosure restricted\n" +
  "\tby GSA ADP Schedule Contract with Northwind Ltd";

private TextField ivWhere;
private JButton ivBrowseButton;

public EmptyLookInArea()
{
	super();
      setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
	setSize(20,40);
	// Color(0) is black, the RGB value zero.
	setForeground(new Color(0));
	setBackground(Color.lightGray);
}


public Object getWhereToLookIn() throws NotCorrectDataException
{
	// Returned on every call, and no exception is thrown here.
	return "Empty";
}


public JComponent getGraphicalAppearance()
{
	return this;
}

}
