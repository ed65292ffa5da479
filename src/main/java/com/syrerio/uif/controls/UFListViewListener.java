package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener interface for UFListViewEvents.
 */
public interface UFListViewListener extends UFEventListener
{
    public void ufListViewEvent(UFListViewEvent e);
}
