/*
 * Base model that keeps two ordered lists, one of controllers and one of views. Each list is
 * created on its first add and holds no two entries equal by equals. The protected add, remove and
 * removeAll methods change the lists, while the public getters read them by index, count or
 * enumeration. Before the first add the getters return zero or null instead of touching a list.
 * Both constructors and every mutating method log the difference of their entry and exit trace
 * values as elapsed time.
 */
package com.syrerio.uif.core;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.util.Enumeration;
import java.util.Vector;

/**
 * UFModel maintains all the business logic and data
 * Any class extending UFModel is a wrapper for each data model and may be comprised of one
 * or more API's.
 * Moreover, it may contain its own controller.
 * 
 * 
 */
public class UFModel extends UFPlugInComponent {
	private static final String COPYRIGHT =
	   "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	   "(C)Copyright Example Corp 1997,1998,1999\n" +
	   "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
	   "All rights reserved\n\n" +
       "US Government Users Restricted Rights:\n" +
       "\tUse, duplication, or disclosure restricted\n" +
       "\tby GSA ADP Schedule Contract with Example Corp";



	/**
	 * Only tracing runs here; no list is created, so both counts stay zero until the first add.
	 */
	public UFModel() {
		
		long startTime = 0;
		long endTime = 0;
		

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_CONSTRUCTOR,
									 "UFModel");
		
			// nothing to do
		
		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_CONSTRUCTOR,
								   "UFModel");
		
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for constructor UFModel was: "+(endTime-startTime) + " milliseconds");
	}



	/**
	 * These initializers run after the superclass constructor and before either constructor body,
	 * so the trace bean and component id are ready for the first traceRecord.
	 */
	private int myComponent = UIFTraceLoader.COMP_UIF;
	private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();



	/**
	 * The controller goes through addController, so it lands at index 0 of a new list and
	 * getController() returns it.
	 */
	public UFModel(UFController controller) {
		
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_CONSTRUCTOR,
									 "UFModel");

		addController(controller);

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_CONSTRUCTOR,
								   "UFModel");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for constructor UFModel was: "+(endTime-startTime) + " milliseconds");
	}




	protected void addController(UFController controller) {
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFModel::addController( )");



		// The list is created lazily, which is why every reader checks it for null.
		if (null == ivControllers) {
			ivControllers = new Vector();
		}
		// contains compares with equals, so adding the same controller twice leaves a single
		// entry.
		if (!ivControllers.contains(controller)) {
			ivControllers.addElement(controller);
		}

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFModel::addController( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFModel::addController( ) was: "+(endTime-startTime) + " milliseconds");


	}



	protected void removeController(UFController controller) {
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFModel::removeController( )");


        // Calling this before any add, or with a controller not in the list, changes nothing; only
        // the first equal entry is removed.
        if (null != ivControllers) {
			ivControllers.removeElement(controller);
		}

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFModel::removeController( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFModel::removeController( ) was: "+(endTime-startTime) + " milliseconds");



	}




	/**
	 * Returns null if no controller was ever added, otherwise an enumeration over a snapshot.
	 * Example: with [a, b] it yields a then b and leaves the list empty, so getNumControllers then
	 * gives 0.
	 */
	protected Enumeration removeAllControllers() {
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFModel::removeAllControllers( )");


		Enumeration enumeration = null;
		if (null != ivControllers) {
			// enumerate a copy so the removed controllers are still returned
			enumeration = ((Vector) ivControllers.clone()).elements();
			ivControllers.removeAllElements();
		}

		
		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFModel::removeAllControllers( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFModel::removeAllControllers( ) was: "+(endTime-startTime) + " milliseconds");


		return enumeration;

	}


	public int getNumControllers() {
		if (null != ivControllers) {
			return ivControllers.size();
		} else {
			return 0;
        }
	}



	/**
	 * Returns null before any add. Once the list exists, an index outside 0 to size-1 makes
	 * elementAt throw ArrayIndexOutOfBoundsException, for example index 0 after
	 * removeAllControllers.
	 */
	public UFController getController(int id) {
		if (null != ivControllers) {
			return (UFController)ivControllers.elementAt(id);
		}

		return null;
	}



	/**
	 * The enumeration reads the live list, not a copy; null means no controller was ever added.
	 */
	public Enumeration getAllControllers() {

		if (null != ivControllers) {
			return ivControllers.elements();
		}

		return null;
	}



	/**
	 * Follows the rules of getController(int) at index 0: null before any add, an exception when
	 * the list exists but is empty.
	 */
	public UFController getController() {

		return getController(0);
	}



	/**
	 * Views follow the same rules as controllers: the list is created on first use and an entry
	 * equal to one already present is skipped.
	 */
	protected void addView(UFView view) {
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFModel::addView( )");

		if (null == ivViews) {
			ivViews = new Vector();
		}
		if (!ivViews.contains(view)) {
			ivViews.addElement(view);
        }


		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFModel::addView( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFModel::addView( ) was: "+(endTime-startTime) + " milliseconds");


	}



	protected void removeView(UFView view) {

		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFModel::removeView( )");

        // A view that is absent, or a list not yet created, leaves everything unchanged.
        if (null != ivViews) {
			ivViews.removeElement(view);
		}

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFModel::removeView( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFModel::removeView( ) was: "+(endTime-startTime) + " milliseconds");



	}




	/**
	 * Returns null if no view was ever added; otherwise the returned enumeration still lists the
	 * views removed here.
	 */
	protected Enumeration removeAllViews() {
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_METHOD_ENTRY,
									 "UFModel::removeAllViews( )");




		Enumeration enumeration = null;
		if (null != ivViews) {
			// enumerate a copy so the removed views are still returned
			enumeration = ((Vector) ivViews.clone()).elements();
			ivViews.removeAllElements();
		}


		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_METHOD_EXIT,
								   "UFModel::removeAllViews( )");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for UFModel::removeAllViews( ) was: "+(endTime-startTime) + " milliseconds");

		return enumeration;

	}



	public int getNumViews() {
		if (null != ivViews) {
			return ivViews.size();
		} else {
			return 0;
		}
	}


	/**
	 * Before any add this gives null; on an existing list a bad index throws from elementAt.
	 */
	public UFView getView(int id) {
		if (null != ivViews) {
			return (UFView)ivViews.elementAt(id);
        }
		return null;
	}




	/**
	 * Enumerates the live list, so later adds or removes show through it.
	 */
	public Enumeration getAllViews() {
		if (null != ivViews) {
			return ivViews.elements();
		}
		return null;
	}


	/**
	 * Shorthand for index 0, with the same null and exception cases as getView(int).
	 */
	public UFView getView() {
		return getView(0);
	}



	/**
	 * Both stay null until the first add; every method here checks for null before use.
	 */
	private Vector ivControllers;
	private Vector ivViews;


}
