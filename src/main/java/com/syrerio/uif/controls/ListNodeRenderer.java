package com.syrerio.uif.controls;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Renders UFViewObjects in a list with their caption and image.
 */
class ListNodeRenderer extends DefaultListCellRenderer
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

	public Component getListCellRendererComponent(JList list,
												  Object value,
												  int index,
												  boolean isSelected,
												  boolean cellHasFocus) {
		// The superclass call sets the colours and the plain text and icon, which the caption and
		// image then replace.
		Component c = super.getListCellRendererComponent(list,
												  value,
												  index,
												  isSelected,
												  cellHasFocus);
		if (value != null) {
			// Every non-null value must be a UFViewObject, and other types fail this cast.
			UFViewObject vobj = (UFViewObject)value;
			setText(" " + vobj.getCaption());

			// One renderer draws every cell, so the icon is cleared for an item without an image
			// instead of keeping the previous item's icon.
			if (vobj.getImage() != null)
				setIcon(new ImageIcon(vobj.getImage()));

			else setIcon(null);
		}

		return c;
	}
}
