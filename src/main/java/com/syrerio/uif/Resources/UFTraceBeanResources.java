package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Strings of the trace beans and of the trace option dialogs.
 */
public class UFTraceBeanResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "ThreadLabel", "Thread:" },
        { "ComponentLabel", "Component:" },
        { "TypeLabel", "Type:" },
        { "OKButton", "OK" },
        { "CancelButton", "Cancel" },
        { "ComponentsLabel", "Components" },
        { "TypesLabel", "Types" },
        { "PrintOptionsLabel", "Print Options" },
        { "TraceBeanLabel", "Trace Bean" },
        { "TraceOptionsLabel", "Trace Options" },
        { "TraceOptionsTitle", "Trace Options" },
        { "RegisteredTraceBeansLabel", "Registered Trace Beans" },
        { "PrintTimeDateStamp", "Print time and date stamp" },
        { "PrintTimeDateStampTip", "Begin each trace line with the date and time" },
        { "PrintMillisecondStamp", "Print millisecond stamp" },
        { "PrintMillisecondStampTip", "Begin each trace line with the time in milliseconds" },
        { "PrintThreadLabel", "Print thread label" },
        { "PrintThreadLabelTip", "Print the thread label before the thread name" },
        { "PrintThreadID", "Print thread ID" },
        { "PrintThreadIDTip", "Print the name of the thread that traced" },
        { "PrintComponentLabel", "Print component label" },
        { "PrintComponentLabelTip", "Print the component label before the component name" },
        { "PrintComponentText", "Print component text" },
        { "PrintComponentTextTip", "Print the name of the traced component" },
        { "PrintTypeLabel", "Print type label" },
        { "PrintTypeLabelTip", "Print the type label before the type name" },
        { "PrintTypeText", "Print type text" },
        { "PrintTypeTextTip", "Print the name of the trace type" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
