package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;

/**
 * Event source interface that registers and removes UFListViewListener objects.
 */
public interface UFListViewEventSource extends UFEventSource
{
    public void addUFListViewListener(UFListViewListener listener);

    public void removeUFListViewListener(UFListViewListener listener);
}
