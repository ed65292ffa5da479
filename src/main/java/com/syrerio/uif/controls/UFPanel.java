package com.syrerio.uif.controls;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The base panel of the UIF controls: a plain JPanel.
 */
public class UFPanel extends JPanel
{
    public UFPanel()
    {
        super();
    }

    public UFPanel(LayoutManager layout)
    {
        super(layout);
    }
}
