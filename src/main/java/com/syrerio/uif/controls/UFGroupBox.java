/*
 * Builds a panel framed by a titled border whose text is the given caption. The constructor also
 * assigns a fixed component name, so every instance reports the same name.
 */
package com.syrerio.uif.controls;

import javax.swing.border.TitledBorder;

/**
 * Constructs a UFPanel with a vanilla TitledBorder with a string
 */

public class UFGroupBox extends UFPanel {

    private final static String COPYRIGHT =
      "Licensed Materials-Property of Northwind, 5697-B83\n\n" +
      "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
      "(C)Copyright Contoso Labs, a Northwind company 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Northwind Ltd";

    public UFGroupBox( String caption ) {
        setName( "UFGroupBox" );
        // setBorder replaces whatever border the superclass constructor may have set.
        this.setBorder( new TitledBorder( caption ) );
    }
}
