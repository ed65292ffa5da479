package com.syrerio.uif.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

/**
 * Supports methods for caching and loading images into Toolkit
 */
public class
	UFImageLoader
{
	private static final String COPYRIGHT =
	"Licensed Materials-Property of IBM, 5697-B83\n\n" +
	"(C)Copyright IBM Corp 1997,1998,1999\n" +
	"(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with IBM Corp";
	
	/**
	 * Images are cached for the life of the class, keyed by URL protocol, host and file. The cache
	 * is never cleared.
	 */
	private static Hashtable ivImageHash = new Hashtable( );

	/** 
	 * Get the image resource from the class path.
     * @param name is the filename.
     * @return A handle to the image.
     */
	public static Image
		getImage( String name )
	{
		return getImage( name, false );
	}
	/** 
	 * Get the image resource from the class path.
     * @param name is the filename.
     * @param useDefaultImage return a default bitmap if the resource could not be located.
     * @return A handle to the image.
     */
	public static Image
		getImage( String name, boolean useDefaultImage )
	{
		Image result = null;
		URL icon = null;
		try
		{
			// getResource resolves a name relative to this package unless it starts with "/".
			icon = UFImageLoader.class.getResource(name);
			if ( icon != null )
			{
				// cache key built from protocol, host and file of the URL
                String iconSig = icon.getProtocol( ) + icon.getHost( ) + icon.getFile( );

				result = (Image)ivImageHash.get( iconSig );
				
				if ( result == null )
				{
					// Toolkit loads the image data lazily, so the Image returned may not be fully
					// loaded yet.
					result = Toolkit.getDefaultToolkit( ).getImage( icon );
					ivImageHash.put( iconSig, result );
				}
			}
			else
			{
				if ( useDefaultImage )
					result = getImage( "/dat/com/syrerio/uif/Bitmaps/question.gif" );
				else
					System.err.println( "Couldn't locate resource: " + name );
			}
		}
		catch( Exception e )
		{
			// Any Exception is logged and null is returned.
			UFExceptionHandler.GeneralExceptionHandler(
				e, true, "UFImageLoader::getImage( ) caught: " + e
			);
		}
		return result;
	}

}
