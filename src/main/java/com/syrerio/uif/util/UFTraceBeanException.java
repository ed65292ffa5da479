package com.syrerio.uif.util;

/**
 * Thrown by UFTraceBean.registerTraceBean when the name is already registered.
 */
public class UFTraceBeanException extends Exception
{
    public UFTraceBeanException(String message)
    {
        super(message);
    }
}
