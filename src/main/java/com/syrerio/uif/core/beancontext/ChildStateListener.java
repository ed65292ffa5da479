package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener for ChildStateEvents: a child is told that it was added to or removed from a
 * BeanContext, and may veto the change.
 */
public interface ChildStateListener extends UFEventListener
{
    public void childStateChanged(ChildStateEvent e) throws ChildVetoException;
}
