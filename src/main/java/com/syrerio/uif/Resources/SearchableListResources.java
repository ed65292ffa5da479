package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Strings of the list search plug-in.
 */
public class SearchableListResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "SearchTextTip", "Type to select the matching items" },
        { "SearchOptsButtonTip", "Search options" },
        { "MatchBeginningOptMenuItem", "Match the beginning" },
        { "MatchAnywhereOptMenuItem", "Match anywhere" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
