package com.syrerio.uif.core;

/**
 * Interface of every UIF event source: it owns the UFEventTracker that keeps its listeners.
 */
public interface UFEventSource
{
    /**
     * @return the tracker that holds this source's listener registrations.
     */
    public UFEventTracker getEventTracker();
}
