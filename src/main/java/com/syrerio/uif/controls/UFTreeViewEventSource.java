package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;

/**
 * Event source interface that registers and removes UFTreeViewListener objects.
 */
public interface UFTreeViewEventSource extends UFEventSource
{
    public void addUFTreeViewListener(UFTreeViewListener listener);

    public void removeUFTreeViewListener(UFTreeViewListener listener);
}
