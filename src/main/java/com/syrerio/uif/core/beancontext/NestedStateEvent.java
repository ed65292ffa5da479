package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

/**
 * Reports a batch of children changing together. The source is the context itself, not a child.
 */
public class NestedStateEvent extends ChildStateEvent {

private static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

public NestedStateEvent (Object source) {
    super(source);
}

private Object[] ivChildren = null;

public static NestedStateEvent childrenAdded(BeanContext source, Object[] newChildren) {
    NestedStateEvent event = new NestedStateEvent(source);
    // The array is stored as passed, without a copy, so later changes to it show through
    // getChildren.
    event.ivChildren = newChildren;
    event.setBeanContext(source);
    event.setTypeName(BeanContext.ADDED);

    return event;
}

public static NestedStateEvent childrenRemoved(BeanContext source, Object[] oldChildren) {
    NestedStateEvent event = new NestedStateEvent(source);
    event.ivChildren = oldChildren;
    event.setBeanContext(source);
    event.setTypeName(BeanContext.REMOVED);

    return event;
}

public static NestedStateEvent childrenSelected(  BeanContext source, Object[] newChildren   ) {
    NestedStateEvent event = new NestedStateEvent( source );
        event.ivChildren = newChildren;
    event.setBeanContext( source );
    event.setTypeName( SelectableBeanContext.SELECTED );

    return event;
}

public static NestedStateEvent childrenDeselected( BeanContext source, Object[] oldChildren ) {
    NestedStateEvent event = new NestedStateEvent( source );
        event.ivChildren = oldChildren;
    event.setBeanContext( source );
    event.setTypeName( SelectableBeanContext.DESELECTED );

    return event;
}

public Object[] getChildren(){
    return ivChildren;
}

/**
 * We lie here and return false.  We do this because we know that this
 * event's bean context is not an actual child of anything and that
 * we always want to deliver nested state events on any parent.  So we
 * spoof the child/event matching process on the receiving end by saying
 * that it is not a child.
 */
public boolean isChild(Object node) {
    return false;
}

/**
 * Propagation is turned off for nested events. The ID is never stored, getPropagationID always
 * returns null, and isPropagated always returns false.
 */
public void setPropagationID(BeanContext object){
}

public BeanContext getPropagationID() {
    return null;
}

public boolean isPropagated() {
    return false;
}

/**
 * The listener must be a NestedStateListener. No ChildVetoException is caught, because
 * nestedStateChanged does not declare one, so nested events cannot be vetoed.
 */
public void deliver(UFEventListener listener) {
    ((NestedStateListener)listener).nestedStateChanged(this);
}
}
