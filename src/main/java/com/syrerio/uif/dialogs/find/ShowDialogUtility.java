/*
 * Holds a message dialog's frame, text, title and type, so the dialog can be shown later by
 * running this object.
 */
package com.syrerio.uif.dialogs.find;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class ShowDialogUtility extends JOptionPane
   implements Runnable
{
   private String title;
   private Frame sharedFrame;

   public ShowDialogUtility(Frame f, Object msg, String title, int msgType)
   {
       super(msg, msgType);
       this.sharedFrame = f;
       this.title = title;
   }

   public void run()
   {
     // message and messageType are the JOptionPane fields the constructor set through super.
     showMessageDialog(sharedFrame, message, title, messageType);
   }
}
