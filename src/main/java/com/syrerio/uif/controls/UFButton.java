package com.syrerio.uif.controls;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A JButton named "UFButton" that can carry an arbitrary object reference.
 * All other usage is the same as the methods on its superclass, JButton.
 */

public class UFButton extends JButton {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Corp, 5697-B83\n" +
		"\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n" +
		"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
		"\n" +
		"All rights reserved\n" +
		"\n" +
		"US Government Users Restricted Rights:\n"+
		"\tUse, duplication, or disclosure restricted\n"+
		"\tby GSA ADP Schedule Contract with Example Corp";

 private Object ivObj;


	public UFButton() {
		super();
		// Every constructor gives the same component name, so buttons cannot be told apart by
		// name.
		setName("UFButton");
	}
	/**
	 * @param s the button text
	 */
	public UFButton(String s) {
		super(s);
		setName("UFButton");
	}

	/**
	 * @param text the button text
	 * @param image the button image
	 */
	public UFButton(String text, Image image) {
		super(text,new ImageIcon(image));
		setName("UFButton");
	}

	/**
	 * @param icon the button icon
	 */
	public UFButton(ImageIcon icon) {
		super(icon);
		setName("UFButton");
	}
	/**
	 * @param text the button text
	 * @param icon the button icon
	 */
	public UFButton(String text, ImageIcon icon) {
		super(text,icon);
		setName("UFButton");
	}

	/**
	 * @param text the button text
	 * @param image the button image
	 * @param tip the tool tip text
	 */
	public UFButton(String text, Image image, String tip) {
		super(text,new ImageIcon(image));
		// The tooltip is set after construction. Passing null leaves the button without a tooltip.
		setToolTipText(tip);
		setName("UFButton");
	}


	/**
	 * setObjRef:
	 *	Attaches an object reference to this button.
	 *      @param ref the object reference
	 */

	public void setObjRef(Object ref) {
		// The reference is stored as given, and the button itself never reads it.
		ivObj = ref;
	}


	/**
	 * getObjRef
	 *      @return Object the object reference attached to this button.
	 */

	public  Object getObjRef() {
		return ivObj;
	}


} // Object
