/*
 * A panel whose FlowLayout keeps its content right-aligned. Buttons passed to add(UFButton) go
 * into an inner BoxLayout panel, stacked vertically or placed side by side depending on the
 * orientation given to the constructor.
 */
package com.syrerio.uif.controls;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;

public class UFButtonGroup extends UFPanel {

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

	/**
	 * These values equal BoxLayout.Y_AXIS (1) and X_AXIS (0), so they are passed straight to
	 * BoxLayout.
	 */
	public static final int ORIENTATION_VERTICAL = 1;
	public static final int ORIENTATION_HORIZONTAL = 0;

	private UFPanel panel;



public UFButtonGroup() {

	this(ORIENTATION_HORIZONTAL);
	
}

public UFButtonGroup(int orientation) {

	super();
	setName("UFButtonGroup");
	setLayout(new FlowLayout(FlowLayout.RIGHT));
	panel = new UFPanel();
	panel.setName("panel");
	// unknown orientations fall back to horizontal
	if ( (orientation == ORIENTATION_VERTICAL) || 
		(orientation == ORIENTATION_HORIZONTAL)) {
		panel.setLayout(new BoxLayout(panel, orientation));
	}
	else {
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
	}
	add(panel);
	
}

/**
 * This overload places the button in the inner panel; components added through other add methods
 * go to the outer panel.
 */
public UFButton add(UFButton button) {

	panel.add(button);

	return(button);
}


} // Object
