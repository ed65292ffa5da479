/*
 * Carries a search request from a SearchEventSource: the text to find, the object to search in,
 * and a type code. deliver uses that code to call a listener's start or stop method.
 */
package com.syrerio.uif.dialogs.find;

import java.util.EventObject;

public class SearchEvent extends EventObject
{
	public static final long START_SEARCH = 1L;
	public static final long STOP_SEARCH  = 2L;

	private String   whatSearch;
	private Object   whereSearch;
	private long eventType = 0L;

	public SearchEvent(SearchEventSource eventSource, long eventType,
                             String print, Object      where  )
	{
		super(eventSource);

		this.eventType   = eventType;
		this.whatSearch  = print;
		this.whereSearch = where;
	}

	public String getWhatSearch()
	{
		return whatSearch;
	}

	public Object getWhereSearch()
	{
		return whereSearch;
	}

	public void deliver(SearchEventListener listener)
	{
		// Any type other than START_SEARCH or STOP_SEARCH makes deliver do nothing.
		switch((int)eventType)
		{
			case (int)START_SEARCH:
				listener.startSearch(this);
				break;
			case (int)STOP_SEARCH:
				listener.stopSearch();
				break;
		}
	}

}
