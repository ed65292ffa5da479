package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ALT_F4_Listener extends AbstractAction {

	/**
	 * Handle ALT-F4 by sending the close event through the UFFrameManager
	 * so UFFrames will get notified and can act accordingly.
	 */
	public void actionPerformed(ActionEvent e) {
		//Determine the top-level parent window (JFrame, JDialog, etc.)
		Window w = UFFrame.getParentWindow((Component)e.getSource());

		//Is it a UFFrame?
		if (w instanceof UFFrame) {
			// Only UFFrame windows are handled; ALT-F4 in any other window does nothing here.
			UFFrameManager mgr = UFFrameManager.getManager();

			// With no manager, no closing event is sent and nothing happens.
			if (mgr != null)
				//Send the close event through the UFFrameManager
				mgr.sendClosingEvent((UFFrame)w);
		}
	}
}
