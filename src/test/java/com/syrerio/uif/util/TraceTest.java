/*
 * Checks the trace framework. UIFTraceLoader loads and registers the framework's UFTraceBean, and
 * a bean writes a record only when the bean, the record's component and its type are all switched
 * on. A registration name can be taken only once, and a framework object made before anything
 * loaded the trace bean still gets the framework component. Tracing switches are global, so the
 * test that changes the framework bean turns them back off in finally.
 */
package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.core.UFController;

class TraceTest
{
    @Test
    void switchedOnFrameworkTraceReachesSystemOutAndTheExtraStream()
    {
        UFTraceBean bean = UIFTraceLoader.loadTraceBean();
        // The loaded bean is the one registered under the framework's package name.
        assertSame(bean, UFTraceBean.myRegisteredTraceBean("com.syrerio.uif.core"));
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        java.io.PrintStream oldOut = System.out;
        System.setOut(new java.io.PrintStream(out, true));
        try {
            // The extra stream receives records alongside System.out, which is captured here so
            // both can be checked.
            bean.setTraceOutputStream(extra);
            bean.setTracing(true);
            bean.makeComponentTracing(UIFTraceLoader.COMP_UIF, true);
            bean.makeTypeTracing(UIFTraceLoader.TYPE_CONSTRUCTOR, true);
            // Creating a UFController writes constructor records; the assertions find the entry
            // record in the extra stream and the exit record in System.out.
            new UFController();
        } finally {
            bean.setTracing(false);
            bean.makeComponentTracing(UIFTraceLoader.COMP_UIF, false);
            bean.makeTypeTracing(UIFTraceLoader.TYPE_CONSTRUCTOR, false);
            bean.setTraceOutputStream(null);
            System.setOut(oldOut);
        }
        assertTrue(extra.toString().contains("UIF Constructor Entry: UFController"), extra.toString());
        assertTrue(out.toString().contains("UIF Constructor Exit: UFController"), out.toString());
    }

    @Test
    void lineIsWrittenOnlyWhenBeanComponentAndTypeAreOn()
    {
        UFTraceBean bean = new UFTraceBean("t", false, "test bean");
        int comp = bean.createTraceComponent("C", false, "c");
        int type = bean.createTraceType("T", false, "t");
        // On a fresh bean the first new component gets number 1 and the first new type gets 10.
        assertEquals(1, comp);
        assertEquals(10, type);
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        bean.setTraceOutputStream(extra);
        bean.setPrintTypeLabel(true);
        bean.setTypeLabelText("Type:");
        // Each case leaves exactly one of bean, component and type switched off.
        boolean[][] cases = { {false, true, true}, {true, false, true}, {true, true, false} };
        for (boolean[] c : cases) {
            bean.setTracing(c[0]);
            bean.makeComponentTracing(comp, c[1]);
            bean.makeTypeTracing(type, c[2]);
            long before = System.currentTimeMillis();
            // traceRecord returns a time value even when it writes nothing, so it must not be
            // earlier than the time taken just before.
            assertTrue(bean.traceRecord(UFTraceBean.PREFIX_BLANK, comp, type, "x") >= before);
        }
        // None of the three cases wrote anything.
        assertEquals("", extra.toString());
        bean.makeTypeTracing(type, true);
        bean.traceRecord(UFTraceBean.PREFIX_EXIT, comp, type, "done");
        // With the type label on, the label text comes before the "Exit:" prefix and the message.
        assertEquals("Type: Exit: done", extra.toString().trim());
        // The list of trace types is indexed by type number, so the new type is at index 10.
        assertTrue(bean.listTraceTypes()[type].isTracing());
        assertFalse(bean.listTraceTypes()[UFTraceBean.TYPE_ERROR].isTracing());
    }

    @Test
    void aNameCanBeRegisteredOnce() throws Exception
    {
        // Registering a second bean under a name already taken throws, and the first bean keeps
        // the name.
        new UFTraceBean("a", false, "").registerTraceBean("TraceTest.once");
        UFTraceBean second = new UFTraceBean("b", false, "");
        assertThrows(UFTraceBeanException.class, () -> second.registerTraceBean("TraceTest.once"));
        assertEquals("a", UFTraceBean.myRegisteredTraceBean("TraceTest.once").getName());
        assertTrue(UFTraceBean.listRegisteredTraceBeans().containsKey("TraceTest.once"));
    }

    @Test
    void theFirstTracedObjectOfARunHasTheFrameworkComponent() throws Exception
    {
        // A fresh class loader: a UFView is made before anything has loaded the trace bean.
        URL classes = new File("target/classes").toURI().toURL();
        // The platform loader as parent makes framework classes load anew from target/classes,
        // with static state untouched by earlier tests.
        try (URLClassLoader fresh = new URLClassLoader(new URL[] { classes },
                                                       ClassLoader.getPlatformClassLoader())) {
            Object view = fresh.loadClass("com.syrerio.uif.core.UFView")
                                     .getConstructor().newInstance();
            // The private field is read by reflection because the view keeps its component number
            // internally.
            Field f = view.getClass().getDeclaredField("myComponent");
            f.setAccessible(true);
            // COMP_UIF must come from the same fresh loader, since its value is assigned per
            // loaded class.
            int comp = fresh.loadClass("com.syrerio.uif.util.UIFTraceLoader")
                            .getField("COMP_UIF").getInt(null);
            assertNotEquals(0, comp);
            // A nonzero value equal to COMP_UIF shows the component was set up before the view
            // stored it.
            assertEquals(comp, f.getInt(view));
        }
    }
}
