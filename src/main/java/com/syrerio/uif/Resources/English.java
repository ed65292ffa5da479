package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Transliteration of English text for IString's alternate text: no character changes.
 */
public class English extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
