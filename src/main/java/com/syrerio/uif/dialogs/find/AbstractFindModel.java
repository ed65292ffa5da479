package com.syrerio.uif.dialogs.find;

import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Base table model for find results, with rows held in ivData and listeners in
 * ivTableModelListener. Subclasses supply the columns, the cell values and the search.
 */
public abstract class AbstractFindModel implements ResultModelInterface
{
	
private static final String COPYRIGHT =
  "Licensed Materials-Property of Northwind Ltd, 5697-B83\n\n" +
  "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
  "(C)Copyright Bluepeak Labs, a Northwind Ltd company 1997,1998,1999\n\n" +
  "All rights reserved\n\n" +
  "US Government Users Restricted Rights:\n" +
  "\tUse, duplication, or disclosure restricted\n" +
  "\tby GSA ADP Schedule Contract with Northwind Ltd";

protected abstract String[] getColumns();

protected Vector ivTableModelListener;
protected Vector ivData;

public void addTableModelListener(TableModelListener tbl)
{
    ivTableModelListener.addElement(tbl);
}

public Class getColumnClass(int columnIndex)
{
    // Every column reports String, whatever the index.
    return String.class;
}

public int getRowCount()
{
	return ivData.size();
}


public int getColumnCount() {
	return getColumns().length;
}


/**
 * The identifier is the index itself, boxed, and getColumnIndex unboxes it. Passing a non-Integer
 * there throws ClassCastException.
 */
public Object getColumnIdentifier(int actual)
{
	return new Integer(actual);
}


public int getColumnIndex(Object indice)
{
	// the identifier is the column index wrapped in an Integer
	return ((Integer)indice).intValue();
}


public String getColumnName(int index) {
	return getColumns()[index];
}


public abstract Object getResultAt(int index);


public abstract Object getValueAt(int index, int who);

public boolean isCellEditable(int x, int y)
{
	return false;
}

public void removeTableModelListener(TableModelListener tbl)
{
	ivTableModelListener.removeElement(tbl);
}


public abstract void setValueAt(Object newVal, int x, int y);

public void clearTable()
{
	// Cleared and announced on the event thread, like the rows that follow it. A HEADER_ROW event
	// tells listeners the whole table may have changed, so they refresh everything.
	SwingUtilities.invokeLater(new Runnable() {
		public void run()
		{
			ivData.removeAllElements();
			notifyListener(new TableModelEvent(AbstractFindModel.this, TableModelEvent.HEADER_ROW));
		}
	});
}


protected void addRow(final Object newRow)
{
	// The row is added and its insert announced on the event thread, where the table reads the
	// model; after adding to two rows, the size is 3 and row 2 is reported.
	SwingUtilities.invokeLater(new Runnable() {
		public void run()
		{
			ivData.addElement(newRow);
			int row = ivData.size() - 1;
			notifyListener(new TableModelEvent(AbstractFindModel.this, row, row,
			                                   TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		}
	});
}


protected void addRows(Object newRows[])
{
	// Added and announced on the event thread, as addRow does, from a copy taken now.
	final Object rows[] = newRows.clone();
	SwingUtilities.invokeLater(new Runnable() {
		public void run()
		{
			for (int i = 0; i < rows.length; i++) {
				ivData.addElement(rows[i]);
			}
			// Bulk additions send one whole-table event instead of one per row, even when the
			// array is empty.
			notifyListener(new TableModelEvent(AbstractFindModel.this, TableModelEvent.HEADER_ROW));
		}
	});
}


protected void addRows(Vector newRows)
{
	final Vector rows = new Vector(newRows);
	SwingUtilities.invokeLater(new Runnable() {
		public void run()
		{
			for (int i = 0; i < rows.size(); i++) {
				ivData.addElement(rows.elementAt(i));
			}
			notifyListener(new TableModelEvent(AbstractFindModel.this, TableModelEvent.HEADER_ROW));
		}
	});
}


private void notifyListener(TableModelEvent tblEvent)
{
	for (int i = 0; i < ivTableModelListener.size(); i++) {
		((TableModelListener)ivTableModelListener.elementAt(i)).tableChanged(tblEvent);
	}
}


public abstract void search(String what, Object where);

public AbstractFindModel()
{
	ivTableModelListener = new Vector();
	ivData = new Vector();
}


}
