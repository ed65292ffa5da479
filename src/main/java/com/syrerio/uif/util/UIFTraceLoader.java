package com.syrerio.uif.util;

import com.syrerio.uif.dialogs.UFTraceWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ResourceBundle;

/**
 * UIFTraceLoader self-registers a bean which causes the UIF Framework to
 * trace its behavior. By default, tracing is turned off. UIF Framework tracing
 * is enabled by plugging into the UIF Framework's trace UFTraceBean object.
 * 
 */
public class UIFTraceLoader
{
	private static final String COPYRIGHT = 	               "Licensed Materials-Property of Example Inc, 5697-B83\n\n" +
"(C)Copyright Example Inc 1997,1998,1999\n" +
"(C)Copyright Sample Labs, an Example Co 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"\tUse, duplication, or disclosure restricted\n" +
"\tby GSA ADP Schedule Contract with Example Inc";

   /// Do we want to additionally trace to a UFTraceWindow?
   private static final boolean DISPLAY_WINDOW = false;

   /// Do we want to additionally trace to a file?
   private static final boolean TRACE_TO_FILE =  false;

   //** the UFTraceWindow instance variable */
   private static UFTraceWindow traceWindow = null;

   /// The ResourceBundle for strings.
   private static ResourceBundle ufTraceBeanResources = null;


    /**
     *  Get the class's UFTraceBean object
     */
    public static synchronized UFTraceBean loadTraceBean() {
        // An already registered bean is returned unchanged. The static handles below are assigned
        // on the call that builds a new bean, which the static initializer makes.
        UFTraceBean registered = UFTraceBean.myRegisteredTraceBean("com.syrerio.uif.core");
        if( registered != null )
            return registered;
        //
        // Load the resource bundle containing the trace label texts, then
        // create the new UFTraceBean and register the bean for access by
        // other objects.
        //
        ufTraceBeanResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.UFTraceBeanResources");
        //
        // Registering throws an exception if a bean is already registered
        // under this name. If this exception is thrown, ignore it.
        //
        UFTraceBean bean = new UFTraceBean("UIF",
                                                     false,
                                                     "The com.syrerio.uif.core UFTraceBean");
        // A failed registration is only reported. The new bean is still configured and returned to
        // this caller.
        try {
            bean.registerTraceBean("com.syrerio.uif.core");
        }
        catch (UFTraceBeanException e)
        {
            System.out.println(
                "UFTraceBean object \"com.syrerio.uif.core\" is already registered.");
        }
        // Define the components and their characteristics
        COMP_NULL = UFTraceBean.COMP_NULL;
        // Every component and type is switched off here, so nothing is traced until a caller
        // enables it.
        bean.makeComponentTracing(COMP_NULL, false);
        COMP_UIF = bean.createTraceComponent("UIF", false, "The UIF component");
        // Define the types and their characteristics
        TYPE_NULL = UFTraceBean.TYPE_NULL;
        bean.makeTypeTracing(TYPE_NULL, false);
        TYPE_INFORMATION = UFTraceBean.TYPE_INFORMATION;
        bean.makeTypeTracing(TYPE_INFORMATION, false);
        TYPE_WARNING = UFTraceBean.TYPE_WARNING;
        bean.makeTypeTracing(TYPE_WARNING, false);
        TYPE_ERROR = UFTraceBean.TYPE_ERROR;
        bean.makeTypeTracing(TYPE_ERROR, false);
        TYPE_DEBUG = UFTraceBean.TYPE_DEBUG;
        bean.makeTypeTracing(TYPE_DEBUG, false);
        //
        // Define the method tracing type parameters
        //
        TYPE_METHOD_ENTRY = UFTraceBean.TYPE_METHOD_ENTRY;
        bean.makeTypeTracing(TYPE_METHOD_ENTRY, false);
        TYPE_METHOD_EXIT = UFTraceBean.TYPE_METHOD_EXIT;
        bean.makeTypeTracing(TYPE_METHOD_EXIT, false);
        TYPE_CONSTRUCTOR = UFTraceBean.TYPE_CONSTRUCTOR;
        bean.makeTypeTracing(TYPE_CONSTRUCTOR, false);
        TYPE_DESTRUCTOR = UFTraceBean.TYPE_DESTRUCTOR;
        bean.makeTypeTracing(TYPE_DESTRUCTOR, false);
        TYPE_ELAPSED_TIME = UFTraceBean.TYPE_ELAPSED_TIME;
        bean.makeTypeTracing(TYPE_ELAPSED_TIME, false);

        //
        // Define the event tracing type parameters
        //
        TYPE_EVENT_RECEIVED = bean.createTraceType("EventReceived",
            false, "Event Received");
        // Unlike the built-in types taken from the bean's fields, the two event types are created
        // here, so their handles come from createTraceType.
        TYPE_EVENT_DELIVERED = bean.createTraceType("EventDelivered",
            false, "Event Delivered");

        //
        // Set the characteristics of the label: what to print and
        // the label texts.
        //
        bean.setPrintTimeDateStamp(
            false);
        bean.setPrintMillisecondStamp(
            false);
        bean.setPrintThreadLabel(
            false);
        // Of the label parts, only the thread ID, the component text and the type text are
        // printed.
        bean.setPrintThreadID(true);
        bean.setPrintComponentLabel(
            false);
        bean.setPrintComponentText(true);
        bean.setPrintTypeLabel(
            false);
        bean.setPrintTypeText(true);
        // The label texts come from the bundle loaded above, which must be assigned before these
        // calls. They are set even though label printing is turned off here.
        bean.setThreadLabelText( UFResourceLoader.getString( ufTraceBeanResources,
                                                            "ThreadLabel"));
        bean.setComponentLabelText( UFResourceLoader.getString( ufTraceBeanResources,
                                                            "ComponentLabel"));
        bean.setTypeLabelText( UFResourceLoader.getString( ufTraceBeanResources,
                                                          "TypeLabel"));
        // Runs only when DISPLAY_WINDOW is true. The window's print stream is then handed to the
        // bean as a trace output.
        if( DISPLAY_WINDOW )
        {   // should we also trace to a UFTraceWindow?
            // create UFTraceWindow object
            traceWindow = new UFTraceWindow(bean.getName() + " Trace Window");
            // set some parms and show it
            traceWindow.setLocation(
                10,
                210);
            traceWindow.setSize(
                700,
                200);
            traceWindow.show();
            // additionally trace to the UFTraceWindow object
            bean.setTraceOutputStream(traceWindow.getPrintStream());
        }
        // Runs only when TRACE_TO_FILE is true. The file path is fixed at the root of the file
        // system, and an error opening it is printed, not thrown.
        if(TRACE_TO_FILE)
        {
            File traceFile = new File("/uif.trace");
            FileOutputStream fos = null;
            // create a FileOutputStream for that File
            try{
                fos = new FileOutputStream(traceFile);
            } catch (Exception e) {
                System.out.println("Exception caught creating the " +
                    "FileOutputStream was: " + e);
            }
            bean.setTraceOutputStream(fos);
        }
        return bean ;
    }


    //
    // Trace component handles
    //
    /// Null component used with tracing
    public static int COMP_NULL;
    /// UIF component used with tracing
    public static int COMP_UIF;
    // Trace type handles
    /// Null type used with tracing
    public static int TYPE_NULL;
    /** Information is printed */
    public static int TYPE_INFORMATION;
    /** Warnings are printed */
    public static int TYPE_WARNING;
    /** Errors are printed */
    public static int TYPE_ERROR;
    /** Debug information is printed */
    public static int TYPE_DEBUG;
    // method tracing types
    //** constructors are traced */
    public static int TYPE_CONSTRUCTOR;
    //** destructors are traced */
    public static int TYPE_DESTRUCTOR;
    //** event message is received */
    public static int TYPE_EVENT_RECEIVED;
    //** event message is delivered */
    public static int TYPE_EVENT_DELIVERED;
    //** method entry are traced */
    public static int TYPE_METHOD_ENTRY;
    //** method exits are traced */
    public static int TYPE_METHOD_EXIT;
    //** method elapsed time is traced */
    public static int TYPE_ELAPSED_TIME;

    // The handles above are set as soon as this class loads, so a class that copies one into a
    // field before calling loadTraceBean gets its real value.
    static {
        loadTraceBean();
    }
}
