package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Transliteration of Ukrainian Cyrillic letters to Latin letters, for IString's alternate text.
 */
public class Ukranian extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "\u0430", "a" },
        { "\u0410", "A" },
        { "\u0431", "b" },
        { "\u0411", "B" },
        { "\u0432", "v" },
        { "\u0412", "V" },
        { "\u0433", "h" },
        { "\u0413", "H" },
        { "\u0491", "g" },
        { "\u0490", "G" },
        { "\u0434", "d" },
        { "\u0414", "D" },
        { "\u0435", "e" },
        { "\u0415", "E" },
        { "\u0454", "ie" },
        { "\u0404", "Ie" },
        { "\u0436", "zh" },
        { "\u0416", "Zh" },
        { "\u0437", "z" },
        { "\u0417", "Z" },
        { "\u0438", "y" },
        { "\u0418", "Y" },
        { "\u0456", "i" },
        { "\u0406", "I" },
        { "\u0457", "i" },
        { "\u0407", "I" },
        { "\u0439", "i" },
        { "\u0419", "I" },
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
        { "\u044c", "'" },
        { "\u042c", "'" },
        { "\u044e", "iu" },
        { "\u042e", "Iu" },
        { "\u044f", "ia" },
        { "\u042f", "Ia" },
        { "\u2019", "" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
