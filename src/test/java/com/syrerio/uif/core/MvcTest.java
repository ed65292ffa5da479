/*
 * Checks the links that UFModel, UFController and UFView keep to one another. It also checks that
 * dispose drops the views and takes each off its Swing parent, and that removeAllViews hands back
 * the removed views in the order they were added.
 */
package com.syrerio.uif.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class MvcTest
{
    @Test
    void modelAndControllerKeepTheirPartsAndDisposeDetachesTheViews()
    {
        UFView view = new UFView();
        UFController controller = new UFController(view);
        UFModel model = new UFModel(controller);
        JPanel parent = new JPanel();
        // The view needs a parent so that dispose can be seen detaching it.
        parent.add(view);

        assertSame(controller, model.getController());
        assertSame(view, controller.getView());
        assertEquals(1, controller.getNumViews());

        controller.dispose();
        assertEquals(0, controller.getNumViews());
        assertNull(view.getParent());
    }

    @Test
    void removeAllViewsReturnsTheViewsItRemoved()
    {
        UFController controller = new UFController();
        UFView a = new UFView(), b = new UFView();
        controller.addView(a);
        controller.addView(b);
        // Collections.list copies the returned Enumeration so it can be compared with a List.
        List<Object> removed = Collections.list(controller.removeAllViews());
        assertEquals(List.of(a, b), removed);
        assertEquals(0, controller.getNumViews());
    }
}
