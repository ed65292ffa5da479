package com.syrerio.uif.dialogs.find;

import java.util.EventObject;

/**
 * The ResultEvent is an event which reports the state of the finding.
 * It is delivered to the SearchEventSource when the search is finished.
 * @see com.syrerio.uif.dialogs.find.FindWindow
 * @see com.syrerio.uif.dialogs.find.SearchEventListener
 * @see java.util.EventObject
 */
public class ResultEvent extends EventObject
{
    /**
     * Only ENDED_SEARCH triggers a callback in deliver.
     */
    private long eventType;
	/**
	 * this variable means, that the searching is THE END.
	 */

    public final static long ENDED_SEARCH = 1 ;
	/**
	 * Constructor of this class to store the eventType
	 *@param listener the one and creator of this object
	 *@param results the state of the finding
	 */
    public ResultEvent(SearchEventListener listener,long results )
    {
        // The source is the listener whose search has finished.
        super(listener);
        eventType = results;
    }
/**
 *	calls SearchEventSource method, which will do which it should as the reaction of ResultEvent
 * @param source SearchEventSource
 */
    public void deliver(SearchEventSource source)
    {
    	// The type is narrowed to int for the switch. Any value other than ENDED_SEARCH is
    	// delivered as a no-op.
    	switch((int)eventType)
    	{
    		case (int)ENDED_SEARCH:
    		{
    			source.endedSearch(this);
				break;
    		}
    		default :
    		{
    			break;
    		}
   		}
    }
}
