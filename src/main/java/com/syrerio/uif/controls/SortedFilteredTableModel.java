package com.syrerio.uif.controls;

import com.syrerio.uif.util.Comparable;
import com.syrerio.uif.util.SortedVector;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A TableModel that keeps its rows sorted and optionally filtered.
 * It's used to make it easier to work with JTables.</p>
 */
public class SortedFilteredTableModel implements TableModel
{
	private static final String COPYRIGHT =
            "Licensed Materials-Property of Example Corp, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Acme Software, an Example Corp Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"	Use, duplication, or disclosure restricted\n" +
			"	by GSA ADP Schedule Contract with Example Corp";

	/**
	 * To add filtering to the model, add an instance of a FilterSpec
	 * object to a model by using {@link #setFilterSpec(FilterSpec)}.</p>
	 *
	 * If no FilterSpec is set, all data is visible.
	 * <br><br>
	 * <b>FilterSpec is not Serializable; don't store it in anything that is
	 * </b>.
	 */	
	public static abstract class FilterSpec
	{
		/**
		 * DATA DISPLAY FILTER
		 * Override this method to implement filtering.
		 * @param data the element to be evaluated
		 * @return true or false as necessary
		 */
		public abstract boolean isVisible(Object data);
	}
	
	/**
	 * Implement this interface to convert whatever data you like
	 * into rows for the JTable.
	 */
	public interface RowFormatter
	{
		/**
		 * Convert whatever you want into an array of Objects to display
		 * in each row of your table.
		 */
		public Object[] toRowData(Object data);
	}

	/**
	 * All displayed rows live in tableModel_, and every TableModel method below delegates to it.
	 */
	private UFMclbTableModel tableModel_   = new UFMclbTableModel();
	private RowFormatter     rowFormatter_ = null;

	/**
	 * allData_ holds every added item, filtered out or not, in insertion order.
	 * sortedFilteredData_ holds only the visible items, in sorted order.
	 */
	private Vector allData_           = new Vector();
	private SortedVector sortedFilteredData_ = new SortedVector();
	private FilterSpec   filterSpec_ = null;

	/**
	 * Create a new SortedFilteredTableModel
	 */
	public SortedFilteredTableModel(RowFormatter rowFormatter)
	{
		// toRowData is called for every visible add, so the formatter must be non-null once data
		// arrives.
		rowFormatter_ = rowFormatter;
	}

	/**
	 * Add a Comparable to our data
	 */
	public void add(Comparable data)
	{
		allData_.addElement(data);

		// FILTER CHECK
		if(filterSpec_ == null || filterSpec_.isVisible(data)) {
			int before = sortedFilteredData_.size();
			Comparable held = sortedFilteredData_.elementMatching(data);
			sortedFilteredData_.addElement(data);

			// The item's position in the sorted vector after insertion becomes its table row,
			// which keeps the rows in sort order.
			int rowIndex = sortedFilteredData_.indexOf(data);
			// An equal item was replaced: its row and its entry in allData_ are replaced too.
			if (sortedFilteredData_.size() == before) {
				tableModel_.removeRow(rowIndex);
				allData_.removeElement(held);
			}

			// The data object is stored as the row key, which getRowKey and getRowIndex use to map
			// back.
			tableModel_.insertRow(rowFormatter_.toRowData(data),
								  rowIndex,
								  data);
		}
	}

	/**
	 * Remove a Comparable from our data
	 */
	public void remove(Comparable data)
	{
		// Hidden items are removed from allData_ too, so a later rebuild will not bring them back.
		allData_.removeElement(data);

		// Each store is searched on its own, and an item absent from a store leaves that store
		// untouched.
		int idx = sortedFilteredData_.indexOf(data);

		if(idx >= 0)
			sortedFilteredData_.removeElementAt(idx);
		
		idx = tableModel_.getRowIndex(data);
		if(idx >= 0)
			tableModel_.removeRow(idx);
	}
	
	/**
	 * Remove a Comparable from our data at a given row index
	 */
	public void remove(int rowIndex)
	{
		// A null key leaves the model unchanged.
		Object key = getRowKey(rowIndex);
		if(key != null)
			remove((Comparable)key);
	}

	/**
	 * Replace Comparable with a new Comparable (this isn't the same
	 * thing as modifying the original entry in place, as the same index
	 * may be not be used).
	 */
	public void update(Comparable oldComp, Comparable newComp)
	{
		// Removal then addition sorts and filters the new item afresh. If newComp is filtered out,
		// its row simply disappears.
		remove(oldComp);
		add(newComp);
	}
	
	/**
	 * Remove all data from the table model and all displayed rows if any.
	 */
	public void removeAll()
	{
		allData_.removeAllElements();
		sortedFilteredData_.removeAllElements();
		
		tableModel_.removeAllRows();
	}
	
	/**
	 * Remove and re-add all data, applying the current filter again.
	 */
	public void rebuild()
	{
		// The copy is needed because removeAll empties allData_ and each add appends back into it.
		Vector oldData = (Vector)allData_.clone();
		
		removeAll();
		
		for(int i = 0; i < oldData.size(); ++i)
			add((Comparable)oldData.elementAt(i));
	}
	
	/**
	 * Set the filter on what data is visible in the table
	 */
	public void setFilterSpec(FilterSpec spec)
	{
		// This is an identity check, so setting the same spec again does nothing. After changing a
		// spec's criteria, call rebuild() directly. A null spec shows all data.
		if(filterSpec_ != spec) {
			filterSpec_ = spec;
			rebuild();
		}
	}
	
	/**
	 * Get the current filter
	 */
	public FilterSpec getFilterSpec()
	{
		return filterSpec_;
	}

	/**
	 * Get the Comparable object associated with this row in the table
	 */
	public Object getRowKey(int row)
	{
		return tableModel_.getRowKey(row);
	}

	/**
	 * Get the row index associated with the Comparable object
	 */
	public int getRowIndex(Object key)
	{
		return tableModel_.getRowIndex(key);
	}

	/**
	 * From TableModel:
	 * Adds a listener to the list that is notified each time a change
	 * to the data model occurs.
	 * @param l		the TableModelListener
	 */
	public void addTableModelListener(TableModelListener l)
	{
		tableModel_.addTableModelListener(l);
	}

	/**
	 * From TableModel:
	 * Removes a listener from the list that is notified each time a
	 * change to the data model occurs.
	 * @param l		the TableModelListener
	 */
	public void removeTableModelListener(TableModelListener l)
	{
		tableModel_.removeTableModelListener(l);
	}

	/**
	 * From TableModel:
	 * Returns the number of rows in the model. A
	 * <code>JTable</code> uses this method to determine how many rows it
	 * should display.  This method should be quick, as it
	 * is call by <code>JTable</code> quite frequently.
	 *
	 * @return	the number of rows in the model
	 * @see JTable#getRowCount
	 */
	public int getRowCount()
	{
		return tableModel_.getRowCount();
	}

	/**
	 * From TableModel:
	 * Returns the value for the cell at <code>columnIndex</code> and
	 * <code>rowIndex</code>.
	 *
	 * @param	rowIndex	the row whose value is to be looked up
	 * @param	columnIndex 	the column whose value is to be looked up
	 * @return	the value Object at the specified cell
	 */
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return tableModel_.getValueAt(rowIndex, columnIndex);
	}

	/**
	 * From TableModel:
	 * Returns the number of columns in the model. A
	 * <code>JTable</code> uses this method to determine how many columns it
	 * should create and display by default.
	 *
	 * @return	the number of columns in the model
	 * @see JTable#addColumn
	 */
	public int getColumnCount()
	{
		return tableModel_.getColumnCount();
	}

	/**
	 * From TableModel:
	 * Returns the name of the column at <code>columnIndex</code>.  This is used
	 * to initialize the table's column header name.  Note: this name does
	 * not need to be unique; two columns in a table can have the same name.
	 *
	 * @param	columnIndex	the index of the column
	 * @return	the name of the column
	 */
	public String getColumnName(int columnIndex)
	{
		return tableModel_.getColumnName(columnIndex);
	}

	/**
	 * From TableModel:
	 * Returns the most specific superclass for all the cell values
	 * in the column.  This is used by the <code>JTable</code> to set up a
	 * default renderer and editor for the column.
	 *
	 * @param columnIndex  the index of the column
	 * @return  the common ancestor class of the object values in the model.
	 */
	public Class getColumnClass(int columnIndex)
	{
		return tableModel_.getColumnClass(columnIndex);
	}

	/**
	 * From TableModel:
	 * Returns true if the cell at <code>rowIndex</code> and
	 * <code>columnIndex</code> is editable.  Otherwise, <code>setValueAt</code>
	 * on the cell will not change the value of that cell.
	 * @param	rowIndex	the row whose value to be queried
	 * @param	columnIndex	the column whose value to be queried
	 * @return	true if the cell is editable
	 * @see #setValueAt
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return tableModel_.isCellEditable(rowIndex, columnIndex);
	}

	/**
	 * From TableModel:
	 * Sets the value in the cell at <code>columnIndex</code> and
	 * <code>rowIndex</code> to <code>aValue</code>.
	 *
	 * @param	aValue		 the new value
	 * @param	rowIndex	 the row whose value is to be changed
	 * @param	columnIndex 	 the column whose value is to be changed
	 * @see #getValueAt
	 * @see #isCellEditable
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		// Only the displayed cell changes. allData_ and the item's sort position are not updated.
		tableModel_.setValueAt(aValue, rowIndex, columnIndex);
	}
}
