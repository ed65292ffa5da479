/*
 * Extends BeanContext with a selection among its children. Batches of children can be selected or
 * deselected, either step may be vetoed with ChildVetoException, and the current selection can be
 * read or tested.
 */
package com.syrerio.uif.core.beancontext;

public interface SelectableBeanContext extends BeanContext {

public static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

/**
 * Type names for selection events, used alongside ADDED and REMOVED.
 */
public static final String SELECTED   = "Selected";
public static final String DESELECTED = "Deselected";

public void selectChildren(Object[] children) throws ChildVetoException;

public void deselectChildren(Object[] children) throws ChildVetoException;

public Object[] getSelectedChildren();

public boolean isSelectedChild(Object child);

}
