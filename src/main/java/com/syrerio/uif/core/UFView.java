package com.syrerio.uif.core;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import javax.swing.JPanel;

/**
 * UFView provides the visual representation of the UFModel
 * 
 */
public class UFView extends JPanel {
	private static final String COPYRIGHT =
	   "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	   "(C)Copyright Example Corp 1997,1998,1999\n" +
	   "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
	   "All rights reserved\n\n" +
       "US Government Users Restricted Rights:\n" +
       "\tUse, duplication, or disclosure restricted\n" +
       "\tby GSA ADP Schedule Contract with Example Corp";
     



	/**
	 * The field initializers run after the JPanel constructor and before this body, so uftb is
	 * ready here.
	 */
	public UFView() {
		
		long startTime = 0;
		long endTime = 0;
		

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_CONSTRUCTOR,
									 "UFView");
		

		// Both constructors give every instance the same component name, "UFView".
		setName("UFView");

		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_CONSTRUCTOR,
								   "UFView");
		
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for constructor UFView was: "+(endTime-startTime) + " milliseconds");
	}



	private int myComponent = UIFTraceLoader.COMP_UIF;
	private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();




    /**
     * The controller is stored as passed, possibly null. The model stays null until setModel is
     * called.
     */
    public UFView(UFController controller) {
        
		long startTime = 0;
		long endTime = 0;

		//start the clock
		startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
									 myComponent,
									 UIFTraceLoader.TYPE_CONSTRUCTOR,
									 "UFView");

		ivController = controller;
		setName("UFView");
		
		//end of method, stop the clock
		endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
								   myComponent,
								   UIFTraceLoader.TYPE_CONSTRUCTOR,
								   "UFView");

		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
					     myComponent,
						 UIFTraceLoader.TYPE_ELAPSED_TIME,
						 "for constructor UFView was: "+(endTime-startTime) + " milliseconds");
	}




/**
 *
 * @return the controller associated with the view
 */
public UFController getController() {

	return ivController;
}
/**
 * 
 * @param model the model this view is responsible for
 */
protected void setModel(UFModel model) {
	ivModel = model;
}
/**
 *
 * @return the model being monitored
 */
public UFModel getModel() {

	return ivModel;
}
/**
 * 
 * @param controller a controller associated with this view.
 */
protected void setController(UFController controller) {
	ivController = controller;
}



	/**
	 * Only detaches the view from its parent container, and does nothing without a parent. The
	 * controller and model references are kept.
	 */
	public void dispose() {
		if (getParent() != null) {
			getParent().remove(this);
		}
	}




private UFController ivController;
private UFModel ivModel;





}
