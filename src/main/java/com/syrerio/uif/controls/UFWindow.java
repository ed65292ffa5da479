package com.syrerio.uif.controls;

import java.awt.Window;

/**
 * Window helpers.
 */
public class UFWindow
{
    /**
     * Centres the window on the screen.
     */
    public static void center(Window window)
    {
        window.setLocationRelativeTo(null);
    }
}
