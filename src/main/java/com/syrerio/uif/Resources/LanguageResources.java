package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * Language facts: BiDILocales, the locales written from right to left.
 */
public class LanguageResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "BiDILocales", new Locale[] { new Locale("ar"), new Locale("ar", "SA"), new Locale("ar", "EG"),
                                        new Locale("he"), new Locale("iw"), new Locale("iw", "IL"),
                                        new Locale("he", "IL"), new Locale("fa"), new Locale("ur") } },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
