package com.syrerio.uif.controls.calendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

/**
 * A popup window that keeps its offset to a parent window when the
 * parent moves, and is disposed when the parent is closed.
 */
public class UFPopupWindow extends Window implements WindowListener, 
ComponentListener {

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


    /**
     * The window whose moves are followed. It is the owner frame, or a separate window in the
     * two-argument constructor.
     */
    Window wparent;
    /**
     * Popup position minus parent position, captured each time the popup is shown.
     */
    private int delta_x, delta_y;

    /**
     * Creates a new window with the parent Frame.
     *
     * @param t The parent window
     */
    public UFPopupWindow(JFrame t) {
	super(t);
	wparent = t;
	t.addWindowListener(this);
	t.addComponentListener(this);

	setLayout(new BorderLayout());
	t.pack();
    }

    /**
     * Creates a new window owned by a frame that follows another
     * parent window.
     *
     * @param t The owner frame
     * @param parent The window to follow
     */
    public UFPopupWindow(JFrame t, Window parent) {
	super(t);
	wparent = parent;
	parent.addWindowListener(this);
	parent.addComponentListener(this);

	setLayout(new BorderLayout());
	t.pack();
    }

    /**
     * Set the visibility of the window
     *
     * @param visb <code>true</code> to show the window
     */
    public void setVisible(boolean visb) {
	if (visb) {
    // The offset is taken at show time, so call setLocation before setVisible(true). Example:
    // parent at (100,50) and popup at (130,80) give an offset of (30,30).
    Point parentLoc = wparent.getLocation();
    Point popupLoc = this.getLocation();
    delta_x = popupLoc.x - parentLoc.x;
    delta_y = popupLoc.y - parentLoc.y;
	}
	super.setVisible(visb);
    }

    /**
     * Disposes the popup and stops following the parent window.
     */
    public void dispose() {
	wparent.removeWindowListener(this);
	wparent.removeComponentListener(this);
	super.dispose();
    }

    /**
     * Adds the component to the popup window
     *
     * @param cp The component to be added to the window
     */
    public Component add(Component cp) {
	// Always adds to the centre of the BorderLayout, so only the last component added is laid out.
	return super.add("Center", cp);
    }

    // implement the ComponentListener interface

    public void componentHidden(ComponentEvent ce) {}
    public void componentShown(ComponentEvent ce) {}
    public void componentResized(ComponentEvent ce) {}
    public void componentMoved(ComponentEvent ce) {
	// A hidden popup does not follow the parent. The next setVisible(true) recomputes the offset
	// from wherever both windows are then.
	if (isShowing()) {
	    // The source is the followed window, the only component this listener is added to here.
	    Window w = (Window) ce.getSource();
	    Point pt = w.getLocation();
	    setLocation(pt.x+delta_x, pt.y+delta_y);
	    // Keeps the popup above the parent after the parent moves.
	    toFront();
	}
    }

    // implement the WindowListener interface

    /**
     * This method is called when the window is activated.
     *
     * @param e The window event
     */
    public void windowActivated(WindowEvent e) {
    }

    /**
     * This method is called when a window is deactivated.
     *
     * @param e The window event
     */
    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * This method is called when a window has been closed in response to a
     * dispose.
     *
     * @param e The window event
     */
    public void windowClosed(WindowEvent e) {
	// The popup is disposed only after the followed window has been disposed. windowClosing does
	// nothing.
	dispose();
    }

    /**
     * This method is called when a window is in the process of being closed.
     *
     * @param e The window event
     */
    public void windowClosing(WindowEvent e) {
    }

    /**
     * This method is called when a window is iconified.
     *
     * @param e The window event
     */
    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    /**
     * This method is called when a window is opened.
     *
     * @param e The window event
     */
    public void windowOpened(WindowEvent e) {
    }
}
