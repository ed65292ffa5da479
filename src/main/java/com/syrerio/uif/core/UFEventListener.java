package com.syrerio.uif.core;

import java.util.EventListener;

/**
 * Marker interface of every UIF event listener. UFEventTracker registers listeners of this
 * type and UFEvent.deliver casts them to the interface of the event.
 */
public interface UFEventListener extends EventListener
{
}
