package com.syrerio.uif.controls.calendar;

import java.util.Locale;

import com.syrerio.uif.util.Comparable;

/**
 * One row of the locale list: a display name, a language and a country. Rows sort by display
 * name, then by the locale code, so no two locales compare equal.
 */
class LocaleCountry implements Comparable
{
    private final String ivName;
    private final Locale ivLocale;

    LocaleCountry(Locale locale)
    {
        ivName = locale.getDisplayName();
        ivLocale = locale;
    }

    LocaleCountry(String name, String language, String country)
    {
        ivName = name;
        ivLocale = new Locale(language, country);
    }

    String getLanguage() { return ivLocale.getLanguage(); }

    String getCountry() { return ivLocale.getCountry(); }

    /** @return the locale code, such as en_US or sr_BA_#Latn. */
    String getCode() { return ivLocale.toString(); }

    public int compareTo(Comparable c)
    {
        LocaleCountry other = (LocaleCountry) c;
        int cmp = ivName.compareTo(other.ivName);
        return cmp != 0 ? cmp : getCode().compareTo(other.getCode());
    }

    public String toString()
    {
        return ivName;
    }
}
