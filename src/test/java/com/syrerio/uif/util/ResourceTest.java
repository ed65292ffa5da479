/*
 * Checks that UFResourceLoader reads plain and formatted strings, string arrays and IStrings from
 * ListResourceBundles and pads text when asked, that SimpleResHelper formats from the bundle it
 * names, and that JOptionPaneHelper's message dialog uses the loader's own OK label.
 */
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
        // The pattern "{0} files in {1}" with 3 and "/tmp" gives "3 files in /tmp".
        assertEquals("3 files in /tmp",
                     UFResourceLoader.getString(null, test, "Count", new Object[] { 3, "/tmp" }));
        assertArrayEquals(new String[] { "Mon", "Tue" }, UFResourceLoader.getStringArray(test, "Days"));
        // IString entries come back as IStrings; the expected alternate texts are the third
        // constructor arguments in TestStrings.
        assertEquals("Anna", UFResourceLoader.getIStringArray(test, "Names")[0].getAltString());
        assertEquals("Bob", UFResourceLoader.getIString(test, "Name").getAltString());
        // Padding is a global switch that turns "OK" into "OKXXX"; finally turns it off so other
        // tests get plain text.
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
        // A missing key throws instead of returning a default.
        assertThrows(java.util.MissingResourceException.class, () -> helper.getString("Nope"));
    }

    @Test
    void messageDialogShowsTheMessageWithTheLocalOkButton() throws Exception
    {
        // The padded label tells the helper's button from JOptionPane's own "OK".
        UFResourceLoader.setInternationalPadding(true);
        // The padded label is the one to press; the dialog blocks its caller, so it runs on a
        // daemon thread that a stuck dialog cannot keep alive.
        Gui.pressLater("OKXXX");
        Thread shown = new Thread(() -> JOptionPaneHelper.showMessageDialog(null, "Saved", "Note",
                                      javax.swing.JOptionPane.INFORMATION_MESSAGE, null));
        shown.setDaemon(true);
        shown.start();
        try {
            // Waits up to ten seconds; a thread still alive means the OK press never closed the
            // dialog.
            shown.join(10000);
            assertFalse(shown.isAlive(), "the padded OK closes the message");
        } finally {
            UFResourceLoader.setInternationalPadding(false);
            // Disposes any window left open so a dialog that failed to close does not block later
            // tests.
            Gui.edt(() -> { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); });
        }
    }
}
