/*
 * Wraps JOptionPane.showOptionDialog with DEFAULT_OPTION and a one-element options array, so the
 * looked-up label replaces the standard buttons.
 */
package com.syrerio.uif.util;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Shows a message dialog whose single button carries the localized OK label.
 */

public class JOptionPaneHelper
{
	private static final String COPYRIGHT =
"Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
"(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
"(C)Copyright Sampleworks, an Examplesoft company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"\tUse, duplication, or disclosure restricted\n" +
"\tby GSA ADP Schedule Contract with Examplesoft Inc";

	/**
	 * Blocks until the user dismisses the dialog, because showOptionDialog is modal.
	 */
	public static void showMessageDialog(Component parentComponent,
						Object message, 
						String title, int messageType, Icon icon) {

		// The bundle and the label are looked up again on every call.
		ResourceBundle b = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
		String okButtonTitle = UFResourceLoader.getString(b,"OKButton");
		// The label is also the initial selection; the returned button index or CLOSED_OPTION is
		// discarded, so callers cannot tell closing from confirming.
		JOptionPane.showOptionDialog(parentComponent,message,title,JOptionPane.DEFAULT_OPTION, messageType,icon,new Object[] {okButtonTitle}, okButtonTitle);
	}
}
