package com.syrerio.uif.core.beancontext;

/**
 * A bean that lives in a BeanContext. The context tells it through ChildStateEvents when it is
 * added or removed.
 */
public interface BeanContextChild extends ChildStateListener
{
    /**
     * @return the context this child belongs to, or null.
     */
    public BeanContext getBeanContext();
}
