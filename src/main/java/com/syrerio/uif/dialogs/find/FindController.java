package com.syrerio.uif.dialogs.find;

import javax.swing.JTable;

/**
 * Runs searches on a background thread and shows the results in a table.
 *
 */
public class FindController implements SearchEventListener
{

public FindController()
{
	
	// ivTable is created by its field initializer, which runs before this body.
	ivTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	ivTable.setRowSelectionAllowed(true);
	ivSearchThread = null;
	ivTableModel = null;
}

protected JTable ivTable = new JTable();
private Thread ivSearchThread;
private SearchEventSource ivEventSource;
private String ivWhatSearch;
protected Object ivWhereSearch;
private ResultModelInterface ivTableModel;

private static final String COPYRIGHT =
  "Licensed Materials-Property of Northwind Ltd, 5697-B83\n\n" +
  "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
  "(C)Copyright Bluepeak Labs, a Northwind Ltd company 1997,1998,1999\n\n" +
  "All rights reserved\n\n" +
  "US Government Users Restricted Rights:\n" +
  "\tUse, duplication, or disclosure restricted\n" +
  "\tby GSA ADP Schedule Contract with Northwind Ltd";

/*
** if a thread is currently running, it stop the running thread,
** it get the values contained in event, and finally it lauches the search method of the model
** @param event: SearchEvent
*/
public void startSearch(SearchEvent event)
{
	// The event values are stored before the new thread starts, because run() reads them from
	// these fields.
	ivEventSource = (SearchEventSource)event.getSource();
	ivWhatSearch = event.getWhatSearch();
	ivWhereSearch = event.getWhereSearch();

	// stopSearch always leaves ivSearchThread null, so each call starts a fresh search thread.
	stopSearch();
	if(ivSearchThread == null) {
		ivSearchThread = new Thread(this);
		// Minimum priority keeps a long directory scan from competing with the user interface.
		ivSearchThread.setPriority(Thread.MIN_PRIORITY);
		ivSearchThread.start();
	}
}


/*
**  it stop the running thread, if it is still running: the thread is interrupted, and the
**  search ends at its next check and reports nothing
**
*/
public void stopSearch()
{

	if(ivSearchThread != null) {

		if(ivSearchThread.isAlive())
			ivSearchThread.interrupt();
		ivSearchThread = null;
	}
}


/*
**  The current result table
**
*/
public JTable getDisplayResultTable()
{ return ivTable; }


/*
**  the new model represent the bridge between the view and model
*/
public void setDisplayResulTableModel(ResultModelInterface model)
{
	ivTableModel = model;
	ivTable.setModel(ivTableModel);
	ivTableModel.addTableModelListener(ivTable);
	// Rebuilds the table columns from the new model's column count and names.
	ivTable.createDefaultColumnsFromModel();
}


/**
 * Runs on the search thread, and needs setDisplayResulTableModel to have been called first. The
 * ResultEvent goes to the source of the event that started the search, and only after search()
 * returns, unless the search was stopped.
 */
public void run()
{
	ivTableModel.search(ivWhatSearch, ivWhereSearch);
	if (Thread.currentThread().isInterrupted())
		return;
	ResultEvent event = new ResultEvent(this, ResultEvent.ENDED_SEARCH);
	event.deliver(ivEventSource);

}

}
