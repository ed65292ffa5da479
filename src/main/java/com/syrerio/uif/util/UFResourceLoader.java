package com.syrerio.uif.util;

import com.syrerio.uif.controls.UFFrame;

import java.awt.Font;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This class contains methods used to load translated language
 * resources into the UIF gui classes.
 */

public class UFResourceLoader
{
  private static final String COPYRIGHT =
    "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
    "(C)Copyright Example Corp 1997,1998,1999\n" +
    "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Example Corp";

  /**
   * Within this class this field is read only by getLocale; the getBundle overloads use
   * defaultLanguage instead.
   */
  private static Locale defaultLocale =
    Locale.getDefault();

  /**
   * This is initialized from the JVM default locale at class load. Every getBundle overload
   * without a locale argument uses this value, and because it is static a change affects all later
   * lookups.
   */
  private static Locale defaultLanguage =
    Locale.getDefault();

  /**
   * This character is appended once per pad position through string concatenation.
   */
  private static Character ivInternationalPadChar =
    new Character( 'X' );

  /**
   * This is a global switch read on every getString lookup. It is off by default, so strings are
   * returned unpadded.
   */
  private static boolean ivPadding = false;

  /*****************************************************/
  /*** Methods                                       ***/
  /*****************************************************/

  /**
   * Defines the default locale for translated language resources.
   * (set once and forget code)
   */
  public static void setLocale( Locale locale )
  {
    defaultLocale = locale;
  }

  /**
   * Returns the default locale for translated language resources.
   * (set once and forget code)
   */
  public static Locale getLocale()
  {
    return  defaultLocale ;
  }

  /**
   * Defines the default language for translated language resources.
   * (set once and forget code)
   */
  public static void setLanguage( Locale language )
  {
    defaultLanguage = language;
  }

  /**
   * Returns the default language for translated language resources.
   * (set once and forget code)
   */
  public static Locale getLanguage()
  {
    return  defaultLanguage ;
  }

  /**
   *  This call saves setting another locale.
   */
  public static final ListResourceBundle getBundle(
                                     String baseName )
    {
      // A null window means any error dialog gets a newly allocated UFFrame as its parent.
      return getBundle( null     ,
                        baseName ,
                        defaultLanguage );
    }

  /**
   *  This call saves setting another locale.
   */
  public static final ListResourceBundle
                        getBundle( Window window ,
                                   String baseName )
    {
      return getBundle( window   ,
                        baseName ,
                        defaultLanguage );
    }

  /**
   *  This call overrides defaultLanguage that was set
   *  in UFResourceLoader.setLanguage().
   *
   *  @see #setLanguage
   */
  public static final ListResourceBundle
                        getBundle( String baseName  ,
                                   Locale locale )
    {
      return getBundle( null     ,
                        baseName ,
                        locale );
    }

  /**
   *  This call overrides defaultLanguage that was set
   *  in UFResourceLoader.setLanguage().
   *
   *  @see #setLanguage
   */
  public static final ListResourceBundle
                        getBundle( Window window   ,
                                   String baseName ,
                                   Locale locale   )
    {
      ListResourceBundle  bundle = null;

      try
      {

        // compose and load the resource bundle file
        bundle = ( ListResourceBundle )
                 ResourceBundle.getBundle( baseName ,
                                           locale );
      }
      catch( MissingResourceException mre )
      {
        doException( window ,
                     "An error occurred while loading" +
                     "\ntranslated language resources" +
                     "\nfrom ResourceBundle:  "        +
                     baseName                           +
                     "."                                ,
                     mre                                );
      }
      catch( Exception e )
      {
        UFExceptionHandler.GeneralExceptionHandler( e     ,
             true  ,
             "UFResourceLoader::getBundle( ) caught: " + e );
      }
      // The result is null after any failure, once the error has been reported, so callers must
      // check for null.
      return  bundle ;
    }

  /**
   * This call will return a String object and allow control
   * of the two exceptions that can be generated.
   */
  public static final String getString( ResourceBundle bundle ,
                                        String key )
    {
      // Starting with the key means that any failure escaping the delegate call returns the key
      // itself as the text.
      String  result = key;

      try
      {
        // The three-argument overload already catches both exception kinds, so these handlers
        // mainly see exceptions thrown while that overload shows its dialog. The outer catch keeps
        // a failing handler from reaching the caller.
        try
        {
          result = getString( null ,
                              bundle ,
                              key );
        }
        catch( MissingResourceException mre )
        {
          UFExceptionHandler.GeneralExceptionHandler( mre         ,
               true        ,
               "An error occurred while loading" +
               "\ntranslated language resources" +
               "\nfrom ResourceBundle:  "        +
               key                                +
               "."                                +
               mre                                );
        }
        catch( Exception e )
        {
          UFExceptionHandler.GeneralExceptionHandler( e          ,
               true       ,
               "UFResourceLoader::getBundle( ) caught: " + e );
        }
      }
      catch( Throwable t )
      {
        // failures of the exception handler itself are ignored
      }
      return  result ;
    }

  /**
   * This call will return an array of String objects and allow 
   * control of the two exceptions that can be generated.
   */
  public static final String[] getStringArray( ResourceBundle bundle ,
                                        String key )
    {
      String[]  result = null;

      try
      {
        try
        {
          // On failure the result stays null. A value that is not a String array raises
          // ClassCastException, which is handled below.
          result = bundle.getStringArray( key );
        }
        catch( MissingResourceException mre )
        {
          UFExceptionHandler.GeneralExceptionHandler( mre         ,
               true        ,
               "An error occurred while loading" +
               "\ntranslated language resources" +
               "\nfrom ResourceBundle:  "        +
               key                                +
               "."                                +
               mre                                );
        }
        catch( Exception e )
        {
          UFExceptionHandler.GeneralExceptionHandler( e          ,
               true       ,
               "UFResourceLoader::getBundle( ) caught: " + e );
        }
      }
      catch( Throwable t )
      {
        // failures of the exception handler itself are ignored
      }
      return  result ;
    }
    
  /**
   * This call will return a String object and allow control
   * of the two exceptions that can be generated plus
   * add the ability to provide an exception message. 
   *
   *  @param  bundle      the resource bundle
   *  @param  key         the hash key ( i18n_key )
   *  @return             the string data associated 
   *                      with the key
   */
  public static final String getString( Window          window ,
                                        ResourceBundle  bundle ,
                                        String          key    )
    {
      String  result = null;

      try
      {
        // A null key shows a dialog and yields "Need String" instead of throwing.
        if( key != null )
        {
          // A null bundle throws NullPointerException here, and the general catch below turns that
          // into returning the key.
          result = bundle.getString( key );

          if( ivPadding )
          {
            // pad result with appropriate number of X's
            // so GUI controls accomodate larger translated strings
            result = padToInternationalLength( result );
          }
        }
        else
        {
          doException( window ,
                       "A null string was passed" +
                       " in as the \"key.\"" +
                       "\nReturning substitute string.",
                       null );
          result = 
            new String( "Need String" );
        }
      }
      catch( MissingResourceException mre )
      {
        int index = 0;

        // The bundle name is the text of toString() before '@', which matches the default
        // Object.toString() form "ClassName@hash". If the text has no '@', indexOf gives -1 and
        // the substring call throws from inside this catch block, where this method does not catch
        // it.
        index = 
          bundle.toString().indexOf( "@" );

        String  bundleName = 
          bundle.toString().substring( 0 ,
                                       index );
        doException( window ,
                     "An error occurred while loading translated" +
                     " language resources" +
                     "\nwith the following \"key\":" +
                     "\n\n    \""           +
                     key                        +
                     "\"\n"                     +
                     "    from ResourceBundle:  " +
                     bundleName                 +
                     "\n\nReturning \""          +
                     key                        +
                     "\" as a substitute string.",
                     mre );
        result = 
          key;
      }
      catch( Exception e )
      {
        UFExceptionHandler.GeneralExceptionHandler( e         ,
             true  ,
             "UFResourceLoader::getString( 3 parms ) caught: " + e );
        result = key;
      }
      return result;
    }

  /**
   * This method prepares a translated string from the
   * external tables by substituting the passed in
   * objects for its MessageFormat placeholders
   * and returning the result.
   *
   * @param  bundle      the resource bundle
   * @param  key         the hash key ( i18n_key )
   * @param  args        the data objects (substitution values)
   *                     to be substituted in place of the placeholders.
   * @return             the string data associated
   *                     with the key and passed in data objects,
   *                     or null if no objects were passed in.
   */
  public static String getString( Window          window ,
                                  ResourceBundle  bundle ,
                                  String          key    ,
                                  Object[ ]       args   )
  {
    String  result = null;

    // Only substitute if there is at least one Object in the Array
    if ( args != null  &&  args.length > 0 )
    {
      try
      {
        result = bundle.getString( key );
        // Formatting happens before padding, so the pad length follows the substituted text rather
        // than the pattern. For example, "{0} files" with 3 becomes "3 files" (7 characters) and
        // gets 9 pad characters. MessageFormat pattern rules apply to the translated text, so a
        // single quote starts a quoted section.
        result = MessageFormat.format( result ,  args );

        if( ivPadding )
        {
          // pad result with appropriate number of X's
          // so GUI controls accomodate larger translated strings
          result = padToInternationalLength( result );
        }
      }
      catch( MissingResourceException mre )
      {
        int index = 0;

        index = 
          bundle.toString().indexOf( "@" );

        String  bundleName = 
          bundle.toString().substring( 0 ,
                                       index );
        doException( window ,
                     "An error occurred while loading translated"+
                     " language resources" +
                     "\nwith the following \"key\":" +
                     "\n\n     \""           +
                     key                        +
                     "\"\n"                     +
                     "     from ResourceBundle:  " +
                     bundleName                 +
                     "\n\nReturning \""          +
                     key                        +
                     "\" as a substitute string.",
                     mre );
        result = 
          key;
      }
      catch( Exception e )
      {
        UFExceptionHandler.GeneralExceptionHandler( e         ,
             true  ,
             "UFResourceLoader::getString( 4 parms ) caught: " + e );

        result = 
          key;

      }

    }

    return result;
  }

  /**
   * This call will return a IString object and allow
   * control of the two exceptions that can be generated.
   *
   *  @param  bundle      the resource bundle
   *  @param  key         the hash key ( i18n_key )
   *  @return             the IString data associated
   *                      with the key
   */
  public static final IString getIString( ResourceBundle  bundle ,
                                          String          key    )
  {
    IString result = null;

    try
    {
      // A missing key, or a value that is not an IString, is reported through the general handler
      // and null is returned. No dialog is shown.
      result = (IString)bundle.getObject( key );
    }
    catch( Exception e )
    {
      UFExceptionHandler.GeneralExceptionHandler( e          ,
           true       ,
           "UFResourceLoader::getIString() caught: " + e  );
    }

    return  result ;
  }

  /**
   * This call will return an array of IString objects and allow 
   * control of the two exceptions that can be generated.
   *
   *  @param  bundle      the resource bundle
   *  @param  key         the hash key ( i18n_key )
   *  @return             the IString data associated
   *                      with the key
   */
  public static final IString[] getIStringArray(
                                    ResourceBundle bundle,
                                    String key )
    throws MissingResourceException
  {
    IString[] result = null;

    try
    {
      // Although MissingResourceException is declared, every Exception is caught here, so callers
      // get null instead of an exception.
      result = (IString[])bundle.getObject( key );
    }
    catch( Exception e )
    {
      UFExceptionHandler.GeneralExceptionHandler( e          ,
           true       ,
           "UFResourceLoader::getIString() caught: " + e  );
    }

    return  result ;
  }

  /**
   * This call will return a IString object and allow control
   * of the two exceptions that can be generated plus
   * add the ability to provide an exception message.
   *
   *  @param  bundle      the resource bundle
   *  @param  key         the hash key ( i18n_key )
   *  @return             the IString data associated
   *                      with the key
   */
  public static final IString getIString( Window          window ,
                                          ResourceBundle  bundle ,
                                          String          key    )
  {
    IString result = null;

    try
    {
      if( key != null )
      {
        // A value of another type raises ClassCastException, which is caught below, and the key is
        // wrapped as the result.
        result = (IString)bundle.getObject( key );
      }
      else
      {
        doException( window ,
                     "A null string was passed" +
                     " in as the \"key.\"" +
                     "\nReturning substitute string.",
                     null );
        result =
          new IString( "Need String" );
      }
    }
    catch( MissingResourceException mre )
    {
      int index = 0;

      index =
        bundle.toString().indexOf( "@" );

      String  bundleName =
        bundle.toString().substring( 0 ,
                                     index );
      doException( window ,
                   "An error occurred while loading translated" +
                   " language resources" +
                   "\nwith the following \"key\":" +
                   "\n\n    \""           +
                   key                        +
                   "\"\n"                     +
                   "    from ResourceBundle:  " +
                   bundleName                 +
                   "\n\nReturning \""          +
                   key                        +
                   "\" as a substitute string.",
                   mre );
      result =
        new IString( key );
    }
    catch( Exception e )
    {
      UFExceptionHandler.GeneralExceptionHandler( e         ,
           true  ,
           "UFResourceLoader::getString( 3 parms ) caught: " + e );

      result = new IString( key );
    }
    return result;
  }

  /**
   * Returns the IString associated with the key when at
   * least one substitution object is passed in; the
   * objects themselves are not applied to the IString.
   *
   * @param  bundle      the resource bundle
   * @param  key         the hash key ( i18n_key )
   * @param  args        the data objects (substitution values)
   * @return             the IString data associated
   *                     with the key, or null if no
   *                     objects were passed in.
   */
  public static IString getIString( Window          window ,
                                    ResourceBundle  bundle ,
                                    String          key    ,
                                    Object[ ]       args   )
  {
    IString  result = null;

    // Only look up if there is at least one Object in the Array
    if ( args != null  &&  args.length > 0 )
    {
      try
      {
        result = (IString)bundle.getObject( key );
      }
      catch( MissingResourceException mre )
      {
        int index = 0;

        index =
          bundle.toString().indexOf( "@" );

        String  bundleName =
          bundle.toString().substring( 0 ,
                                       index );
        doException( window ,
                     "An error occurred while loading translated"+
                     " language resources" +
                     "\nwith the following \"key\":" +
                     "\n\n     \""           +
                     key                        +
                     "\"\n"                     +
                     "     from ResourceBundle:  " +
                     bundleName                 +
                     "\n\nReturning \""          +
                     key                        +
                     "\" as a substitute string.",
                     mre );
        result =
          new IString( key );
      }
      catch( Exception e )
      {
        UFExceptionHandler.GeneralExceptionHandler( e         ,
             true  ,
             "UFResourceLoader::getString( 4 parms ) caught: " + e );

        result =
          new IString( key );

      }

    }

    return result;
  }

  /**
   *  Shows an error dialog for resource loading problems.
   *  @see UFExceptionHandler
   *
   *  @param  window       the parent frame of the
   *                       dialog. If null, a new
   *                       UFFrame() is allocated.
   *
   *  @param  message      any message string to display in
   *                       dialog.
   *
   *  @param  e            the actual exception to report
   *                       on and dump the stack trace. If
   *                       this value is null - don't display
   *                       stack trace.
   *  @see UFFrame
   */
  private static void doException( Window     window  ,
                                   String     message ,
                                   Exception  e       )
  {
    String[ ]  options =
                 { "Cancel" };

    JTextArea  jTextArea =
                 new JTextArea( message + "\n" );

    JScrollPane jScrollPane =
                  new JScrollPane( jTextArea );

    jScrollPane.setBorder(
                  new TitledBorder(
                    new EmptyBorder( 1 , 1 , 1 , 1 ) ,
                    "Error Message:"                  ,
                    TitledBorder.LEFT                 ,
                    TitledBorder.TOP                  ,
                    new Font( "Courier" ,
                               Font.BOLD ,
                               16        ) )          );
    // Element 0 is always the message pane. Element 1, the stack trace pane, exists only when an
    // exception was passed.
    Object[ ]  msgButtonArray ;

    // conditionally dump stack trace depending on
    // whether we were passed an exception object or not to display
    if( e != null )
    {
      msgButtonArray =
        new Object[ 2 ];

      ByteArrayOutputStream  baos =
                               new ByteArrayOutputStream( );

      PrintWriter  pw =
                     new PrintWriter( baos );

      e.printStackTrace( pw );

      // The PrintWriter buffers its output, so closing it flushes the trace into baos. Reading
      // baos before this could give an incomplete or empty trace.
      pw.close( );

      String  sTrace = baos.toString( );

      JTextArea  traceJTextArea =
                   new JTextArea( sTrace );

      JScrollPane  traceJScrollPane =
                     new JScrollPane( traceJTextArea );

      traceJScrollPane.setBorder(
                     new TitledBorder(
                       new EmptyBorder( 1 , 1 , 1 , 1 ) ,
                       "Stack Trace:"                    ,
                       TitledBorder.LEFT                 ,
                       TitledBorder.TOP                  ,
                       new Font( "Courier" ,
                                  Font.BOLD ,
                                  16        ) )          );
      msgButtonArray[ 1 ] =
        traceJScrollPane;
    }
    else
    {
      msgButtonArray =
        new Object[ 1 ];
    }
    msgButtonArray[ 0 ] =
      jScrollPane;

    // Each call without a parent allocates a new UFFrame to own the dialog.
    if( window == null )
    {
      window =
      new UFFrame( );
    }

    // The option dialog is modal and blocks the calling thread until the user presses its only
    // button, "Cancel".
    JOptionPane.showOptionDialog(
                         window              ,
                         msgButtonArray      ,
                         "Error"             ,
                         JOptionPane.DEFAULT_OPTION ,
                         JOptionPane.ERROR_MESSAGE ,
                         new ImageIcon(
                               UFImageLoader.getImage(
                                     "/dat/com/syrerio/uif/Bitmaps/error.gif"  ,
                                      true ) ) ,
                         options             ,
                         options[ 0 ]         );
  }
  /**
   * This method sets the pad character (default is "X").
   *      UFResourceLoader.setInternationalPadCharacter('Z');
   *
   * @param padChar
   */
  public static void setInternationalPadCharacter(
    Character padChar)
  {
    // The new character takes effect on the next padded lookup. Strings already returned keep
    // their old padding.
    UFResourceLoader.ivInternationalPadChar = padChar;
  }

  /**
   * This method is called to see whether padding may occur.
   *
   * @return ivPadding
   */
  public static boolean isInternationalPadding() {
    return ivPadding;
  }

  /**
   * This method is used to turn padding on or off. Default is "false".
   * UFResourceLoader.setInternationalPadding(true);
   *
   * @param padding
   */
  public static void setInternationalPadding(boolean padding)
  {
    UFResourceLoader.ivPadding = padding;
  }

  /**
   * Private method that adds a number of "pad characters" to
   * the end of the translated string so GUI controls
   * accomodate the potentially longer translated strings.
   *
   *  @param  s           string to pad
   *  @return             translated string padded
   *                      with "Pad Characters"
   */
  private static String padToInternationalLength( String s )
  {
    String  internationalString = "";
    int     internationalPadLength = 0;

    int     inLength = s.length();

    // Logic for determining proper padding length
    // follows a percentage scale based on the string length.

    if( inLength < 11 )
      internationalPadLength =
                 (int) ( (double) inLength * ( ( 200.0 - (double) inLength * 10.0 ) / 100.0 ) );
    else if( inLength < 21 )
      internationalPadLength =
                 (int) ( (double) inLength * (  ( 100.0 - ( (double) inLength - 10.0 ) * 2.0 ) / 100.0 ) );
    else if( inLength < 31 )
      internationalPadLength =
                 (int) ( (double) inLength * ( ( 80.0 - ( (double) inLength - 20.0 ) * 2.0 ) / 100.0 ) );
    else if( inLength < 51 )
      internationalPadLength =
                 (int) ( (double) inLength * ( ( 60.0 - ( (double) inLength - 30.0 ) ) / 100.0 ) );
    else if( inLength < 71 )
      internationalPadLength =
                 (int) ( (double) inLength * ( ( 40.0 - ( (double) inLength - 50.0 ) / 2.0 ) / 100.0 ) );
    else if( inLength > 70 )
      internationalPadLength =
                 (int) ( (double) inLength * 0.3 );

    // general padding routine to pad string out to proper length
    // fills with "pad characters"
    for( int i = 0 ;
         i < internationalPadLength ;
         i++                         )
    {
      internationalString =
        internationalString +
        ivInternationalPadChar;
    }

    return  s + internationalString ;
  }

}
