/*
 * Event whose source is the changed child; it also carries the owning context and a type name
 * taken from the BeanContext or SelectableBeanContext constants. The static factories build one
 * event for each kind of change, and deliver hands the event to a ChildStateListener.
 */
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

public class ChildStateEvent extends UFEvent {

private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

public ChildStateEvent(Object source) {
    super(source);
}

/**
 * Set by the factories or by setBeanContext; it stays null when the event is built with the bare
 * constructor.
 */
private BeanContext ivContext  = null;
/**
 * Holds ADDED, REMOVED, SELECTED or DESELECTED when the event is made by a factory; setTypeName
 * can store any string.
 */
private String      ivTypeName = null;

/**
 * The event source is the child, and the owning context is kept separately.
 * NestedStateEvent uses the context as source instead.
 */
public static ChildStateEvent childAdded(BeanContext context, Object child) {
    ChildStateEvent childEvent = new ChildStateEvent(child);
    childEvent.ivContext  = context;
    childEvent.ivTypeName = BeanContext.ADDED;
    return childEvent;
}

public static ChildStateEvent childRemoved(BeanContext context, Object child) {
    ChildStateEvent childEvent = new ChildStateEvent(child);
    childEvent.ivContext  = context;
    childEvent.ivTypeName = BeanContext.REMOVED;
    return childEvent;
}

public static ChildStateEvent childSelected(BeanContext context, Object child) {
    ChildStateEvent childEvent = new ChildStateEvent(child);
    childEvent.ivContext  = context;
    childEvent.ivTypeName = SelectableBeanContext.SELECTED;
    return childEvent;
}

public static ChildStateEvent childDeselected(BeanContext context, Object child) {
    ChildStateEvent childEvent = new ChildStateEvent(child);
    childEvent.ivContext  = context;
    childEvent.ivTypeName = SelectableBeanContext.DESELECTED;
    return childEvent;
}

public BeanContext getBeanContext() {
    return ivContext;
}

public void setBeanContext(BeanContext context) {
    ivContext = context;
}

public void setTypeName(String str) {
    ivTypeName = str;
}

public String getTypeName() {
    return ivTypeName;
}

/**
 * The listener must be a ChildStateListener, or the cast throws ClassCastException. A
 * ChildVetoException thrown by the listener is swallowed here and never reaches the caller of
 * deliver.
 */
public void deliver(UFEventListener listener) {
    try {
        ((ChildStateListener)listener).childStateChanged(this);
    }
    catch (ChildVetoException e) {
        // a vetoed change is ignored
    }
}
}
