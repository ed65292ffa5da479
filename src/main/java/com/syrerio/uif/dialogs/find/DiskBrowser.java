/*
 * A directory chooser that, when run, shows itself as a dialog over the window holding its
 * LookInArea and writes the chosen directory's path back to that area.
 */
package com.syrerio.uif.dialogs.find;

import com.syrerio.uif.controls.UFFrame;

import javax.swing.JFileChooser;

public class DiskBrowser extends JFileChooser implements Runnable
{
      
private static final String COPYRIGHT =
  "Licensed Materials-Property of Northwind Ltd, 5697-B83\n\n" +
  "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
  "(C)Copyright Bluepeak Labs, a Northwind Ltd company 1997,1998,1999\n\n" +
  "All rights reserved\n\n" +
  "US Government Users Restricted Rights:\n" +
  "\tUse, duplication, or disclosure restricted\n" +
  "\tby GSA ADP Schedule Contract with Northwind Ltd";

private LookInArea waiting;

public DiskBrowser(LookInArea area)
{
	super();
	waiting = area;
	setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	setDialogType(JFileChooser.CUSTOM_DIALOG);
	setApproveButtonText("Select");
	setDialogTitle("Select");
	
}

/**
 * Both constructors set the same directories-only mode and Select labels. This one opens at the
 * given path.
 */
public DiskBrowser(LookInArea area, String currentPath)
{
	super(currentPath);	
	waiting = area;
	setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	setDialogType(JFileChooser.CUSTOM_DIALOG);
	setApproveButtonText("Select");
	setDialogTitle("Select");
	
}

public void run()
{
	int returnValue=showDialog(UFFrame.getTopLevelParent(waiting), "Select");
	     
	     // The path is written back only when Select was pressed and the selection is an existing
	     // directory. Cancelling or closing leaves the area unchanged.
	     if( (returnValue==JFileChooser.APPROVE_OPTION)&&
		 (getSelectedFile() != null)&&
		 (getSelectedFile().isDirectory()) )
	     {
		 waiting.setWhereToLookIn(getSelectedFile().getPath());
	     }
}

}
