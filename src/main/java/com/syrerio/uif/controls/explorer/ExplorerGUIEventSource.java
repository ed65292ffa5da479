package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.core.UFEventSource;

/**
 * Event source interface that registers and removes ExplorerGUIListener objects.
 */
public interface ExplorerGUIEventSource extends UFEventSource
{
    public void addExplorerGUIListener(ExplorerGUIListener listener);

    public void removeExplorerGUIListener(ExplorerGUIListener listener);
}
