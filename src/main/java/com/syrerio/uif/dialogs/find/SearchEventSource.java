package com.syrerio.uif.dialogs.find;

/**
 * SearchEvent takes a source of this type as its event source.
 */
public interface SearchEventSource
{
  public void addSearchEventListener(SearchEventListener listener);
  public void removeSearchEventListener(SearchEventListener listener);

  /**
   * Notifies the source that searching has finished.
   */
  public void endedSearch(ResultEvent re);
}
