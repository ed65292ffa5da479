package com.syrerio.uif.core;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.util.Hashtable;

/**
 * The UFPlugInComponent class defines the base representation for
 * plug-in components such as UFModel.
 * 
 */
public class UFPlugInComponent extends UFComponent
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
        "(C)Copyright Example Corp 1997,1998,1999\n" +
        "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
        "All rights reserved\n\n" +
        "US Government Users Restricted Rights:\n" +
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Example Corp";

    private static final String CONSOLE_DATA_DIR = ".tmeconsole";


	/**
	 * Default constructor
	 */
	public UFPlugInComponent()
	{
		// The superclass constructor runs before the trace bean is loaded here.
		super();

		long startTime = 0;
		long endTime = 0;

		//load the TraceBean
		uftb = UIFTraceLoader.loadTraceBean();
		myComponent = UIFTraceLoader.COMP_UIF;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_CONSTRUCTOR,
									 "UFPlugInComponent");


	    ivInited = false;
		// The field initializers have already run, so this replaces their table with a new empty
		// one.
		ivParameters = new Hashtable(50);

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_CONSTRUCTOR,
								   "UFPlugInComponent");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for constructor UFPlugInComponent was: "+(endTime-startTime) + " milliseconds");


	}



	private int myComponent;
	private UFTraceBean uftb;



	/**
	 * This default implementation sets the inited flag to true.
	 * Subclasses should put their init code here. 
	 */
	public void init()
	{
		// Overriding methods must call super.init() for isInited to report true.
		ivInited =  true;
	}
	
	/**
	 * This default implementation is empty.
	 */
	public void uninit()
	{
	}
	
	/**
	 *
	 * @return the init flag
	 */
	public boolean isInited()
	{
		return ivInited;
	}
	
	
	/**
	 * If the class is serialized, these fields are skipped; a deserialized instance then holds
	 * false and null.
	 */
	private transient boolean ivInited = false;
    private transient Hashtable ivParameters = new Hashtable(50);





}
