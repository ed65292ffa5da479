package com.syrerio.uif.controls;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a multi-column list box, each an Object[] with a key of its own. The column
 * headers live in the UFMclb's column model.
 */
public class UFMclbTableModel extends AbstractTableModel
{
    private final Vector ivRows = new Vector();
    private final Vector ivKeys = new Vector();

    /** Inserts the row at rowIndex, with the key that getRowKey and getRowIndex map it by. */
    public void insertRow(Object[] rowData, int rowIndex, Object key)
    {
        ivRows.insertElementAt(rowData, rowIndex);
        ivKeys.insertElementAt(key, rowIndex);
        fireTableRowsInserted(rowIndex, rowIndex);
    }

    public void removeRow(int rowIndex)
    {
        ivRows.removeElementAt(rowIndex);
        ivKeys.removeElementAt(rowIndex);
        fireTableRowsDeleted(rowIndex, rowIndex);
    }

    public void removeAllRows()
    {
        ivRows.removeAllElements();
        ivKeys.removeAllElements();
        fireTableDataChanged();
    }

    public Object getRowKey(int row)
    {
        return ivKeys.elementAt(row);
    }

    /** @return the row of the key, or -1. */
    public int getRowIndex(Object key)
    {
        return ivKeys.indexOf(key);
    }

    public int getRowCount()
    {
        return ivRows.size();
    }

    /** @return the length of the longest row. */
    public int getColumnCount()
    {
        int count = 0;
        for (int i = 0; i < ivRows.size(); i++)
            count = Math.max(count, ((Object[]) ivRows.elementAt(i)).length);
        return count;
    }

    public Object getValueAt(int row, int column)
    {
        Object[] data = (Object[]) ivRows.elementAt(row);
        return column < data.length ? data[column] : null;
    }

    public void setValueAt(Object value, int row, int column)
    {
        ((Object[]) ivRows.elementAt(row))[column] = value;
        fireTableCellUpdated(row, column);
    }
}
