/*
 * Icon that paints a fixed 200-by-12 pixel raised bar in the single color given at construction;
 * toString yields that color's text.
 */
package com.syrerio.uif.controls.calendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ColoredSquare implements Icon {

    private Color color;

    public ColoredSquare(Color color) {
        this.color = color;
    }

    // Fills the icon area with a raised 3D rectangle in this square's color.
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Restores the caller's drawing color after the fill, so later painting with the shared
        // Graphics keeps its color.
        Color oldColor = g.getColor();
        g.setColor(color);
        int width = getIconWidth();
        int height = getIconHeight();
        g.fill3DRect(x, y, width, height, true);
        g.setColor(oldColor);
    } //paintIcon

    public Color getColor() {
        return color;
    }

    public String toString() {
        return String.valueOf(color);
    } //toString

    public int getIconWidth() {
        return 200;
    }


    public int getIconHeight() {
        return 12;
    }
}
