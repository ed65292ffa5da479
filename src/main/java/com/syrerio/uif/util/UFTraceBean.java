/*
 * Filters and formats trace lines by three switches: the bean's own flag, the flag of a trace
 * component and the flag of a trace type. Components and types live in two Vectors whose indexes
 * serve as handles; entries are only ever appended, so a handle stays valid for the bean's life.
 * traceRecord checks all three flags, builds a line from whichever print options are on, and
 * writes it to System.out and to an optional extra stream. A static name-to-bean table lets code
 * anywhere in the process find a registered bean.
 */
package com.syrerio.uif.util;

import java.beans.FeatureDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A named trace switchboard. A bean holds an ordered list of trace components and one of trace
 * types; the handle of each is its position in its list. traceRecord writes a line only while
 * the bean, the component and the type are all switched on. Beans can be registered by name for
 * the whole process.
 */
public class UFTraceBean extends FeatureDescriptor
{
    /** Prefixes of a trace line. */
    public static final int PREFIX_ENTRY = 0;
    public static final int PREFIX_EXIT = 1;
    public static final int PREFIX_ELAPSED_TIME = 2;
    public static final int PREFIX_BLANK = 3;
    /**
     * Indexed by the PREFIX_ constants; traceRecord adds no prefix text for a value outside 0 to
     * 3.
     */
    private static final String[] PREFIX_TEXT = { "Entry: ", "Exit: ", "Elapsed time ", "" };

    /** The built-in component and types: their handles in a new bean. */
    public static final int COMP_NULL = 0;
    /**
     * These handles are correct only because the constructor creates the Null component first and
     * the built-in types in exactly this order; for example types[3] is "Error", matching
     * TYPE_ERROR. Reordering that array silently breaks every constant.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_INFORMATION = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_DEBUG = 4;
    public static final int TYPE_METHOD_ENTRY = 5;
    public static final int TYPE_METHOD_EXIT = 6;
    public static final int TYPE_CONSTRUCTOR = 7;
    public static final int TYPE_DESTRUCTOR = 8;
    public static final int TYPE_ELAPSED_TIME = 9;

    /**
     * Shared by all beans; Hashtable rejects null keys, so looking up or registering a null name
     * throws NullPointerException.
     */
    private static final Hashtable ivRegistry = new Hashtable();

    /**
     * Index is the handle; only createTraceComponent and createTraceType append, so nothing
     * shifts.
     */
    private final Vector ivComponents = new Vector();
    private final Vector ivTypes = new Vector();
    private boolean ivTracing;
    private boolean ivPrintTimeDateStamp, ivPrintMillisecondStamp, ivPrintThreadLabel,
        ivPrintThreadID, ivPrintComponentLabel, ivPrintComponentText, ivPrintTypeLabel,
        ivPrintTypeText;
    private String ivThreadLabelText = "", ivComponentLabelText = "", ivTypeLabelText = "";
    private PrintStream ivOutput;

    /**
     * Every built-in component and type starts switched off, so no line prints until the bean, a
     * component and a type have all been switched on.
     */
    public UFTraceBean(String name, boolean tracing, String shortDescription)
    {
        setName(name);
        setShortDescription(shortDescription);
        ivTracing = tracing;
        createTraceComponent("Null", false, "No component");
        String[] types = { "Null", "Information", "Warning", "Error", "Debug", "MethodEntry",
                           "MethodExit", "Constructor", "Destructor", "ElapsedTime" };
        for (int i = 0; i < types.length; i++)
            createTraceType(types[i], false, types[i]);
    }

    /** @return the bean registered under name, or null. */
    public static UFTraceBean myRegisteredTraceBean(String name)
    {
        // Returns null when no bean was registered under the name.
        return (UFTraceBean) ivRegistry.get(name);
    }

    /** @return a copy of the registry: name to UFTraceBean. */
    public static Hashtable listRegisteredTraceBeans()
    {
        // The clone is shallow: the table is new, but the beans in it are the live registered
        // ones.
        return (Hashtable) ivRegistry.clone();
    }

    public void registerTraceBean(String name) throws UFTraceBeanException
    {
        // Locking the table makes the containsKey check and the put one step; otherwise two
        // threads could both pass the check and the later put would replace the earlier bean.
        synchronized (ivRegistry) {
            if (ivRegistry.containsKey(name))
                throw new UFTraceBeanException("A UFTraceBean is already registered as " + name);
            ivRegistry.put(name, this);
        }
    }

    /**
     * The new handle is the last index; in a fresh bean the Null component is 0, so the first
     * created component gets 1 and the first created type gets 10.
     */
    public synchronized int createTraceComponent(String name, boolean tracing, String shortDescription)
    {
        ivComponents.addElement(new UFTraceBitTracker(name, tracing, shortDescription));
        return ivComponents.size() - 1;
    }

    public synchronized int createTraceType(String name, boolean tracing, String shortDescription)
    {
        ivTypes.addElement(new UFTraceBitTracker(name, tracing, shortDescription));
        return ivTypes.size() - 1;
    }

    /**
     * A handle that was never issued makes Vector.elementAt throw, unlike traceRecord, which
     * ignores it.
     */
    public synchronized void makeComponentTracing(int handle, boolean on)
    {
        ((UFTraceBitTracker) ivComponents.elementAt(handle)).setTracing(on);
    }

    public synchronized void makeTypeTracing(int handle, boolean on)
    {
        ((UFTraceBitTracker) ivTypes.elementAt(handle)).setTracing(on);
    }

    /** @return copies of the components, in handle order. */
    public synchronized UFTraceBitTracker[] listTraceComponents() { return snapshot(ivComponents); }

    /** @return copies of the types, in handle order. */
    public synchronized UFTraceBitTracker[] listTraceTypes() { return snapshot(ivTypes); }

    /**
     * Builds new trackers, so switching a returned entry on or off does not change this bean.
     */
    private static UFTraceBitTracker[] snapshot(Vector list)
    {
        UFTraceBitTracker[] result = new UFTraceBitTracker[list.size()];
        for (int i = 0; i < result.length; i++) {
            UFTraceBitTracker t = (UFTraceBitTracker) list.elementAt(i);
            result[i] = new UFTraceBitTracker(t.getName(), t.isTracing(), t.getShortDescription());
        }
        return result;
    }

    public boolean isTracing() { return ivTracing; }
    public void setTracing(boolean tracing) { ivTracing = tracing; }

    public boolean isPrintTimeDateStamp() { return ivPrintTimeDateStamp; }
    public void setPrintTimeDateStamp(boolean b) { ivPrintTimeDateStamp = b; }
    public boolean isPrintMillisecondStamp() { return ivPrintMillisecondStamp; }
    public void setPrintMillisecondStamp(boolean b) { ivPrintMillisecondStamp = b; }
    public boolean isPrintThreadLabel() { return ivPrintThreadLabel; }
    public void setPrintThreadLabel(boolean b) { ivPrintThreadLabel = b; }
    public boolean isPrintThreadID() { return ivPrintThreadID; }
    public void setPrintThreadID(boolean b) { ivPrintThreadID = b; }
    public boolean isPrintComponentLabel() { return ivPrintComponentLabel; }
    public void setPrintComponentLabel(boolean b) { ivPrintComponentLabel = b; }
    public boolean isPrintComponentText() { return ivPrintComponentText; }
    public void setPrintComponentText(boolean b) { ivPrintComponentText = b; }
    public boolean isPrintTypeLabel() { return ivPrintTypeLabel; }
    public void setPrintTypeLabel(boolean b) { ivPrintTypeLabel = b; }
    public boolean isPrintTypeText() { return ivPrintTypeText; }
    public void setPrintTypeText(boolean b) { ivPrintTypeText = b; }

    public void setThreadLabelText(String text) { ivThreadLabelText = text; }
    public void setComponentLabelText(String text) { ivComponentLabelText = text; }
    public void setTypeLabelText(String text) { ivTypeLabelText = text; }

    /**
     * Trace lines also go to this stream; null stops that.
     */
    public synchronized void setTraceOutputStream(OutputStream os)
    {
        // A PrintStream is used as given; any other stream is wrapped with autoflush on.
        if (os == null)
            ivOutput = null;
        else if (os instanceof PrintStream)
            ivOutput = (PrintStream) os;
        else
            ivOutput = new PrintStream(os, true);
    }

    /**
     * Writes one trace line to System.out and to the trace output stream when the bean, the
     * component and the type are switched on.
     * @return System.currentTimeMillis(), whether or not a line was written.
     */
    public synchronized long traceRecord(int prefix, int component, int type, String text)
    {
        // Read before any check, so callers get a timestamp even when nothing is written, for
        // instance to measure elapsed time between two calls.
        long now = System.currentTimeMillis();
        // Out-of-range handles return quietly instead of throwing.
        if (!ivTracing || component < 0 || component >= ivComponents.size()
            || type < 0 || type >= ivTypes.size())
            return now;
        UFTraceBitTracker comp = (UFTraceBitTracker) ivComponents.elementAt(component);
        UFTraceBitTracker typ = (UFTraceBitTracker) ivTypes.elementAt(type);
        if (!comp.isTracing() || !typ.isTracing())
            return now;

        // Fields appear in a fixed order, each followed by a space; e.g. with only component and
        // type text on, component "Null", type "Error", PREFIX_ENTRY and text "open" give "Null
        // Error Entry: open".
        StringBuffer line = new StringBuffer();
        if (ivPrintTimeDateStamp)
            line.append(DateFormat.getDateTimeInstance().format(new Date(now))).append(' ');
        if (ivPrintMillisecondStamp)
            line.append(now).append(' ');
        if (ivPrintThreadLabel)
            line.append(ivThreadLabelText).append(' ');
        if (ivPrintThreadID)
            line.append(Thread.currentThread().getName()).append(' ');
        if (ivPrintComponentLabel)
            line.append(ivComponentLabelText).append(' ');
        if (ivPrintComponentText)
            line.append(comp.getName()).append(' ');
        if (ivPrintTypeLabel)
            line.append(ivTypeLabelText).append(' ');
        if (ivPrintTypeText)
            line.append(typ.getName()).append(' ');
        if (prefix >= 0 && prefix < PREFIX_TEXT.length)
            line.append(PREFIX_TEXT[prefix]);
        line.append(text);

        // System.out always gets the line; the extra stream gets it too and is flushed at once.
        System.out.println(line);
        if (ivOutput != null) {
            ivOutput.println(line);
            ivOutput.flush();
        }
        return now;
    }
}
