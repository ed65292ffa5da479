package com.syrerio.uif.controls;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * A multi-column list box: a table of whole-row selection without editing, whose columns are
 * made by addColumn(String) and kept whatever the model does.
 */
public class UFMclb extends JTable
{
    private int ivVisibleRows = -1;

    public UFMclb()
    {
        setAutoCreateColumnsFromModel(false);
        setShowGrid(false);
        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /** Adds a column that shows the next model column under the header. */
    public TableColumn addColumn(String header)
    {
        TableColumn column = new TableColumn(getColumnModel().getColumnCount());
        column.setHeaderValue(header);
        addColumn(column);
        return column;
    }

    /** Makes the scroll pane around the list box show rows rows of its columns. */
    public void setVisibleRowCount(int rows)
    {
        ivVisibleRows = rows;
    }

    public Dimension getPreferredScrollableViewportSize()
    {
        if (ivVisibleRows < 0)
            return super.getPreferredScrollableViewportSize();
        // the columns' preferred widths, which the table's auto-resize does not change
        int width = 0;
        for (int i = 0; i < getColumnModel().getColumnCount(); i++)
            width += getColumnModel().getColumn(i).getPreferredWidth();
        return new Dimension(width, ivVisibleRows * getRowHeight());
    }

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
