package com.syrerio.uif.util;

import java.util.ListResourceBundle;

/** A bundle of the tests: a MessageFormat pattern and a string array. */
public class TestStrings extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "Count", "{0} files in {1}" },
            { "Days", new String[] { "Mon", "Tue" } },
            { "Name", new IString("Bo", "bo", "Bob") },
            { "Names", new IString[] { new IString("Ann", "ann", "Anna") } },
        };
    }
}
