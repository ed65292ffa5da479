/*
 * Binds Page Up and Page Down on a component and turns each key press into a one-page move of the
 * vertical scroll bar of the scroll pane that holds that component. The constructor registers this
 * object for both keys. actionPerformed then picks the direction from the action command and moves
 * the scroll bar model by one extent.
 */
package com.syrerio.uif.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

public class
    PgUpPgDnListener implements ActionListener
{
    protected static final String PAGE_UP = "pgup";
    protected static final String PAGE_DOWN = "pgdn";
    
    private static final String COPYRIGHT =
    "Licensed Materials-Property of IBM, 5697-B83\n\n" +
    "(C)Copyright IBM Corp 1997,1998,1999\n" +
    "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with IBM Corp";
    
    /**
     * Component the keys are bound to; its parent chain is checked again on each key press, so it
     * may be placed in a scroll pane after construction.
     */
    protected JComponent          c_;
    
    public
        PgUpPgDnListener( JComponent c )
    {
        c_ = c;
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key work while focus is on c or on any
        // component inside it; modifier 0 means the bare key with no Shift or Ctrl.
        c.registerKeyboardAction(
            this,
            PAGE_UP,
            KeyStroke.getKeyStroke(
                KeyEvent.VK_PAGE_UP, 0
                ),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
        );
        c.registerKeyboardAction(
            this,
            PAGE_DOWN,
            KeyStroke.getKeyStroke(
                KeyEvent.VK_PAGE_DOWN, 0
                ),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
        );
    }
    
    // ACTION LISTENER INTERFACE ...
    public void
        actionPerformed( ActionEvent e )
    {
        String command = e.getActionCommand( );
        if ( command == PAGE_DOWN )
        {
            // The parent is expected to be the viewport and the grandparent the scroll pane; in
            // any other layout the key press does nothing.
            if (    c_.getParent( ) != null
                    && c_.getParent( ).getParent( ) instanceof JScrollPane)
            {
                JScrollBar sb = ((JScrollPane)c_.getParent( ).getParent( ))
                                .getVerticalScrollBar( );
                BoundedRangeModel m = sb.getModel( );
                // One page is the visible extent: with value 200 and extent 100 the new value is
                // 300.
                m.setValue( m.getValue( ) + m.getExtent( ) );
            }
        }
        else if ( command == PAGE_UP )
        {
            if (    c_.getParent( ) != null
                    && c_.getParent( ).getParent( ) instanceof JScrollPane)
            {
                JScrollBar sb = ((JScrollPane)c_.getParent( ).getParent( ))
                                .getVerticalScrollBar( );
                BoundedRangeModel m = sb.getModel( );
                // Mirror of the page-down step: with value 200 and extent 100 the new value is
                // 100.
                m.setValue( m.getValue( ) - m.getExtent( ) );
            }
        }
    }
}
