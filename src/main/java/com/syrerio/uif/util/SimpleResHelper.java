/*
 * Looks up localized strings in a resource bundle whose name each subclass supplies. The bundle is
 * loaded once per helper and shared through a static cache keyed by bundle name, so helpers with
 * the same name share one bundle. A missing key is rethrown as an exception that also names the
 * bundle. Errors from argument formatting have the bundle and key added to their message.
 */
package com.syrerio.uif.util;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class
	SimpleResHelper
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
	* A central place to cache resource bundles.
	*/
	protected static final Hashtable bundleCache_ = new Hashtable( );
	
	// Supply the bundle name
	public abstract String getBundleName( ) ;
	
	public String
		getString( String name )
	{
		try
		{
			return getResourceBundle( ).getString( name );
		}
		catch ( MissingResourceException me )
		{
			// The wrapper keeps the key and class name of the original exception and adds this
			// helper, so toString can name the bundle.
			throw new ExtendedMissingResourceException( this, me );
		}
	}
	public String
		getString( String name, Object args[] )
	{
		try
		{
			// Resolves the key first, so a missing key still surfaces as
			// ExtendedMissingResourceException rather than IllegalArgumentException.
			return MessageFormat.format(
				getString( name ), args
			);
		}
		catch ( IllegalArgumentException ie )
		{
			throw new IllegalArgumentException(
				ie.getMessage( ) + ", " +
				getBundleName( ) + "::" + name
			);
		}
	}
	
	private ResourceBundle res_;
	synchronized public ResourceBundle
		getResourceBundle( )
	{
		// Checked under this helper's lock first, so later calls skip the shared cache lock.
		if ( res_ == null )
		{
			synchronized ( bundleCache_ )
			{
				res_ = (ResourceBundle)bundleCache_.get( getBundleName( ) );
				
				// Only the first helper to ask for a bundle name loads it; later helpers reuse the
				// cached instance.
				if ( res_ == null )
				{
					res_ = ResourceBundle.getBundle( getBundleName( ) );
					bundleCache_.put( getBundleName( ), res_ );
				}
			}
		}
		return res_;
	}
	
	static class ExtendedMissingResourceException
		extends MissingResourceException
	{
		private SimpleResHelper owner;
		public
			ExtendedMissingResourceException(
				SimpleResHelper owner, MissingResourceException me
			)
		{
			super(
				me.getLocalizedMessage( ),
				me.getClassName( ),
				me.getKey( )
			);
			this.owner = owner;
		}
		public String
			toString( )
		{
			// Key and bundle name are appended only when the exception carries a non-empty key.
			if ( !getKey( ).equals( "" ) )
			{
				return
					super.toString( ) + " " +
					getKey( ) + " in " +
					owner.getBundleName( );
			}
			else
			{
				return super.toString( );
			}
		}
	}
}
