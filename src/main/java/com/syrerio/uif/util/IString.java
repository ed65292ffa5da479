package com.syrerio.uif.util;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An internationalized String.  Consists of three string objects and two locale specifier.
 * Provides language support, sort support, and association with a particular country and language.
 * The entity belongs to the context of the original language and country where it was created.
 */

public final class IString implements Serializable, Comparable
{
     private static final String COPYRIGHT =
"Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
"(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
"(C)Copyright Sampleworks, an Examplesoft company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"\tUse, duplication, or disclosure restricted\n" +
"\tby GSA ADP Schedule Contract with Examplesoft Inc";
     private static final String PATENTS = "Reg. US Pat. Off #nnnnnnnnnnnn";

     /**
      * Values returned by getLangValue; EBCIDIC is never returned by it.
      */
     public static final int ENGLISH  = 0;
     public static final int RUSSIAN  = 1;
     public static final int UKRANIAN = 2;
     public static final int HEBREW   = 3;
     public static final int ARABIC   = 4;
     public static final int JAPANESE = 5;
     public static final int KOREAN   = 6;
     public static final int CHINESE  = 7;
     public static final int EBCIDIC  = 8;

     public static final int BASE     = 0;
     public static final int SORT     = 1;
     public static final int ALT      = 2;

     public static final int SOURCE   = 3;
     public static final int TARGET   = 4;

     protected String baseString;
     protected String sortString;
     protected String altString;

     protected String sourceLocale;
     protected String sourceLanguage;
     protected String sourceVariant;

     protected String targetLocale;
     protected String targetLanguage;
     protected String targetVariant;

     private static final String sRb      = "com.syrerio.uif.Resources.IStringResources";
     private static final String pkg      = "com.syrerio.uif.Resources.";
     /**
      * Bundles that transmogrify picks by source language; every other language uses English.
      */
     private static final String English  = "com.syrerio.uif.Resources.English";
     private static final String Russian  = "com.syrerio.uif.Resources.Russian";
     private static final String Ukranian = "com.syrerio.uif.Resources.Ukranian";
     private static final String Japanese = "com.syrerio.uif.Resources.Japanese";

    /**
     * Use the default locale as the source language
     * and US English as the target language.
     */
    private void init()
    {
	    // Country codes go into the *Locale fields and language codes into the *Language fields.
	    // The target is always en_US here, and the variants are left as they were.
	    java.util.Locale locale = java.util.Locale.getDefault();

	    sourceLocale   = locale.getCountry();
	    sourceLanguage = locale.getLanguage();

	    targetLocale   = "US";
	    targetLanguage = "en";

    }

    /**
     * Creates a new <code>IString</code> instance with bare attributes
     */
    public IString() {

        // All fields start empty; init then replaces the source and target country and language,
        // so only the variants stay empty.
        baseString     = new String();
        sortString     = new String();
        altString      = new String();

        sourceLocale   = new String();
        sourceLanguage = new String();
        sourceVariant  = new String();

        targetLocale   = new String();
        targetLanguage = new String();
        targetVariant  = new String();

        init();
     }

    /**
     * Creates a new <code>IString</code> instance with supplied attributes
     *
     * @param baseString a <code>String</code> value
     * @param sortString a <code>String</code> value
     * @param altString a <code>String</code> value
     * @param sourceLocale a <code>String</code> value
     * @param sourceLanguage a <code>String</code> value
     * @param sourceVariant a <code>String</code> value
     * @param targetLocale a <code>String</code> value
     * @param targetLanguage a <code>String</code> value
     * @param targetVariant a <code>String</code> value
     */
     public IString(String baseString, String sortString, String altString,
                    String sourceLocale, String sourceLanguage, String sourceVariant,
                    String targetLocale, String targetLanguage, String targetVariant  )  {

     // References are stored as given. Null is allowed here, but length and concat need a non-null
     // base string.
     this.baseString     = baseString;
     this.sortString     = sortString;
     this.altString      = altString;

     this.sourceLocale   = sourceLocale;
     this.sourceLanguage = sourceLanguage;
     this.sourceVariant  = sourceVariant;

     this.targetLocale   = targetLocale;
     this.targetLanguage = targetLanguage;
     this.targetVariant  = targetVariant;

     }

    /**
     * Creates a new <code>IString</code> instance from the specified <code>String</code>
     * and assign it the current default locale.
     * @param s a <code>String</code> value
     */
    public IString(String s)   {
     // A null argument throws NullPointerException.
     baseString     = new String(s);
     sortString      = new String(s);

     init();

     /**
      * if source and target are the same language, altString is the same;
      * otherwise it is mapped through the resource bundle.
      */
     if (isSameLanguage()) {
        altString      = new String(s);
     }
     else {
        // The characters go through the bundle of the source language that init set.
        altString      = transmogrify(s, sourceLanguage, targetLanguage);
     }

    }

    /**
     * Creates a new <code>IString</code> instance with a specified locale next to it
     *
     * @param loc a <code>Locale</code> value
     */
    public IString(Locale loc)   {
     // init is not called: the target country, target language and all variants stay null, so
     // getTargetDisplayLocale returns null.
     baseString     = new String();
     sortString     = new String();
     altString      = new String();
     sourceLocale   = loc.getCountry();
     sourceLanguage = loc.getLanguage();

    }

    /**
     * Creates a new <code>IString</code> instance with a specified locale next to it
     *
     * @param s a <code>String</code> value
     * @param loc a <code>Locale</code> value
     */
    public IString(String s, Locale loc)   {
     baseString     = new String(s);
     sortString     = new String(s);
     // Unlike IString(String), the alternate string is a plain copy, not mapped through a bundle;
     // the target fields stay null.
     altString      = new String(s);
     sourceLocale   = loc.getCountry();
     sourceLanguage = loc.getLanguage();

    }

    /**
     * Creates a new <code>IString</code> instance with string decorations
     *
     * @param baseString a <code>String</code> value
     * @param sortString a <code>String</code> value
     * @param altString a <code>String</code> value
     */
    public IString(String baseString, String sortString, String altString)   {
     this.baseString    = baseString;
     this.sortString      = sortString;
     this.altString       = altString;

     // Locales come from init; the variants stay null.
     init();
    }

    /**
     * Creates a new <code>IString</code> instance with a specified alternary string and source/target lang structure
     *
     * @param baseString a <code>String</code> value
     * @param from_loc a <code>Locale</code> value
     * @param to_loc a <code>Locale</code> value
     */
    public IString(String baseString, Locale from_loc, Locale to_loc)   {
     this.baseString    = baseString;
     this.sortString    = baseString;
     // Only from_loc's language chooses the bundle; to_loc's language does not change the result.
     this.altString     = transmogrify(baseString, from_loc.getLanguage(), to_loc.getLanguage());
     sourceLocale       = from_loc.getCountry();
     sourceLanguage     = from_loc.getLanguage();
     targetLocale       = to_loc.getCountry();
     targetLanguage     = to_loc.getLanguage();
    }


    /**
     * Creates a new <code>IString</code> instance from string decorations and a source/target lang spec
     *
     * @param baseString a <code>String</code> value
     * @param sortString a <code>String</code> value
     * @param from_loc a <code>Locale</code> value
     * @param to_loc a <code>Locale</code> value
     */
    public IString(String baseString, String sortString, Locale from_loc, Locale to_loc)   {
     this.baseString    = baseString;
     this.sortString    = sortString;
     // The alternate string is derived from sortString here, not from baseString.
     this.altString     = transmogrify(sortString, from_loc.getLanguage(), to_loc.getLanguage());
     sourceLocale       = from_loc.getCountry();
     sourceLanguage     = from_loc.getLanguage();
     targetLocale       = to_loc.getCountry();
     targetLanguage     = to_loc.getLanguage();
    }

    /**
     * Creates a new <code>IString</code> instance from string decorations
     * and a source/target lang spec
     *
     * @param baseString a <code>String</code> value
     * @param sortString a <code>String</code> value
     * @param altString a <code>String</code> value
     * @param from_loc a <code>Locale</code> value
     * @param to_loc a <code>Locale</code> value
     */
    public IString(String baseString, String sortString, String altString,
                   Locale from_loc, Locale to_loc) {

     this.baseString    = baseString;
     this.sortString    = sortString;
     this.altString     = altString;
     // Variants are not taken from the locales and stay null.
     sourceLocale       = from_loc.getCountry();
     sourceLanguage     = from_loc.getLanguage();
     targetLocale       = to_loc.getCountry();
     targetLanguage     = to_loc.getLanguage();

    }

    /**
     * test for same-ness
     *
     * @param s an <code>IString</code> value
     * @return a <code>boolean</code> value
     */
    public boolean equals(IString s)     {
	    // This overloads rather than overrides equals(Object), so collections and equals(Object)
	    // calls still compare identity, and hashCode is not overridden. All nine fields must
	    // match, with null matching only null. A null argument throws NullPointerException.
	    if (sameText(baseString,     s.baseString)     &&
		sameText(sortString,     s.sortString)     &&
		sameText(altString,      s.altString)      &&
		sameText(sourceLocale,   s.sourceLocale)   &&
		sameText(sourceLanguage, s.sourceLanguage) &&
		sameText(sourceVariant,  s.sourceVariant)  &&
		sameText(targetLocale,   s.targetLocale)   &&
		sameText(targetLanguage, s.targetLanguage) &&
		sameText(targetVariant,  s.targetVariant)      )
		{ return true; }
	    return false;
     }

    /**
     * Null-safe comparison of string contents.
     */
    private static boolean sameText(String s1, String s2) {
     return s1 == null ? s2 == null : s1.equals(s2);
     }

    /**
     * make the base string
     *
     * @return a <code>String</code> value
     */
    public String   toString()          {
     // Only the base string; null if the object was built with a null base.
     return baseString;
     }

    /**
     * Translate String to IString
     *
     * @param s a <code>String</code> value
     * @return an <code>IString</code> value
     */
    public IString toIString(String s)  {
     // Uses none of this object's fields; locales come from the default locale via init.
     return new IString(s);
     }

    /**
     * Translate String to IString assigning target and source values
     *
     * @param s a <code>String</code> value
     * @param from_loc a <code>Locale</code> value
     * @param to_loc a <code>Locale</code> value
     * @return an <code>IString</code> value
     */
    public IString toIString(String s, Locale from_loc, Locale to_loc)     {
     return new IString(s, from_loc, to_loc);
     }

    /**
     * output the entire structure as string
     *
     * @return a <code>String</code> value
     */
    public String    toDebugString() {
     return baseString + "/" + sortString + "/" + altString +
            " Source language=" + sourceLanguage +
            " Source country="  + sourceLocale   +
            " Source variant="  + sourceVariant  +
            " Target language=" + targetLanguage +
            " Target country="  + targetLocale   +
            " Target variant="  + targetVariant  ;
     }

    /**
     * concat implementation for IString
     *
     * @param os a <code>String</code> value
     * @return an <code>IString</code> value
     */
    public IString concat(String os)     {

	/**
	 * Guard short circuit
	 */
        if (os.length() == 0) return this;

     // An empty argument returns this object itself; otherwise the result is a new copy and this
     // object is unchanged. A null argument throws NullPointerException.
     IString ts = new IString(baseString, sortString, altString,
                              sourceLocale,  sourceLanguage,  sourceVariant,
                              targetLocale,  targetLanguage,  targetVariant);

	// Build the operand with this string's source and target locales. The Locale constructors
	// leave the target null, and then the root locale stands for it.
	Locale sourceLocale =
         new Locale(sourceLanguage, this.sourceLocale);
	Locale targetLocale = targetLanguage == null ? Locale.ROOT :
         new Locale(targetLanguage, this.targetLocale);

        // The appended text gets this object's source and target language and country. Its
        // alternate form is mapped by the source language's bundle, and its sort form equals its
        // text.
        IString s = toIString(os, sourceLocale,targetLocale);
        ts.baseString = ts.baseString + s.getBaseString();
        ts.sortString = ts.sortString + s.getSortString();
        ts.altString  = ts.altString  + s.getAltString();

     return ts;
     }


    /**
     * concat two IStrings into the current IString
     *
     * @param s an <code>IString</code> value
     * @return an <code>IString</code> value
     */
    public IString concat(IString s)     {

	/**
	 * Guard short circuit
	 */
	if (s.length() == 0) return this;

           // Unlike concat(String), this mutates and returns this object. An argument with an
           // empty base string is skipped even if its sort or alternate strings are not empty.
           baseString = baseString + s.getBaseString();
           sortString = sortString + s.getSortString();
           altString  = altString  + s.getAltString();
     return this;

     }

    /**
     * return length in chars of string
     *
     * @return an <code>int</code> value
     */
    public int length()     {
     // Length of the base string only; the sort and alternate strings can differ in length.
     return baseString.length();
     }

    //mutators and accessors

    /**
     * output base string
     *
     * @return a <code>String</code> value
     */
    public String getBaseString() {return baseString;}

    /**
     *
     * @param s a <code>String</code> value
     */
    public void  setBaseString(String s) { baseString = s;}


    /**
     * output sort string
     *
     * @return a <code>String</code> value
     */
    public String getSortString() {return sortString;}

    /**
     *
     * @param s a <code>String</code> value
     */
    public void  setSortString(String s) { sortString = s;}


    /**
     * output alt string
     *
     * @return a <code>String</code> value
     */
    public String getAltString() {return altString;}

    /**
     *
     * @param s a <code>String</code> value
     */
    public void  setAltString(String s) { altString = s;}


    /**
     * output make a Locale for this structure
     *
     * @return a <code>java.util.Locale</code> value
     */
    public java.util.Locale getSourceLocale() {
        // A new Locale each call, built from language and country; the variant field is not
        // included.
        return new java.util.Locale
             (sourceLanguage, sourceLocale);
        }

    /**
     *
     * @param l a <code>java.util.Locale</code> value
     */
    public void  setSourceLocale(java.util.Locale l)
      { sourceLocale   = l.getCountry();
         // The source variant field is left unchanged.
         sourceLanguage = l.getLanguage();
       }


    /**
     * output make a Locale for this structure
     *
     * @return a <code>java.util.Locale</code> value
     */
    public java.util.Locale getTargetLocale() {
         return new java.util.Locale (targetLanguage, targetLocale);
         }

    /**
     *
     * @param l a <code>java.util.Locale</code> value
     */
    public void  setTargetLocale(java.util.Locale l)
      { targetLocale   = l.getCountry();
        // The target variant field is left unchanged.
        targetLanguage = l.getLanguage();
       }


    /**
     * output make a Displayable Language String for this structure
     *
     * @return a <code>String</code> value
     */
    public String getSourceDisplayLanguage()
    {
	Locale l = new java.util.Locale
     (sourceLanguage, sourceLocale);

	// Returned in the default locale's language.
	return l.getDisplayLanguage();
    }

    /**
     * output Displayable source Country String for this structure
     *
     * @return a <code>String</code> value
     */
    public String getSourceDisplayLocale()
    {
	    // Returns null only when both fields are null; if just one is null, the Locale constructor
	    // throws NullPointerException.
	    if ( sourceLanguage == null && sourceLocale == null ) {
	       return null;
             } else {
	    Locale l = new java.util.Locale
		(sourceLanguage, sourceLocale);
	    return l.getDisplayCountry();
             }
    }

    /**
     * output Displayable Language String for this structure
     *
     * @return a <code>String</code> value
     */
    public String getTargetDisplayLanguage()
    {
	Locale l = new java.util.Locale
     (targetLanguage, targetLocale);
	return l.getDisplayLanguage();
    }

    /**
     * output Displayable Country String for this structure
     *
     * @return a <code>String</code> value
     */
    public String getTargetDisplayLocale()
    {
	    // Same rule as getSourceDisplayLocale.
	    if ( targetLanguage == null && targetLocale == null ) {
	       return null;
             } else {
	    Locale l = new java.util.Locale
     (targetLanguage, targetLocale);
	    return l.getDisplayCountry();
             }
    }


    /**
     * Convert an array of String into an array of IString
     * @param ss an <code>String[]</code> value
     * @return an <code>IString[]</code> value
     */
    public static IString[] stringToIString(String[] ss) {
    // A null array or a null element throws NullPointerException; each element gets the
    // default-locale handling of IString(String).
    IString[] is = new IString[ss.length];
    for (int i=0; i<ss.length; i++)
         is[i] = new IString(ss[i]);
    return is;
    }

    /**
     * Convert an array of String into an array of IString
     *
     * @param ss a <code>String[]</code> value
     * @param from_loc a <code>java.util.Locale</code> value
     * @param to_loc a <code>java.util.Locale</code> value
     * @return an <code>IString[]</code> value
     */
    public static IString[] stringToIString(String[] ss, Locale from_loc, Locale to_loc) {
    // Each element is built with IString(String, Locale, Locale), so its alternate form is mapped
    // by from_loc's bundle.
    IString[] is = new IString[ss.length];
    for (int i=0; i<ss.length; i++)
         is[i] = new IString(ss[i], from_loc, to_loc);
    return is;
    }

    private boolean isSameLanguage() {
     if (sourceLanguage == targetLanguage)
           return true;
      else return false;
     }

    private boolean isSameLanguage(String s1, String s2) {
     if (s1 == s2)
           return true;
      else return false;
     }

    private int getLangValue(String s) {
    // A null or unlisted code falls back to ENGLISH; codes are matched exactly and
    // case-sensitively.
    int     lang = ENGLISH;

    if (s == null)
        return lang;

    if      (s.equals("en")) lang = ENGLISH;
    else if (s.equals("ru")) lang = RUSSIAN;
    else if (s.equals("uk")) lang = UKRANIAN;
    else if (s.equals("ja")) lang = JAPANESE;
    else if (s.equals("tz")) lang = CHINESE;
    else if (s.equals("ko")) lang = KOREAN;
    else if (s.equals("iw")) lang = HEBREW;
    else if (s.equals("ar")) lang = ARABIC;

    return lang;

    }

    /**
     * Maps each character of the string through the resource bundle
     * of the source language; unmapped characters are kept.
     *
     * @param s a <code>String</code> value
     * @param from a <code>String</code> language code
     * @param to a <code>String</code> language code
     * @return a <code>String</code> value
     */
    private String transmogrify(String s, String from, String to)    {

   ResourceBundle rb = null;

   String cc;
   int    i  =0;

   StringBuffer sf = new StringBuffer();

   int fromLang = getLangValue(from);
   int toLang   = getLangValue(to);

   // Only RUSSIAN, UKRANIAN and JAPANESE have their own bundle; every other language, including
   // HEBREW, ARABIC, KOREAN and CHINESE, uses the English one.
   switch (fromLang) {
    case RUSSIAN:
        rb = UFResourceLoader.getBundle(Russian);
        break;
    case UKRANIAN:
        rb = UFResourceLoader.getBundle(Ukranian);
        break;
    case JAPANESE:
        rb = UFResourceLoader.getBundle(Japanese);
        break;
    default:
        rb = UFResourceLoader.getBundle(English);
        break;
    }

   // Each char is looked up as a one-character key, so a surrogate pair is looked up as two
   // halves; a mapped value may be longer than one char.
   while (i < s.length())   {
     cc = String.valueOf(s.charAt(i));
     try {
          sf.append(rb.getString(cc));
          }
     catch (MissingResourceException mrx) {
     // no mapping: keep the character
     sf.append(cc);
          }
    catch (Exception x)   {
     // Any other exception is reported, and that character is left out of the result.
     UFExceptionHandler.GeneralExceptionHandler(x, true, "IString::transmogrify() caught: " + x);
        }

    i++;
    }

   return sf.toString();

   }

    /*******************************************
     * public interface Comparable
     *******************************************/

    /**
     * @param c an <code>IString</code> value.
     * @return an <code>int</code> value.
     * @exception ClassCastException if the specified object's type prevents it
     *            from being compared to this Object.
     */
    public int compareTo(Comparable c) {
        return compareTo((Object)c);
    }

    public int compareTo(Object c) {
        // Non-IString arguments throw ClassCastException. Ordering uses the default locale's
        // Collator, not this object's source locale, comparing base, then sort, then alternate
        // strings; e.g. equal base strings fall through to the sort strings.
        IString that = (IString)c;
        int cmp = Collator.getInstance().compare(
                        this.baseString,
                        that.baseString );

        if (cmp == 0) {
            cmp = Collator.getInstance().compare(
                            this.sortString,
                            that.sortString );

            if (cmp == 0) {
                cmp = Collator.getInstance().compare(
                                this.altString,
                                that.altString );
            }
        }
        return cmp;
    }

    //***************************************
    //*                                     *
    //* NEEDS WORK                          *
    //*                                     *
    //***************************************

    /**
     * @param loc_s a <code>String</code> value.
     */
    private static Locale makeLocale(String loc_s) {
    Locale 	loc = null;
    String 	underscore = new String("_");

    try
    {
   String 	language = null;
   String 	country  = null;
   String 	variant  = null;

    int 	i = -1;

	// parse the locale specification
	// detect multiple underscores
        // defaults are locale default
	i = loc_s.indexOf(underscore);

	// Without an underscore, the default locale is returned.
	if (i >= 0)   {
	  // parse the buffer
	  // we have cc_cc(_vv) at least
	  language = new String(loc_s.substring(0,2));
	  country  = new String(loc_s.substring(++i,5));
	    i = loc_s.indexOf(underscore,i);
	  if (i > 0) {
	   variant  = new String(loc_s.substring(i++,2));
	   loc = new Locale(language, country,variant);
	   }
	 else loc = new Locale(language, country);
	 }
      else loc = Locale.getDefault();
      }
    catch (Exception e) {
      UFExceptionHandler.GeneralExceptionHandler(e, true, "IString()makeLocale() caught: " + e);
      }
    finally {
      return loc;
      }

    }
}
