package com.syrerio.uif.dialogs.find;

import javax.swing.table.TableModel;

/**
 * A result table model of the find dialog that can also run the search that fills it.
 */
public interface ResultModelInterface extends TableModel
{
    /**
     * Searches for what in where, adding a row for each result found. Called on the
     * controller's background thread.
     */
    public void search(String what, Object where);

    public void clearTable();

    public Object getColumnIdentifier(int index);

    public int getColumnIndex(Object identifier);
}
