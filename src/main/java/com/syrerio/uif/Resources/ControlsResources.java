package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Strings of the controls and of the dialogs built on them.
 */
public class ControlsResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "HistoryToolTip", "Status history" },
        { "HistoryPopupToolTip", "Previous status messages" },
        { "SelectWindowToolTip", "Select a window" },
        { "ContentsText", "Contents of " },
        { "HostPrompt", "Host:" },
        { "UserPrompt", "User:" },
        { "PasswordPrompt", "Password:" },
        { "NoticesDialogTitle", "Notices" },
        { "DetailsButton", "Details >>" },
        { "MessageButton", "<< Message" },
        { "DebugWindowTitle", "Debug Console" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
