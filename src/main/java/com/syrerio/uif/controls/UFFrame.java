package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The base frame of the UIF windows. A UFFrame is its own WindowListener, registered once, so
 * subclasses override the handlers they need. Alt-F4 closes it through the UFFrameManager;
 * makeManaged puts it on the manager's window list.
 */
public class UFFrame extends JFrame implements WindowListener
{
    private boolean ivSelfListening;

    public UFFrame()
    {
        super();
        init();
    }

    public UFFrame(String title)
    {
        super(title);
        init();
    }

    /**
     * @param icon the frame's icon, or null for none.
     */
    public UFFrame(String title, Image icon)
    {
        super(title);
        if (icon != null)
            setIconImage(icon);
        init();
    }

    private void init()
    {
        addWindowListener(this);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
            KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_DOWN_MASK), "ALT_F4");
        getRootPane().getActionMap().put("ALT_F4", new ALT_F4_Listener());
    }

    /**
     * The frame listens to itself once: a second addWindowListener(this) is ignored.
     */
    public synchronized void addWindowListener(WindowListener listener)
    {
        if (listener == this) {
            if (ivSelfListening)
                return;
            ivSelfListening = true;
        }
        super.addWindowListener(listener);
    }

    /**
     * Packs a frame that has no size yet, then centres it on the screen.
     */
    public void center()
    {
        if (getWidth() == 0 && getHeight() == 0)
            pack();
        UFWindow.center(this);
    }

    /** Puts this frame on the UFFrameManager's window list. */
    public void makeManaged()
    {
        UFFrameManager.getManager().manage(this);
    }

    /** Takes this frame off the UFFrameManager's window list. */
    public void makeUnmanaged()
    {
        UFFrameManager.getManager().unmanage(this);
    }

    public void dispose()
    {
        makeUnmanaged();
        super.dispose();
    }

    /**
     * @return the component itself when it is a window, else the window that holds it, or null.
     */
    public static Window getParentWindow(Component component)
    {
        if (component == null || component instanceof Window)
            return (Window) component;
        return SwingUtilities.getWindowAncestor(component);
    }

    /**
     * @return the top-level window that holds the component, or null when it is in none.
     */
    public static Component getTopLevelParent(Component component)
    {
        return component == null ? null : SwingUtilities.getRoot(component);
    }

    public void windowOpened(WindowEvent e) { }
    public void windowClosing(WindowEvent e) { }
    public void windowClosed(WindowEvent e) { }
    public void windowIconified(WindowEvent e) { }
    public void windowDeiconified(WindowEvent e) { }
    public void windowActivated(WindowEvent e) { }
    public void windowDeactivated(WindowEvent e) { }
}
