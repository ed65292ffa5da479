package com.syrerio.uif.controls.dnd;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

/**
 * A Window that displays the image being dragged
 *
 *
 */
public class DragWindow extends Window {

    private static final String COPYRIGHT = 
	"Licensed Materials-Property of Acme, 5697-B83\n" +
	"\n" +
	"(C)Copyright Acme Corp 1997,1998,1999\n" +
	"(C)Copyright Example Systems, an Acme Co 1997,1998,1999\n" +
	"\n" +
	"All rights reserved\n" +
	"\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Acme Corp";

    private Image img;

    public DragWindow(Frame f) {
	super(f);
    }

    /**
     * Sets the image that will be dragged and sizes the window to it.
     *
     * @param i The image
     */
    public void setImage(Image i) {
	img = i;
	// i must be non-null and already loaded, since Image.getWidth and getHeight return -1 while
	// the size is unknown.
	setSize(img.getWidth(this), img.getHeight(this));
	// Green shows wherever the image leaves pixels undrawn, because paint draws only the image.
	setBackground(Color.green);
    }

    /**
     * Updates the DragWindow by calling the paint method.
     *
     * @param g The graphics
     */
    public void update (Graphics g) {
	// Skips the default background clear before painting, which avoids flicker while the window
	// follows the pointer.
	paint(g);
    }


    /**
     * Paint the dragged image in the DragWindow.
     *
     * @param g The graphics
     */
    public void paint (Graphics g) {
	if (img != null) {
	    g.drawImage(img, 0, 0, this);
	}
    }


}
