/*
 * Static helpers that work on a BeanContext through calls its interface does not declare.
 * Property-change listeners are attached and detached by reflection on the context's runtime
 * class. getInstanceOf reaches a services Aggregate, either the context's own or a child's
 * enclosing context's, and looks up an instance by class name. Reflection failures go to
 * UFExceptionHandler, and an unknown class name is printed to standard error.
 */
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.util.UFExceptionHandler;

import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BeanContextHelper {

public static final String COPYRIGHT =
    "Licensed Materials-Property of Acme, 5697-B83\n\n" +
    "(C)Copyright Acme Inc 1997,1998,1999\n" +
    "(C)Copyright Northwind Labs, an Acme Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Acme Inc";

/**
 * Registers listener through the first public one-argument method named addPropertyChangeListener
 * that getMethods returns. With a null bcc or no such method, nothing is registered and nothing is
 * thrown.
 */
public static void addPropertyChangeListener(BeanContext bcc, PropertyChangeListener listener)
{
    try
    {
        if (bcc != null)
        {
            // get methods from appropriate class.
            Method[] methods       = bcc.getClass().getMethods();

            if (methods != null)
            {
                for (int i=0; i < methods.length ; i++)
                {
                    // The one-argument addPropertyChangeListener; a (String, listener) overload is
                    // passed over.
                    if (methods[i].getName().equals("addPropertyChangeListener")
                        && methods[i].getParameterTypes().length == 1)
                    {
                        Object[] parms = new Object[1];
                        parms[0] = listener;
                        methods[i].invoke(bcc, parms);
                        break;
                    }
                }
            }
        }
    } 
    catch (IllegalAccessException iae)
    {
        UFExceptionHandler.GeneralExceptionHandler( iae, true, 
                "BeanContextHelper::addPropertyChangeListener( ) caught: "+iae );
    }
    catch(InvocationTargetException ite) 
    {
        UFExceptionHandler.GeneralExceptionHandler( ite, true, 
                "BeanContextHelper::addPropertyChangeListener( ) caught: "+ite );
    }

}

/**
 * Takes the listener off bcc again. Does nothing when bcc is null or has no public
 * removePropertyChangeListener(PropertyChangeListener).
 */
public static void removePropertyChangeListener(BeanContext bcc, PropertyChangeListener listener)
{
    try
    {
        // getMethod needs the exact PropertyChangeListener parameter type, whereas the add path
        // matches any one-argument overload by name alone.
        if (bcc != null)
            bcc.getClass().getMethod("removePropertyChangeListener", PropertyChangeListener.class)
                .invoke(bcc, listener);
    }
    catch (NoSuchMethodException nsme)
    {
        // a context without the method keeps its listeners
    }
    catch (IllegalAccessException | InvocationTargetException e)
    {
        UFExceptionHandler.GeneralExceptionHandler( e, true,
                "BeanContextHelper::removePropertyChangeListener( ) caught: "+e );
    }
}

/**
 * Returns null when bcc is neither kind of context object, when no enclosing context or services
 * exist, or when keyName cannot be loaded. keyName must be a fully qualified name such as
 * java.lang.String.
 */
public static Object getInstanceOf(Object bcc, String keyName)
{
    Object bean = null;

    try
    {
        // Tested first because a BeanContext is also a BeanContextChild, so a context uses its own
        // services rather than its parent's.
        if (bcc instanceof BeanContext)
        {
            Aggregate    ctxservices = ((BeanContext)bcc).contextServices();

            if (ctxservices != null)
                bean = ctxservices.getInstanceOf(Class.forName(keyName));
        }
        else
            if (bcc instanceof BeanContextChild)
            {
                Object context = ((BeanContextChild)bcc).getBeanContext();

                if (context != null)
                {
                    Aggregate    ctxservices = ((BeanContext)context).contextServices();

                    if (ctxservices != null)
                        bean = ctxservices.getInstanceOf(Class.forName(keyName));
                }
            }
    }
    catch (ClassNotFoundException cnfe)
    {
        System.err.println( "BeanContextHelper::getInstanceOf( ) caught " + cnfe );
    }

    return bean;
}
}
