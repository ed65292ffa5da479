package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Strings shared by the dialogs: button labels.
 */
public class GeneralResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "OKButton", "OK" },
        { "CancelButton", "Cancel" },
        { "ClearButton", "Clear" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
