/*
 * Sets the public fields inherited from GridBagConstraints through short setter calls. A caller
 * can give the grid cell, span, weights, fill and anchor in one statement with setAll, or piece by
 * piece with the three group setters that setAll delegates to.
 */
package com.syrerio.uif.controls;

import java.awt.GridBagConstraints;

/**
 * Creates a handy all-in-one solution for setting this complicated
 * interface.
 *
 * @package com.syrerio.uif.controls
 */

public class UFGridBagConstraints extends GridBagConstraints
{
  private final static String COPYRIGHT =
    "Licensed Materials-Property of Northwind, 5697-B83\n\n" +
    "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
    "(C)Copyright Contoso Labs, a Northwind company 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Northwind Ltd";

    /**
     * Set grid position, size, weights, fill and anchor at once.
     */
    public void setAll( int x, int y, int w, int h, int wx, int wy, int f, int a ) {
        setBounds( x, y, w, h );
        // The weights arrive as ints and widen to the inherited double fields, so only
        // whole-number weights such as 0 or 1 can be given here.
        setWeight( wx, wy );
        setFillNAnchor( f, a );
    }

    public void setBounds( int x, int y, int w, int h ) {
        gridx = x;
        gridy = y;
        gridwidth = w;
        gridheight = h;
    }

    public void setWeight( int wx, int wy ) {
        weightx = wx;
        weighty = wy;
    }

    public void setFillNAnchor( int f, int a ) {
        fill = f;
        anchor = a;
    }
}
