/*
 * Carries the outcome of the preferences dialog. onOK and onCancel create one, mark it with
 * setApplyChangesEvent or cancelChangesEvent, and broadcast it through the dialog's event tracker.
 * deliver casts the listener to UFPrefsDialogListener, so only listeners of that type may be
 * registered for this event's class name.
 */
package com.syrerio.uif.dialogs;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

public class UFPrefsDialogEvent extends UFEvent
{
   private static final String COPYRIGHT =
      "Licensed Materials-Property of Acme, 5697-B83\n\n" +
      "(C)Copyright Acme Inc 1997,1998,1999\n" +
	  "(C)Copyright Globex Labs, an Acme Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n" +
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Acme Inc";
	  
   /**
    * These codes are passed to setInfo by the two marker methods below.
    */
   public final static int EVT_APPLY_CHANGES  = 1;
   public final static int EVT_CANCEL_CHANGES = 2;

   public UFPrefsDialogEvent(Object source)
   {
       super(source);
   }

   public void deliver(UFEventListener listener)
   {
       ((UFPrefsDialogListener)listener).prefsDialogEvent(this);
   }

   public void setApplyChangesEvent()
   {
      setInfo(EVT_APPLY_CHANGES, "Apply preference changes", null);
   }

   public void cancelChangesEvent()
   {
      setInfo(EVT_CANCEL_CHANGES, "Cancel preference changes", null);
   }
}
