package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Strings of the find dialog.
 */
public class FindResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "NameTitle", "Name" },
        { "PathTitle", "In Folder" },
        { "SizeTitle", "Size" },
        { "TypeTitle", "Type" },
        { "ModifiedTitle", "Modified" },
        { "DirectoryType", "Folder" },
        { "FileType", "File" },
        { "FindTitle", "Find" },
        { "LookInLabel", "Look in" },
        { "FindLabel", "Named:" },
        { "StartButton", "Find Now" },
        { "StopButton", "Stop" },
        { "ErrorTitle", "Error" },
        { "Name&LocationTitle", "Name & Location" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
