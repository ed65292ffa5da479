/*
 * Builds a GridBagConstraints from loose arguments and adds a component with it, so layout code
 * can place a cell in one call. Both overloads end in the same container.add call, and the shorter
 * one just supplies zero insets.
 */
package com.syrerio.uif.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Adds a component to a container that has a GridBagLayout, with constraints built from the
 * arguments.
 */
public class GridBagHelper
{
    public static void addComponent(Container container, Component component,
                                    int gridx, int gridy, int gridwidth, int gridheight,
                                    double weightx, double weighty, int fill, int anchor)
    {
        // Zero insets on all four sides, so the cell's component touches its neighbours.
        addComponent(container, component, gridx, gridy, gridwidth, gridheight,
                     weightx, weighty, new Insets(0, 0, 0, 0), fill, anchor);
    }

    public static void addComponent(Container container, Component component,
                                    int gridx, int gridy, int gridwidth, int gridheight,
                                    double weightx, double weighty, Insets insets,
                                    int fill, int anchor)
    {
        // GridBagConstraints takes anchor before fill, the reverse of these methods' parameter
        // order, so the two are swapped here; internal padding is always 0 by 0.
        container.add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
                                                        weightx, weighty, anchor, fill,
                                                        insets, 0, 0));
    }
}
