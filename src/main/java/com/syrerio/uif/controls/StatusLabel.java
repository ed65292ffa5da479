package com.syrerio.uif.controls;

import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * <p>
 * StatusLabel is a panel with a single label used to display status messages.
 * </p>
 * @see com.syrerio.uif.controls.UFPanel
 */


class StatusLabel extends UFPanel {
	
	static final private String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

	private JLabel statusLabel;

public StatusLabel() {
  
	super();

	setLayout(new BorderLayout());

	// Lowered bevel wrapped in an empty outer border
	setBorder(new CompoundBorder(
		new EmptyBorder(0,0,0,0), new BevelBorder(BevelBorder.LOWERED)));

	// A single space instead of empty text gives the label one text line of height before the
	// first message.
	statusLabel = new JLabel(" ");
	statusLabel.setHorizontalAlignment(JLabel.LEFT);

	/*
	 * Have to put an empty border on the label to keep the text from
	 * bumping into the border
	 */
	statusLabel.setBorder(new EmptyBorder(1,5,1,1));

	this.add(statusLabel, BorderLayout.CENTER);

}
/**
 * A status label whose text has the justification given (SwingConstants LEFT, CENTER or RIGHT).
 */
public StatusLabel(int justify) {
	this();
	statusLabel.setHorizontalAlignment(justify);
}

/**
 * Sets the status text and repaints the label immediately.
 */

public void setText(String text) {
	Graphics g;
	
	// The label is painted at once through update instead of waiting for a queued repaint.
	// getGraphics returns null while the label is not displayable; then only the text is set.
	synchronized (statusLabel) {
		statusLabel.setText(text);
		g = statusLabel.getGraphics();
		if (g!=null) {
			statusLabel.update(g);
			g.dispose();
		}
	}
}

}
