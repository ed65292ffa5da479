/*
 * Checks UFComponent's typed listener registry. Listeners are registered under an event class
 * name, and broadcastEvent calls the listeners of the event's type in registration order.
 * PingEvent shows how an event class plugs in: deliver casts the listener to its own interface.
 */
package com.syrerio.uif.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventTest
{
    static class PingEvent extends UFEvent
    {
        /**
         * The text passed to setInfo is what Recorder reads back through getDescription.
         */
        PingEvent(Object source, String text) { super(source); setInfo(1, text, null); }
        public void deliver(UFEventListener l) { ((PingListener) l).ping(this); }
    }

    interface PingListener extends UFEventListener { void ping(PingEvent e); }

    static class Recorder implements PingListener
    {
        final List<String> got = new ArrayList<>();
        public void ping(PingEvent e) { got.add(e.getDescription()); }
    }

    @Test
    void listenersHearTheEventsOfTheirTypeInOrderUntilRemoved()
    {
        UFComponent source = new UFComponent();
        Recorder first = new Recorder(), second = new Recorder();
        String type = PingEvent.class.getName();
        source.addEventListener(new PingListener() {          // leaves on its first event
            public void ping(PingEvent e) { source.removeEventListener(this, type); }
        }, type);
        source.addEventListener(first, type);
        source.addEventListener(second, type);
        source.addEventListener(first, type);          // a second registration is ignored
        source.addEventListener(new Recorder(), "some.other.Event");

        // The self-removing listener drops out during this broadcast without stopping first and
        // second from hearing "one".
        source.broadcastEvent(new PingEvent(source, "one"));
        source.removeEventListener(first, type);
        source.broadcastEvent(new PingEvent(source, "two"));

        assertEquals(List.of("one"), first.got);
        assertEquals(List.of("one", "two"), second.got);
        // Only second is still registered for the type.
        assertEquals(1, source.getEventTracker().getListenersForType(type).size());

        source.dispose();
        // After dispose, broadcasts reach no listener.
        source.broadcastEvent(new PingEvent(source, "three"));
        assertEquals(List.of("one", "two"), second.got);
    }
}
