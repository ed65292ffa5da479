package com.syrerio.uif.core;

/**

 * This exception indicates a PlugIn Loading error 
 */
public class UFLoaderException extends java.lang.Exception {
	private static final String COPYRIGHT =
	   "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	   "(C)Copyright Example Corp 1997,1998,1999\n" +
	   "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
	   "All rights reserved\n\n" +
       "US Government Users Restricted Rights:\n" +
       "\tUse, duplication, or disclosure restricted\n" +
       "\tby GSA ADP Schedule Contract with Example Corp";

/**

 * This default constructor creates a UFLoaderException with no detail message
*/
public UFLoaderException() {

	// getMessage returns null for an exception built this way.
	super();
}



/**

 * This constructor creates a UFLoaderException with the specified detail message
 *
 * @param s the detail message
*/
public UFLoaderException(String s) {
	// The text is kept as the detail message that getMessage returns.
	super(s);
}
}
