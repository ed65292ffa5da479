package com.syrerio.uif.controls;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders a JList string with extra spaces at the beginning and end
 */
public class ListItemRenderer extends DefaultListCellRenderer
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
	 * Pads the String value with spaces before rendering it.
	 * @return java.awt.Component
	 * @param list javax.swing.JList
	 * @param value java.lang.Object
	 * @param index int
	 * @param isSelected boolean
	 * @param cellHasFocus boolean
	 */
	public Component getListCellRendererComponent(JList list,
												  Object value,
												  int index,
												  boolean isSelected,
												  boolean cellHasFocus) {
		// The superclass call applies the list's selection colours, font and focus border for this
		// cell, and its text, which the padded text then replaces.
		Component c = super.getListCellRendererComponent(list, value,
												  index, isSelected, cellHasFocus);
		// Non-null values must be Strings, and any other type fails this cast. Padding is one
		// space before and two after, so "abc" becomes " abc  ".
		if (value != null)
			setText(" " + (String)value + "  ");
		return c;
	}
}
