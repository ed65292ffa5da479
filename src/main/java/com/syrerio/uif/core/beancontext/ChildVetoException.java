/*
 * Checked exception that addChildren, removeChildren, selectChildren or deselectChildren may throw
 * to refuse a change; its message is the only data it carries.
 */
package com.syrerio.uif.core.beancontext;

public class ChildVetoException extends Exception {

private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

public ChildVetoException(String str) {
    super(str);
}
}
