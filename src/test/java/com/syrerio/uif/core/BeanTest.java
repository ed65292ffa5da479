/*
 * Tests UFBeanLoader, BeanContextHelper and the child and nested state events against Context, a
 * minimal BeanContext that records children in one list and property-listener registrations in
 * another. The loader must instantiate beans by class name and add each to the context in load
 * order. The helper must use the one-argument listener method. Each event must reach the listener
 * it is delivered to with the right type or children.
 */
package com.syrerio.uif.core;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.core.beancontext.BeanContextListener;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildStateListener;
import com.syrerio.uif.core.beancontext.NestedStateEvent;
import com.syrerio.uif.core.beancontext.NestedStateListener;

public class BeanTest
{
    /** A context that keeps its children and its property listeners. */
    public static class Context implements BeanContext
    {
        /**
         * Public so the tests can read exactly what was added and in what order.
         */
        public final List<Object> children = new ArrayList<>();
        public final List<Object> listeners = new ArrayList<>();
        public Object instantiateChild(String beanName) { return null; }
        public void addChildren(Object[] c) { children.addAll(List.of(c)); }
        public void removeChildren(Object[] c) { children.removeAll(List.of(c)); }
        public Object[] getChildren() { return children.toArray(); }
        public boolean isChild(Object child) { return children.contains(child); }
        public void addBeanContextListener(BeanContextListener l) { }
        public void removeBeanContextListener(BeanContextListener l) { }
        public void addNestedStateListener(NestedStateListener l) { }
        public void removeNestedStateListener(NestedStateListener l) { }
        public Aggregate contextServices() { return null; }
        public BeanContext getBeanContext() { return null; }
        public void childStateChanged(ChildStateEvent e) { }
        /**
         * The named form records only the property name, so the helper test can tell which
         * overload ran from what the list holds.
         */
        public void addPropertyChangeListener(String name, PropertyChangeListener l) { listeners.add(name); }
        public void addPropertyChangeListener(PropertyChangeListener l) { listeners.add(l); }
    }

    @Test
    void loadedBeansAreMadeAndAddedToTheContext() throws Exception
    {
        Context context = new Context();
        UFBeanLoader loader = new UFBeanLoader(context);
        // Both class names have public no-argument constructors, and the returned array keeps the
        // given order.
        Object[] beans = loader.loadBeans(new Vector<>(List.of("javax.swing.JButton", "java.util.Vector")));
        assertEquals(2, beans.length);
        assertInstanceOf(javax.swing.JButton.class, beans[0]);
        Object one = loader.loadBean("javax.swing.JLabel");
        // Beans from loadBeans and from loadBean both land in context.children, in the order they
        // were made.
        assertEquals(List.of(beans[0], beans[1], one), context.children);
        // An unknown class name must surface as UFLoaderException.
        assertThrows(UFLoaderException.class, () -> loader.loadBean("no.such.Bean"));
    }

    @Test
    void helperAddsTheListenerThroughTheOneArgumentMethod()
    {
        Context context = new Context();
        PropertyChangeListener listener = e -> { };
        BeanContextHelper.addPropertyChangeListener(context, listener);
        // Had the named overload been used, the list would hold a String instead of the listener.
        assertEquals(List.of(listener), context.listeners);
    }

    @Test
    void stateEventsReachTheirListeners()
    {
        Context context = new Context();
        List<String> heard = new ArrayList<>();
        ChildStateListener child = e -> heard.add(e.getTypeName());
        // The same listener is both the event's subject and its receiver; deliver calls it
        // directly.
        ChildStateEvent.childAdded(context, child).deliver(child);
        ChildStateEvent.childRemoved(context, child).deliver(child);
        NestedStateEvent nested = NestedStateEvent.childrenAdded(context, new Object[] { "x" });
        NestedStateListener nl = e -> heard.add("nested " + e.getChildren().length);
        nested.deliver(nl);
        // Type names must equal BeanContext's ADDED and REMOVED constants, and the nested event
        // carries the one child it was given.
        assertEquals(List.of(BeanContext.ADDED, BeanContext.REMOVED, "nested 1"), heard);

    }
}
