package com.syrerio.uif.controls;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The TreeViewModel extends the DefaultTreeModel class
 * so that it can call nodeChanged() whenever a TreeCellEditor
 * has modified a node
 */
public class TreeViewModel extends DefaultTreeModel {

	private static final String COPYRIGHT =
			"Licensed Materials-Property of Example Corp, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"\tUse, duplication, or disclosure restricted\n" +
			"\tby GSA ADP Schedule Contract with Example Corp";

	public TreeViewModel(DefaultMutableTreeNode node) {
		super(node);
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
		// Every node must be a DefaultMutableTreeNode holding a UFViewObject, and the editor must
		// deliver a String.
		DefaultMutableTreeNode aNode = (DefaultMutableTreeNode)path.getLastPathComponent();
		UFViewObject viewObject = ( (UFViewObject)aNode.getUserObject() );

		//      only change user object caption if it differs from the current
                //      caption, which is what the edit box is initialized with.
                //  (in addition, a caption of '<unknown>' is never changed.)
                if (! ( ((String)newValue).equals(viewObject.getCaption())  ||
                        viewObject.getCaption().equals("<unknown>")) ) {
		    viewObject.setCaption( (String)newValue);
                }
		// The node change is fired even when the caption is kept, so the view redraws the node
		// once editing ends.
		nodeChanged(aNode);
	}

} // end of class
