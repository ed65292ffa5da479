/*
 * Declares the one callback that receives tree view events from a UFTreeViewEventSource.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener interface for UFTreeViewEvents.
 */
public interface UFTreeViewListener extends UFEventListener
{
    public void ufTreeViewEvent(UFTreeViewEvent e);
}
