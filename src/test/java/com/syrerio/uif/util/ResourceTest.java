package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ListResourceBundle;


import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;

class ResourceTest
{
    @Test
    void stringsComeFromTheBundlesWithArgumentsAndPadding()
    {
        ListResourceBundle general = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
        assertEquals("OK", UFResourceLoader.getString(general, "OKButton"));
        ListResourceBundle test = UFResourceLoader.getBundle("com.syrerio.uif.util.TestStrings");
        assertEquals("3 files in /tmp",
                     UFResourceLoader.getString(null, test, "Count", new Object[] { 3, "/tmp" }));
        assertArrayEquals(new String[] { "Mon", "Tue" }, UFResourceLoader.getStringArray(test, "Days"));
        assertEquals("Anna", UFResourceLoader.getIStringArray(test, "Names")[0].getAltString());
        assertEquals("Bob", UFResourceLoader.getIString(test, "Name").getAltString());
        UFResourceLoader.setInternationalPadding(true);
        try {
            assertEquals("OKXXX", UFResourceLoader.getString(general, "OKButton"));
        } finally {
            UFResourceLoader.setInternationalPadding(false);
        }
    }

    @Test
    void simpleResHelperFormatsFromItsBundle()
    {
        SimpleResHelper helper = new SimpleResHelper() {
            public String getBundleName() { return "com.syrerio.uif.util.TestStrings"; }
        };
        assertEquals("2 files in x", helper.getString("Count", new Object[] { 2, "x" }));
        assertThrows(java.util.MissingResourceException.class, () -> helper.getString("Nope"));
    }

    @Test
    void messageDialogShowsTheMessageWithTheLocalOkButton() throws Exception
    {
        Thread presser = Gui.pressLater("OK");
        JOptionPaneHelper.showMessageDialog(null, "Saved", "Note", javax.swing.JOptionPane.INFORMATION_MESSAGE, null);
        presser.join(10000);
        assertFalse(presser.isAlive());
    }
}
