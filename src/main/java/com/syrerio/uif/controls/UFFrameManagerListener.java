/*
 * Declares the callback a frame manager uses to notify its listeners. Each listener implements the
 * single method, and event sources of the matching interface add and remove such listeners.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener interface for UIF frame manager events.
 *
 * @package com.syrerio.uif.controls
 */

public interface UFFrameManagerListener extends UFEventListener
{
    public final static String COPYRIGHT =
      "Licensed Materials-Property of Northwind, 5697-B83\n\n" +
      "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
      "(C)Copyright Contoso Labs, a Northwind company 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Northwind Ltd";

    /**
     * Receives the event object that describes what happened in the frame manager.
     */
    public void frameManagerEvent( UFFrameManagerEvent frameManagerEvent );
}
