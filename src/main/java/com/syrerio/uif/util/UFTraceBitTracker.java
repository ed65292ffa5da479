package com.syrerio.uif.util;

import java.beans.FeatureDescriptor;

/**
 * One trace component or trace type of a UFTraceBean: its name, its description and whether it
 * is switched on.
 */
public class UFTraceBitTracker extends FeatureDescriptor
{
    private boolean ivTracing;

    public UFTraceBitTracker(String name, boolean tracing, String shortDescription)
    {
        setName(name);
        setShortDescription(shortDescription);
        ivTracing = tracing;
    }

    public boolean isTracing() { return ivTracing; }

    public void setTracing(boolean tracing) { ivTracing = tracing; }
}
