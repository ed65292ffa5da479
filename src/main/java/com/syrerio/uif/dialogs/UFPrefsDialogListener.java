/*
 * Callback interface through which listeners receive each UFPrefsDialogEvent from preference
 * dialogs.
 */
package com.syrerio.uif.dialogs;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener interface for UFPrefsDialogEvents.
 */
public interface UFPrefsDialogListener extends UFEventListener
{
    public void prefsDialogEvent(UFPrefsDialogEvent e);
}
