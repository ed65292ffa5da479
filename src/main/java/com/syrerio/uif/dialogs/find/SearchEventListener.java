/*
 * Receives start and stop requests from a search source and exposes the table that shows results.
 */
package com.syrerio.uif.dialogs.find;

import javax.swing.JTable;

public interface SearchEventListener extends Runnable
{
  public void startSearch(SearchEvent se);
  public void stopSearch();
  public void setDisplayResulTableModel(ResultModelInterface tabModel);
  public JTable getDisplayResultTable();
}
