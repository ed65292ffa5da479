package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Transliteration of Russian Cyrillic letters to Latin letters, for IString's alternate text.
 */
public class Russian extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "\u0430", "a" },
        { "\u0410", "A" },
        { "\u0431", "b" },
        { "\u0411", "B" },
        { "\u0432", "v" },
        { "\u0412", "V" },
        { "\u0433", "g" },
        { "\u0413", "G" },
        { "\u0434", "d" },
        { "\u0414", "D" },
        { "\u0435", "e" },
        { "\u0415", "E" },
        { "\u0451", "yo" },
        { "\u0401", "Yo" },
        { "\u0436", "zh" },
        { "\u0416", "Zh" },
        { "\u0437", "z" },
        { "\u0417", "Z" },
        { "\u0438", "i" },
        { "\u0418", "I" },
        { "\u0439", "y" },
        { "\u0419", "Y" },
        { "\u043a", "k" },
        { "\u041a", "K" },
        { "\u043b", "l" },
        { "\u041b", "L" },
        { "\u043c", "m" },
        { "\u041c", "M" },
        { "\u043d", "n" },
        { "\u041d", "N" },
        { "\u043e", "o" },
        { "\u041e", "O" },
        { "\u043f", "p" },
        { "\u041f", "P" },
        { "\u0440", "r" },
        { "\u0420", "R" },
        { "\u0441", "s" },
        { "\u0421", "S" },
        { "\u0442", "t" },
        { "\u0422", "T" },
        { "\u0443", "u" },
        { "\u0423", "U" },
        { "\u0444", "f" },
        { "\u0424", "F" },
        { "\u0445", "kh" },
        { "\u0425", "Kh" },
        { "\u0446", "ts" },
        { "\u0426", "Ts" },
        { "\u0447", "ch" },
        { "\u0427", "Ch" },
        { "\u0448", "sh" },
        { "\u0428", "Sh" },
        { "\u0449", "shch" },
        { "\u0429", "Shch" },
        { "\u044a", "\"" },
        { "\u042a", "\"" },
        { "\u044b", "y" },
        { "\u042b", "Y" },
        { "\u044c", "'" },
        { "\u042c", "'" },
        { "\u044d", "e" },
        { "\u042d", "E" },
        { "\u044e", "yu" },
        { "\u042e", "Yu" },
        { "\u044f", "ya" },
        { "\u042f", "Ya" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
