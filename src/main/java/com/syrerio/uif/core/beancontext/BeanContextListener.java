package com.syrerio.uif.core.beancontext;

/**
 * Listener for the membership changes of a BeanContext, told as ChildStateEvents.
 */
public interface BeanContextListener extends ChildStateListener
{
}
