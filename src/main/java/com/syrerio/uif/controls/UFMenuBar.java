package com.syrerio.uif.controls;

import javax.swing.JMenuBar;

/**
 * The base menu bar of the UIF controls: a plain JMenuBar.
 */
public class UFMenuBar extends JMenuBar
{
}
