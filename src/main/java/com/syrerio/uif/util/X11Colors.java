package com.syrerio.uif.util;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Colour specifications as XPM files give them: #RGB, #RRGGBB, #RRRGGGBBB and #RRRRGGGGBBBB,
 * and the X11 colour names (case-insensitive) from the table x11colors.txt beside this class.
 */
public class X11Colors
{
    private static X11Colors ivInstance;
    private final Hashtable ivNames = new Hashtable();

    private X11Colors()
    {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                X11Colors.class.getResourceAsStream("x11colors.txt"), "US-ASCII"));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.startsWith("#"))
                        continue;
                    String[] p = line.split(" ");
                    ivNames.put(p[0], new Color(Integer.parseInt(p[1]), Integer.parseInt(p[2]),
                                                Integer.parseInt(p[3])));
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("x11colors.txt could not be read", e);
        }
    }

    public static synchronized X11Colors instance()
    {
        if (ivInstance == null)
            ivInstance = new X11Colors();
        return ivInstance;
    }

    /**
     * @return the colour of the specification, or null when it is not known.
     */
    public Color lookup(String spec)
    {
        if (!spec.startsWith("#"))
            return (Color) ivNames.get(spec.toLowerCase());
        int digits = (spec.length() - 1) / 3;
        if (digits < 1 || digits > 4 || spec.length() != 1 + 3 * digits)
            return null;
        int[] rgb = new int[3];
        try {
            for (int i = 0; i < 3; i++) {
                int v = Integer.parseInt(spec.substring(1 + i * digits, 1 + (i + 1) * digits), 16);
                // scale the value to 8 bits
                rgb[i] = v * 255 / ((1 << (4 * digits)) - 1);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return new Color(rgb[0], rgb[1], rgb[2]);
    }
}
