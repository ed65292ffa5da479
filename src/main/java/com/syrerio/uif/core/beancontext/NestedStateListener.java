package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

/**
 * Listener for NestedStateEvents of a BeanContext.
 */
public interface NestedStateListener extends UFEventListener
{
    public void nestedStateChanged(NestedStateEvent e);
}
