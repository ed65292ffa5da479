package com.syrerio.uif.dialogs.find;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * <B>The interface for any LookInArea  object to collaborate with the find dialog.</B>
 * @see com.syrerio.uif.dialogs.find.FindWindow
 * @see java.lang.Object
 * @see java.beans.PropertyChangeListener
 */
public interface LookInAreaInterface
{
	/**
	 * The method is called when the user presses start to actually start searching with this object.
	 *
	 *@return the object to look into
	 * @exception NotCorrectDataException if the object is not valid
	 *@see com.syrerio.uif.dialogs.find.NotCorrectDataException
	 */

	Object getWhereToLookIn() throws NotCorrectDataException;

	/**
	 * The FindWindow calls this method to find out what to add to the window.
	 *
	 *@return the component of this object
	 */
	JComponent getGraphicalAppearance();

	/**
	 * To propagate the changes - add object
	 *
	 *@param listener a PropertyChangeListener
	 * @see java.beans.PropertyChangeListener
	 */
	void addPropertyChangeListener(PropertyChangeListener listener);
	/**
 	 * To propagate the changes - delete object
	 *@param listener a PropertyChangeListener
	 * @see java.beans.PropertyChangeListener
	 */
	void removePropertyChangeListener(PropertyChangeListener listener);
}
