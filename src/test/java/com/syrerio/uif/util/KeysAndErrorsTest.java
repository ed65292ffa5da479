/*
 * Checks that PgUpPgDnListener binds Page Up and Page Down on a component to scroll its scroll
 * pane by one visible page, and that UFExceptionHandler.GeneralExceptionHandler writes to
 * System.err only when its flag is true.
 */
package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

class KeysAndErrorsTest
{
    @Test
    void pageKeysScrollByOneVisiblePage()
    {
        JPanel content = new JPanel();
        // Content 1000 pixels high in a pane 200 high leaves room to scroll down several pages.
        content.setPreferredSize(new Dimension(100, 1000));
        JScrollPane pane = new JScrollPane(content);
        pane.setSize(120, 200);
        // The pane is never shown, so layout is forced by hand; without it the viewport extent
        // would be zero and nothing would scroll.
        pane.doLayout();
        pane.getViewport().doLayout();
        new PgUpPgDnListener(content);
        KeyStroke down = KeyStroke.getKeyStroke("PAGE_DOWN");
        KeyStroke up = KeyStroke.getKeyStroke("PAGE_UP");
        assertNotNull(content.getActionForKeyStroke(down));
        // The page size is read from the viewport rather than assumed, because borders and scroll
        // bars take part of the 200 pixels.
        int page = pane.getViewport().getExtentSize().height;
        // Calling the bound action directly needs neither focus nor a real key event.
        content.getActionForKeyStroke(down).actionPerformed(new ActionEvent(content, 0, "pgdn"));
        assertEquals(page, pane.getVerticalScrollBar().getValue());
        content.getActionForKeyStroke(up).actionPerformed(new ActionEvent(content, 0, "pgup"));
        // Page Up from one page down lands back at the top, value 0.
        assertEquals(0, pane.getVerticalScrollBar().getValue());
        // The binding works while any descendant of the content has focus, not only the content
        // itself.
        assertEquals(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, content.getConditionForKeyStroke(down));
    }

    @Test
    void exceptionHandlerReportsToSystemErr()
    {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        // Output goes to a buffer through an autoflushing stream, and the real System.err is
        // restored in finally.
        System.setErr(new PrintStream(err, true));
        try {
            UFExceptionHandler.GeneralExceptionHandler(new IllegalStateException("boom"), true, "while saving");
            UFExceptionHandler.GeneralExceptionHandler(new IllegalStateException("quiet"), false, null);
        } finally {
            System.setErr(old);
        }
        String text = err.toString();
        // With the flag true the output begins with the context text, followed by the exception's
        // string form.
        assertTrue(text.startsWith("while saving"), text);
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        // With the flag false nothing at all is printed for that exception.
        assertFalse(text.contains("quiet"));
    }
}
