package com.syrerio.uif.dialogs;

import com.syrerio.uif.util.UFTraceBean;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A list cell renderer that shows the name of each trace bean
 * in a JList.
 */

class UFTraceBeanCellRenderer extends JLabel implements ListCellRenderer 
{
   private static final String COPYRIGHT =
      "Licensed Materials-Property of Acme, 5697-B83\n\n" +
      "(C)Copyright Acme Inc 1997,1998,1999\n" +
      "(C)Copyright Globex Labs, an Acme Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
	  "\tby GSA ADP Schedule Contract with Acme Inc";
	  
   public UFTraceBeanCellRenderer() 
   {
      // Without this, JLabel does not paint its background and the selection colour would not
      // show.
      setOpaque(true);
   }

   /**
    * Sets the label text to the name of the trace bean given
    * as value and colours it according to the selection state.
    */

   public Component getListCellRendererComponent( JList list, Object value,
                                                  int index, boolean isSelected,
                                                  boolean cellHasFocus )
   {
      // value must be a UFTraceBean. Any other type throws a ClassCastException, and null throws a
      // NullPointerException.
      setText(( (UFTraceBean)value ).getName() );

      Color navy = new Color(0, 0, 128);
      setBackground(isSelected ? navy : Color.white);
      setForeground(isSelected ? Color.white : Color.black);

      // The same label is reused for every cell, so each call must reset the text and both
      // colours.
      return this;
   }
}
