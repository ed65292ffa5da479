/*
 * Turns class names into bean instances and optionally hands them to a BeanContext. loadBeans
 * sends each non-null name through instantiateBean, collects the beans, copies them into an array
 * and passes the whole array to the context's addChildren in one call; loadBean does the same for
 * a single name. The context comes from the constructor or setContext and may be null, in which
 * case beans are created and returned but added nowhere. Each method records entry, exit and
 * elapsed-time trace entries through the trace bean loaded when the loader is built.
 */
package com.syrerio.uif.core;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.beans.Beans;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The UFBeanLoader is a class that loads beans into a BeanContext.
 */
public class UFBeanLoader
{
  private static final String COPYRIGHT =  "Licensed Materials-" +
"Property of Acme, 5697-B83\n\n" +
"(C)Copyright Acme Inc 1997,1998,1999\n" +
"(C)Copyright Globex Group, an Acme company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"	Use, duplication, or disclosure restricted\n" +
"	by GSA ADP Schedule Contract with Acme Inc";
  
  private int myComponent = UIFTraceLoader.COMP_UIF;
  /**
   * Field initializers run before any constructor body, so this trace bean is ready for the first
   * traceRecord call in each constructor.
   */
  private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();
  
  /**
   * Constructor
   */
  public UFBeanLoader()
    {
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFBeanLoader");

      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFBeanLoader");
      // The elapsed figure is the difference of the two traceRecord results; with 1000 at entry
      // and 1012 at exit the record reads "was: 12 milliseconds".
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for constructor UFBeanLoader was: " + (exitTime - entryTime) +
               " milliseconds");
    }

  /**
   * Constructor
   * @param context BeanContext that the UFBeanLoader is to load
   * the beans inside of.
   */
  public UFBeanLoader(BeanContext context)
    {
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFBeanLoader");
        // A null context is accepted; loadBeans and loadBean then skip the addChildren step.
        this.ivContext = context; 
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFBeanLoader");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for constructor UFBeanLoader was: " + (exitTime - entryTime) +
               " milliseconds");
    }

  /**
   * Get the BeanContext that the UFBeanLoader is loading beans into
   * @return BeanContext
   */
  public BeanContext getContext()
    { return ivContext; }

  /**
   * Set the BeanContext that the UFBeanLoader is loading beans into
   * @param context the BeanContext to load beans into
   */
  public void setContext(BeanContext context)
    { this.ivContext = context; }
  
  /**
   * Add a list of beans to the bean context.
   * @exception UFLoaderException Thrown by a loader if it is unable to load
   * a module.
   */
    public Object[] loadBeans( Vector beanNames )
    throws UFLoaderException, ChildVetoException, Exception
    {
      // The entry record includes the batch size, or 0 when the vector is null, so a null vector
      // is traced before it is handled below.
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFBeanLoader::loadBeans( ) [" +
			  (beanNames != null ? beanNames.size() : 0) + " beans to load]");
        Object beanArray[] = null;

        try {
            if ( beanNames != null ) {
                Vector beans = new Vector();
                String beanName = null;
                Object bean = null;
                int beanIndex = 0;
                for( Enumeration en  = beanNames.elements(); en.hasMoreElements() ; ) {
                    // Each element must be a String; any other element type throws
                    // ClassCastException here, which the generic catch below reports and rethrows.
                    beanName = (String) en.nextElement();
                    if ( beanName != null ) {
                        // A name that cannot be loaded makes instantiateBean throw, which aborts
                        // the whole batch: no bean from this call reaches the context, even ones
                        // already created.
                        bean = instantiateBean( beanName );
                        if ( bean != null ) {
                            beans.addElement( bean );
                        }
                    }
                }

                // Take the vector stuff out of it
                beanArray = new Object[ beans.size() ];
                // Copies in enumeration order, so the array keeps the order of the names that
                // produced beans.
                beanIndex = 0;
                for( Enumeration en  = beans.elements(); en.hasMoreElements() ; ) {
                    beanArray[ beanIndex++ ] = en.nextElement();
                }

                // All beans are added with a single addChildren call, so the context sees the
                // batch together rather than bean by bean.
                if ( ivContext != null )
                    ivContext.addChildren( beanArray );
            }
            else {
		// A null vector yields an empty array rather than null, so callers can iterate the result
		// without a null check.
		System.out.println("No beans to load.");
		beanArray = new Object[0];
	    }
        }
        catch( UFLoaderException e ) {
            // Loader and veto exceptions pass through unchanged so callers can tell them apart
            // from other failures.
            throw e;
        }
        catch( ChildVetoException e ) {
            throw e;
        }
        catch( Exception e ) {
            // Any other exception is reported through the general handler and then rethrown to the
            // caller.
            UFExceptionHandler.GeneralExceptionHandler(e,
                                       true,
                    "UFBeanLoader::loadBeans( ) caught: " + e);
            throw e; 
        }
      // On any exception the method leaves before reaching the exit and elapsed trace records.
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFBeanLoader::loadBeans( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFBeanLoader::loadBeans( ) was: " + (exitTime - entryTime) +
               " milliseconds");
        return beanArray;
    }
  
    /**
     * Instantiate a single bean and add it to the bean context.
     * @param beanName Class name of the bean.
     * @return The bean, or null if none was loaded.
     */
    public Object loadBean( String beanName ) throws UFLoaderException, ChildVetoException
    {
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFBeanLoader::loadBean( )" );
        Object bean = null;

        try {
            // A null name skips all work and the method returns null.
            if ( beanName != null ) {
                
                bean = instantiateBean( beanName );
                // Adding happens only when both a context and a bean exist; otherwise the bean is
                // just returned.
                if (( ivContext != null ) && ( bean != null )) {
                    // addChildren takes an array, so the single bean is wrapped in a one-element
                    // array.
                    Object beanArray[] = new Object[1];
                    beanArray[  0 ] = bean;
                    ivContext.addChildren( beanArray );
                }
            }
        }
        catch( UFLoaderException e ) {
            throw e;
        }
        catch( ChildVetoException e ) {
            throw e;
        }
        catch( Exception e ) {
            // Unlike loadBeans, other exceptions are reported and swallowed here. bean keeps
            // whatever instantiateBean had already returned.
            UFExceptionHandler.GeneralExceptionHandler(e,
                                       true,
                "UFBeanLoader::loadBeans( ) caught: " + e);
        }
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFBeanLoader::loadBean( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFBeanLoader::loadBean( ) was: " + (exitTime - entryTime) +
               " milliseconds");
        return bean;
    }

    /**
     * Instantiate a bean, and return it.
     * @exception UFLoaderException Thrown by a loader if it is unable to load
     * a module.
     * @param className Name of bean.
     * @return Instantiated bean.
     */
    private Object  instantiateBean(String className) throws UFLoaderException, ChildVetoException
    {
      long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFBeanLoader::instantiateBean( " + className +
			  " )");		
	Class cl;
	Object bean = null;

	// With a null class name nothing is loaded and null is returned without an exception.
	try
	{
	    if (className != null)
	      { cl= Class.forName(className);
		// Beans.instantiate uses the class's own loader and builds the bean either from a
		// serialized form or through its public no-argument constructor.
		bean = Beans.instantiate(cl.getClassLoader(), className);
      }
	}
	catch (Exception e)
	{
	    UFExceptionHandler.GeneralExceptionHandler(e,
                                       true,
                    "UFBeanLoader::instantiateBean( ) caught: " + e);
	    // Every failure becomes a UFLoaderException naming the class, e.g. Could not load "a.B" --
	    // (instantiateBean( ) failed), and the original exception is only reported, not chained.
	    throw new UFLoaderException("Could not load "+"\""+className+"\" -- (instantiateBean( ) failed)");
	}
	
   
      long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFBeanLoader::instantiateBean( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFBeanLoader::instantiateBean( ) was: " + (exitTime - entryTime) +
               " milliseconds");
	return bean;
    }

    private Vector  ivLoadedModules = new Vector();
    /**
     * Target of every addChildren call; null means beans are only created and returned.
     */
    private BeanContext ivContext;
}
