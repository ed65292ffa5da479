/*
 * Keeps, per event type name, a list of links that pair the owning source with a listener, and
 * hands an event to every link filed under the event's exact class name. register and unregister
 * wrap the listener in a new link and pass it to add or remove. Those find the list through
 * getEventType and match links with equals. broadcast and dispose walk copies of the lists. The
 * constructor and broadcast log the difference of the values returned by their entry and exit
 * trace records as elapsed time.
 */
package com.syrerio.uif.core;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * UFEventTracker utility class manages event registrations/unregistrations
 * and provides methods for broadcasting Events to registered UFEventListeners.
 * 
 */
public class UFEventTracker {
	private static final String COPYRIGHT =
	   "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	   "(C)Copyright Example Corp 1997,1998,1999\n" +
	   "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
	   "All rights reserved\n\n" +
       "US Government Users Restricted Rights:\n" +
       "\tUse, duplication, or disclosure restricted\n" +
       "\tby GSA ADP Schedule Contract with Example Corp";

    public UFEventTracker(UFEventSource owner) {
        
		long startTime = 0;
		long endTime = 0;

		//load the TraceBean
		uftb = UIFTraceLoader.loadTraceBean();
		myComponent = UIFTraceLoader.COMP_UIF;


		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_CONSTRUCTOR,
									 "UFEventTracker");
        ivOwner = owner;

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_CONSTRUCTOR,
								   "UFEventTracker");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for constructor UFEventTracker was: "+(endTime-startTime) + " milliseconds");

    }




    
    /**
     * The link is built with this tracker's owner and filed by add under the type that
     * getEventType reports; an equal link already in that list makes the call do nothing.
     */
    public void register(UFEventListener sink, String type) {
        add(new UFEventLink(ivOwner, sink, type));

    }




	public void unregister(UFEventListener sink, String type) {
        // The new link serves only as a match: stored links equal to it are taken out of the list
        // for its type.
        remove(new UFEventLink(ivOwner, sink, type));
    }





    public void broadcast(UFEvent event) {

		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFEventTracker::broadcast( )");




        // The lookup uses the exact runtime class name, so a listener filed under any other name,
        // such as a superclass's, is not reached; a miss leaves an empty list stored under that
        // name.
        Vector sinkList = getListenersForType(event.getClass().getName());
        if (sinkList != null) {
            // A copy is walked, so a listener that unregisters while it handles the event does not
            // make the next one miss it.
            Enumeration eSinks = ((Vector) sinkList.clone()).elements();
            while (eSinks.hasMoreElements()) {
                UFEventLink sink = (UFEventLink) eSinks.nextElement();
				uftb.traceRecord(UFTraceBean.PREFIX_BLANK,
								 myComponent,
								 UIFTraceLoader.TYPE_EVENT_DELIVERED,
								 "Event delivered to: "+sink.getListener().toString());

                event.deliver(sink.getListener());
            }
        }
		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFEventTracker::broadcast( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFEventTracker::broadcast( ) was: "+(endTime-startTime) + " milliseconds");


    }
    
    
    
    
    /**
     * Each list is emptied but its key stays in the table, so register still works on this tracker
     * afterwards.
     */
    public void dispose() {
        Enumeration eClasses = ivSinkLists.elements();
        while (eClasses.hasMoreElements()) {
            Vector sinkList = (Vector) eClasses.nextElement();
            // enumerate a copy, the list itself is cleared before the links are disposed
            Enumeration eSinks = ((Vector) sinkList.clone()).elements();
            sinkList.removeAllElements();
            while (eSinks.hasMoreElements()) {
                UFEventLink sink = (UFEventLink) eSinks.nextElement();
                sink.dispose();
            }
        }
    }

    
    
    
    
    private void add(UFEventLink sink) {
        // getListenersForType creates the list if needed, so the scan below always has a list to
        // walk.
        Vector sinkList = getListenersForType(getEventType(sink));
        Enumeration eSinks = sinkList.elements();
        while (eSinks.hasMoreElements()) {
            UFEventLink curLink = (UFEventLink) eSinks.nextElement();
            if (sink.equals(curLink)) {
                return;
            }
        }
        sinkList.addElement(sink);
    }

    
    
    
    
    private void remove(UFEventLink sink) {
        Vector sinkList = getListenersForType(getEventType(sink));
        Enumeration eSinks = sinkList.elements();
        while (eSinks.hasMoreElements()) {
            UFEventLink curLink = (UFEventLink) eSinks.nextElement();
            if (sink.equals(curLink)) {
                sinkList.removeElement(curLink);
            }
        }
    }

    
    
    
    
    /**
     * On a miss an empty list is created and stored. The vector returned is the stored list
     * itself, so changing it changes the registrations.
     */
    public Vector getListenersForType(String type) {
        Vector vEvents = (Vector)ivSinkLists.get(type);
        if (vEvents == null) {
            vEvents = new Vector();
            ivSinkLists.put(type, vEvents);
        }
        return vEvents;
    }

    public Vector getEventTypes() {
        return null;
    }

    
/**
 * Uses the class name of the object returned by getEventClass when that is non-null, and otherwise
 * the name kept in the link.
 */
private String getEventType(UFEventLink sink) {
        if (sink.getEventClass() != null) {
            return sink.getEventClass().getClass().getName();
        }
        return sink.getEventClassName();
    }

    /**
     * Maps a type name to the Vector of UFEventLink objects registered under it.
     */
    private Hashtable ivSinkLists = new Hashtable();
    private UFEventSource   ivOwner;






	private UFTraceBean uftb;
	private int myComponent;




}
