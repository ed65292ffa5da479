/*
 * Checks that IString derives its alternate text by transliterating its base text from a source
 * locale into a target one, and that SortedVector keeps IStrings ordered and finds them by value.
 */
package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class IStringTest
{
    @Test
    void altTextIsTransliteratedFromTheSourceLanguage()
    {
        // The arguments are text, source locale and target locale; the alternate string is the
        // Latin rendering the test expects.
        assertEquals("Moskva", new IString("\u041c\u043e\u0441\u043a\u0432\u0430",
                                           new Locale("ru"), Locale.ENGLISH).getAltString());
        assertEquals("Kyiv", new IString("\u041a\u0438\u0457\u0432",
                                          new Locale("uk"), Locale.ENGLISH).getAltString());
        assertEquals("sakura", new IString("\u3055\u304f\u3089",
                                           Locale.JAPANESE, Locale.ENGLISH).getAltString());
        // Text already in the target language comes back unchanged.
        assertEquals("Tokyo", new IString("Tokyo", Locale.ENGLISH, Locale.ENGLISH).getAltString());
        // Text appended to an IString that holds only a locale is transliterated using that
        // locale.
        assertEquals("Moskva", new IString(new Locale("ru")).concat("\u041c\u043e\u0441\u043a\u0432\u0430")
                                   .getAltString(), "appended to an IString of a locale only");
        // The one-argument constructor takes its source language from the default locale, which is
        // restored in finally so other tests keep the old default.
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("ru", "RU"));           // the source language is the default one
            assertEquals("Privet", new IString("\u041f\u0440\u0438\u0432\u0435\u0442").getAltString());
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    void sortedVectorKeepsIStringsInCollationOrder()
    {
        SortedVector v = new SortedVector();
        v.addElement(new IString("pear", "pear", "pear"));
        v.addElement(new IString("Apple", "apple", "apple"));
        v.addElement(new IString("fig", "fig", "fig"));
        // Added as pear, Apple, fig, the elements read back as Apple, fig, pear.
        assertEquals("Apple", ((IString) v.elementAt(0)).getBaseString());
        assertEquals("pear", ((IString) v.elementAt(2)).getBaseString());
        // A new but equal IString is found, so lookup goes by value rather than identity.
        assertEquals(1, v.indexOf(new IString("fig", "fig", "fig")));
        assertTrue(v.contains(new IString("pear", "pear", "pear")));
    }
}
