/*
 * Reports a caught exception on System.err, printing the caller's message first when given and
 * then the stack trace when asked. Either part can be left out.
 */
package com.syrerio.uif.util;

public class
	UFExceptionHandler
{
	private static final String COPYRIGHT =
	"Licensed Materials-Property of IBM, 5697-B83\n\n" +
	"(C)Copyright IBM Corp 1997,1998,1999\n" +
	"(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with IBM Corp";
	
	public static void
		GeneralExceptionHandler(
			Exception e,
			boolean dumpStackTrace,
			String childMessage )
	{
		// A null message prints nothing, so the caller can ask for the stack trace alone.
		if (childMessage != null)
			System.err.println(childMessage);
		if (dumpStackTrace )
			e.printStackTrace( System.err );
	}
}
