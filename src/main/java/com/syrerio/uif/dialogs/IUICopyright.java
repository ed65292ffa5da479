/*
 * Holds one constant: a multi-line notice string, with tab-indented lines, that the dialogs can
 * display or embed.
 */
package com.syrerio.uif.dialogs;

/**
 * The copyright notice of the dialogs.
 */
public interface IUICopyright
{
    public static final String COPYRIGHT =
      "Licensed Materials-Property of Northwind, 5697-B83\n\n" +
      "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
      "(C)Copyright Contoso Labs, a Northwind company 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Northwind Ltd";
}
