/*
 * Declares a container of child objects. It extends BeanContextChild, so a context can itself sit
 * inside another context. Children are added or removed in batches that may be vetoed with
 * ChildVetoException, and listeners can be registered for child and nested changes.
 * contextServices exposes an Aggregate used for class-keyed lookups.
 */
package com.syrerio.uif.core.beancontext;

import java.io.IOException;

public interface BeanContext extends BeanContextChild {

public static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

/**
 * Type names stamped on ChildStateEvent and NestedStateEvent to tell additions from removals.
 */
public static final String ADDED   = "Added";
public static final String REMOVED = "Removed";

public Object   instantiateChild(String beanName)
    throws IOException, ClassNotFoundException, Exception;

public void     addChildren(Object[] newChildren) throws ChildVetoException;

public void     removeChildren(Object[] oldChildren) throws ChildVetoException;

public Object[] getChildren();

public boolean  isChild(Object child);

public void     addBeanContextListener(BeanContextListener listener);

public void     removeBeanContextListener(BeanContextListener listener);

public void     addNestedStateListener(NestedStateListener listener);

public void     removeNestedStateListener(NestedStateListener listener);

public Aggregate contextServices();
}
