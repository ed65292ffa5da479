/*
 * Callback interface that ExplorerGUIEventSource registers to receive each ExplorerGUIEvent.
 */
package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener interface for ExplorerGUIEvents.
 */
public interface ExplorerGUIListener extends UFEventListener
{
    public void explorerGUIEvent(ExplorerGUIEvent e);
}
