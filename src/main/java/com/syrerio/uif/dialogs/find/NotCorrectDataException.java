package com.syrerio.uif.dialogs.find;

import java.io.IOException;

/**
 * This exception is thrown by the LookIn Area object. If it is thrown, no
 * search event is delivered to the searchEventListeners
 * @see com.syrerio.uif.dialogs.find.FindWindow
 * @see com.syrerio.uif.dialogs.find.SearchEventListener
 * @see java.io.IOException
 */

 public class NotCorrectDataException extends IOException 
 {
	/**
	 * Constructs a NotCorrectDataException with no detail message.
	 */	 
    public NotCorrectDataException()
    {
        super();
    }

    /**
     * Constructs a NotCorrectDataException with the 
     * specified detail message.
     *
     * @param   s   the detail message.
     */
    public NotCorrectDataException(String s)
    {
        // Being an IOException, it is checked, so every getWhereToLookIn caller must catch or
        // declare it. FindWindow shows its message in an error dialog.
        super(s);
    }
 }
