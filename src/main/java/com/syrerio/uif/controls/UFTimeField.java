package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.Timer;

/**
 * This class is responsible for displaying the time in a read-only 
 * field. It has the ability to update its value every minute.
 *
 *
 **/
public class UFTimeField extends UFStatusField implements ActionListener {
	
	/**
	 * A variable containing important copyright information.
	 **/
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example, 5697-B83\n\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n" +
		"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n\t" +
		"Use, duplication, or disclosure restricted\n\t" +
		"by GSA ADP Schedule Contract with Example Corp";
	private int myComponent;
	private UFTraceBean uftb;
	private String timeString;
	private Calendar cal;
	private DateFormat df;
	/**
	 * The field constructor. Creates a new field with a specific 
	 * justification.
	 *
	 *
	 * @param justify The justification that you want the contents 
	 * of the field to appear with.
	 **/
	public UFTimeField( final int justify )
	{
		super(justify);
		pInit();
	} // UFTimeField
	/**
	 * Initialize the field to the current time and 
	 * start the timer to update value every minute.
	 *
	 *
	 *
	 **/
	private void pInit()
	{
		myComponent = UIFTraceLoader.COMP_UIF;
		uftb = UIFTraceLoader.loadTraceBean();
		long ifTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFTimeField::pInit( )");
		// df must exist before updateTimeField runs, since that method formats with it.
		df = DateFormat.getTimeInstance(DateFormat.SHORT);
		// This first update also assigns cal, which the next line reads; reversing the order
		// leaves cal null.
		updateTimeField();
		
		// The delay lines the first tick up with the next minute boundary. For example, at
		// 10:15:42 the delay is (60-42)*1000 = 18000 ms, so the first tick lands at 10:16:00. At
		// second 0 the delay is a full 60000 ms.
		int startDelay = cal.get(Calendar.SECOND);
		Timer minuteTimer = new Timer((1000*60), this);		
		minuteTimer.setInitialDelay(((60-startDelay)*1000));
		// Ticks queued while the event thread is busy collapse into one. Each update reads the
		// clock fresh, so nothing is lost.
		minuteTimer.setCoalesce(true);
		minuteTimer.start();
		long ofTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFTimeField::pInit( )");
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFTimeField::pInit( ) was: " + (ofTime - ifTime) + " milliseconds");		
	} //pInit
	/**
	 * This method is called whenever the timer is executed. This is set to 
	 * execute once every minute.
	 *
	 *
	 * @param evt This is the action event associated with the timer.
	 **/
	public void actionPerformed( final ActionEvent evt )
	{
		updateTimeField();
	} // actionPerformed
	/**
	 * This method updates the value of the field. It sets the 
	 * value to the current time.
	 *
	 **/
	public void updateTimeField()
	{
		//get an instance of a calendar
		cal = Calendar.getInstance();
		df.setCalendar(cal);
		timeString = df.format(cal.getTime());
		this.setText(timeString);
	} // updateTimeField
} // UFTimeField
