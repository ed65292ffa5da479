package com.syrerio.uif.controls.calendar;

import javax.swing.JButton;

/**
 * A button that never takes the keyboard focus.
 */
public class NoFocusButton extends JButton
{
    public NoFocusButton()
    {
        setFocusable(false);
        setRequestFocusEnabled(false);
    }
}
