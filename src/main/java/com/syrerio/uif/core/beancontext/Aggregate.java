/*
 * Declares a lookup keyed by Class: fetch one instance, enumerate every instance, or test a class.
 * BeanContextHelper.getInstanceOf resolves a class name and calls getInstanceOf on a context's
 * services.
 */
package com.syrerio.uif.core.beancontext;

import java.util.Enumeration;

public interface Aggregate {

public static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

public Object getInstanceOf(Class key);

public Enumeration getAllInstancesOf(Class key);

public boolean isInstanceOf(Class cls);
}
