package com.syrerio.uif.controls;

import com.syrerio.uif.util.SimpleResHelper;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Implement searching in multi-select lists.
 * <p>To add this capability to an existing ListWithControls, add
 * the following to the constructor:
 * <pre>
 * 	plugin = new ListSearchPlugin(this)
 * </pre>
 */
public class ListSearchPlugin implements ActionListener, DocumentListener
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

    private JRadioButtonMenuItem searchBeginningMenuItem_ = new JRadioButtonMenuItem();
    private JRadioButtonMenuItem searchAnywhereMenuItem_ = new JRadioButtonMenuItem();

    private static final String SEARCH_BEGINNING = "beginning";
    private static final String SEARCH_ANYWHERE = "anywhere";

    private boolean searchEnabled_ = true;
    private boolean searchEntireItem_ = false;

	/**
	 * The tooltips and menu texts below are all looked up in this bundle by key.
	 */
	private SimpleResHelper res_ = new SimpleResHelper() {
		public String getBundleName() {
			return "com." +
				   "syrerio." +
				   "uif." +
				   "Resources." +
				   "SearchableListResources";
		}
	};

    private ListWithControls uibase_;

	/**
	 * Attach searching to the given list.
	 */
	public ListSearchPlugin(ListWithControls uibase)
	{
		uibase_ = uibase;
	
		uibase.getTextField().setToolTipText(res_.getString("SearchTextTip"));
		uibase.getOptToggle().setToolTipText(res_.getString("SearchOptsButtonTip"));
	
		// ....................................................................
		// Create the menu items for the search options menu
		// ....................................................................
		searchBeginningMenuItem_.setText(res_.getString("MatchBeginningOptMenuItem"));
		searchBeginningMenuItem_.setName("searchBeginningMenuItem");
		// actionPerformed compares commands by identity, so the command must be this constant
		// itself.
		searchBeginningMenuItem_.setActionCommand(SEARCH_BEGINNING);
		// searchEntireItem_ starts false, so "match beginning" is the selected option at first.
		searchBeginningMenuItem_.setSelected(! searchEntireItem_);
		searchBeginningMenuItem_.addActionListener(this);

		searchAnywhereMenuItem_.setText(res_.getString("MatchAnywhereOptMenuItem"));
		searchAnywhereMenuItem_.setName("searchAnywhereMenuItem");
		searchAnywhereMenuItem_.setActionCommand(SEARCH_ANYWHERE);
		searchAnywhereMenuItem_.setSelected(searchEntireItem_);
		searchAnywhereMenuItem_.addActionListener(this);

		// The ButtonGroup keeps the two match modes mutually exclusive.
		ButtonGroup searchOptsBtnGroup = new ButtonGroup();
		searchOptsBtnGroup.add(searchBeginningMenuItem_);
		searchOptsBtnGroup.add(searchAnywhereMenuItem_);
	
		//Only add the separator if there will be a menu item preceding it.
		try {
			// On an empty popup this lookup throws, and the catch below then skips the separator.
			Component comp = uibase.getOptPopupMenu().getComponentAtIndex(0);
		
			if(comp != null)
				uibase.getOptPopupMenu().addSeparator();
		}
		catch(Exception e) {
			//Ignore
		}
		// The options are appended after any items the popup already holds.
		uibase.getOptPopupMenu().add(searchBeginningMenuItem_);
		uibase.getOptPopupMenu().add(searchAnywhereMenuItem_);
	
		// ....................................................................
		// monitor typing events in searchable field and respond in the
		// DocumentListener methods below.
		// ....................................................................
		uibase.getTextField().getDocument().addDocumentListener(this);
	}
	
    /**
	 * Enable or disable the search capability.  The search options are
     * disabled, not removed.  Don't dismantle anything.
     */
    public void setEnabled(boolean enabled)
    {
		// The early return keeps the document listener from being added twice.
		if(enabled == searchEnabled_)
			return;
	
		searchEnabled_ = enabled;
	
		//Only the search option menu items are disabled; the rest stays as it is
		searchBeginningMenuItem_.setEnabled(enabled);
		searchAnywhereMenuItem_.setEnabled(enabled);

		if(enabled) {
			// The text is cleared before the listener is re-added, so clearing it starts no
			// search.
			clearAll();
			uibase_.getTextField().getDocument().addDocumentListener(this);
		}
		else uibase_.getTextField().getDocument().removeDocumentListener(this);
    }

    /**
     * @return whether searching is enabled
     */
    public boolean isEnabled()
    {
		return searchEnabled_;
    }

    /**
     * Switch between matching at the beginning and anywhere in an item.
     */
    public void actionPerformed(ActionEvent ae)
    {
		String cmd      = ae.getActionCommand();
	
		// Identity comparison holds because the menu items were given these same constants as
		// commands.
		if(cmd == SEARCH_BEGINNING)
			searchEntireItem_ = false;
		else if(cmd == SEARCH_ANYWHERE)
			searchEntireItem_ = true;
		else return; //This wasn't something we were interested in
	
		// Changing the mode empties the search text. Any earlier text leaves through removeUpdate,
		// which clears the selection.
		clearSearch();

		// Focus returns to the search field so typing can resume at once.
		uibase_.getTextField().requestFocus();
    }

	public void clearSearch()
	{
		// Setting text only when it is non-empty avoids document events when the field is already
		// empty.
		if(! uibase_.getTextField().getText().equals(""))
			uibase_.getTextField().setText("");
	}
	
	public void clearAll()
	{
		uibase_.getList().clearSelection();
		clearSearch();
	}



/*****************************************************************************************
**                          S E A R C H   M E C H A N I S M
*****************************************************************************************/
/**
 * Select all list elements that match the given text, ignoring case and
 * leading blanks; deselect the rest.
 */
protected void selectItemsMatching(String selectWhenMatches)
{
    String caseIndependentMatchStr;
 

	// ........................................................................
	// Strip leading blanks.
	// ........................................................................
	while (selectWhenMatches.startsWith(" ")) {
		// Only spaces are stripped, not tabs or other whitespace.
		selectWhenMatches = selectWhenMatches.substring(1);
	}


	// List items are lowercased and trimmed at both ends as well. So "  Ab" matches " abc " when
	// matching at the beginning, and "b" matches "abc" only when matching anywhere.
	caseIndependentMatchStr = selectWhenMatches.toLowerCase();


	if (caseIndependentMatchStr.length() == 0) {
		
// Text that is empty or all spaces clears the selection without scanning the list.
uibase_.getList().clearSelection();
		return;
	}
	

	boolean match = false;

	// Every element is tested, and its toString is used, so model elements must be non-null.
	for (int i = 0; i < uibase_.getList().getModel().getSize(); i++) {
		// ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		// check if the item is the same or different as the textfield string.
		// ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		String caseIndependentListItem = (uibase_.getList().getModel().getElementAt(i).toString()).toLowerCase().trim();

		int matchIdx = 0;

		if (searchEntireItem_) {
			// ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			// if the user's match string appears anywhere in the candidate
			// then it matches.
			// ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			matchIdx = caseIndependentListItem.indexOf(caseIndependentMatchStr);
			match = (matchIdx >= 0);
		}
		else {
			// ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			// the user's match string must match from the beginning of the
			// candidate.
			// ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			match = caseIndependentListItem.startsWith(caseIndependentMatchStr);
		}

		if (match) {
			// Each match is added to the selection, so on a multi-select list every matching item
			// stays selected.
			uibase_.getList().addSelectionInterval(i, i);
		}
		else  {
			// unselect that element
			uibase_.getList().removeSelectionInterval(i, i);
		}

	}

	// This is -1 when nothing matched. Otherwise the list scrolls to the highest selected item.
	int maxSel = uibase_.getList().getMaxSelectionIndex();
	if(maxSel >= 0) uibase_.getList().ensureIndexIsVisible(maxSel);
}

/**
 * Each edit reruns the whole search on the field's full text.
 */
public void insertUpdate(DocumentEvent e)
{
	selectItemsMatching(uibase_.getTextField().getText());
}

public void removeUpdate(DocumentEvent e)
{
	selectItemsMatching(uibase_.getTextField().getText());
}

/**
 * Attribute-only changes leave the text unchanged, so there is nothing to search again.
 */
public void changedUpdate(DocumentEvent e)
{
}

}
