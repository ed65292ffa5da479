package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;

/**
 * Event source interface for a UIF frame manager. Registers and removes
 * UFFrameManagerListener objects.
 *
 * @package com.syrerio.uif.controls
 */

public interface UFFrameManagerEventSource extends UFEventSource
{
    /**
     * Interface fields are implicitly public, static and final, so every class implementing this
     * interface inherits this constant and can read it through its own name.
     */
    public final static String COPYRIGHT =
      "Licensed Materials-Property of Northwind, 5697-B83\n\n" +
      "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
      "(C)Copyright Contoso Labs, a Northwind company 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Northwind Ltd";

    /**
     * Add a com.syrerio.uif.controls.UFFrameManagerListener.
     *
     * @param listener com.syrerio.uif.controls.UFFrameManagerListener
     */

    public void addUFFrameManagerListener( UFFrameManagerListener listener );

    /**
     * Remove a com.syrerio.uif.controls.UFFrameManagerListener.
     *
     * @param listener com.syrerio.uif.controls.UFFrameManagerListener
     */

    public void removeUFFrameManagerListener( UFFrameManagerListener listener );
}
