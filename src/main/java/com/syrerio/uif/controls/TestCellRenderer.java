/*
 * Draws each list cell by reconfiguring this one opaque label and returning it for every row. A
 * selected row gets a navy background with white text, an unselected row a light gray background
 * with blue text. A null value clears the text and icon but keeps the colors set by the previous
 * call. Non-null values must be Strings.
 */
package com.syrerio.uif.controls;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class implements a cell renderer for lists of String values.
 */
public class TestCellRenderer extends JLabel
                              implements ListCellRenderer {

        private static final String COPYRIGHT =
                "Licensed Materials-Property of Example Corp, 5697-B83\n" +
                "\n" +
                "(C)Copyright Example Corp 1997,1998,1999\n" +
    		"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
                "\n" +
    		"All rights reserved\n" +
                "\n" +
    		"US Government Users Restricted Rights:\n" +
    		"\tUse, duplication, or disclosure restricted\n"+
    		"\tby GSA ADP Schedule Contract with Example Corp";

        private static final Color selectedCellBackground = new Color(0, 0, 128); 
	private static final Color  selectedCellForeground = Color.white;
	private static final Color defaultCellBackground = Color.lightGray;
	private static final Color defaultCellForeground = Color.blue;


              
public TestCellRenderer() {
    super();
    // A JLabel is not opaque by default, and without this the cell background colors would not be
    // painted.
    setOpaque(true);
}

public Component getListCellRendererComponent(JList list, Object value,
	int index, boolean isSelected, boolean cellHasFocus) {
    
    if (value == null) {
        this.setText("");
        this.setIcon(null);
    }
    else if (isSelected) {
        this.setBackground(selectedCellBackground);
        this.setForeground(selectedCellForeground);
	// The cast means a non-String value throws ClassCastException.
	this.setText( (String) value);
	}
    else {
        this.setText((String) value);
	this.setBackground(defaultCellBackground);
        this.setForeground(defaultCellForeground);
	}
   
      // The same instance serves every cell: the list paints it, then the next call reconfigures
      // it.
      return this;
    }
}
