package com.syrerio.uif.controls;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import com.syrerio.uif.core.UFEventTracker;

/**
 * Keeps the list of managed UFFrames (UFFrame.makeManaged and makeUnmanaged feed it), brings
 * one to the front and sends one the closing event. Listeners hear of each change.
 */
public class UFFrameManager implements UFFrameManagerEventSource
{
    private static UFFrameManager ivManager;
    private final Vector ivFrames = new Vector();
    private final UFEventTracker ivTracker = new UFEventTracker(this);

    private UFFrameManager()
    {
    }

    /**
     * @return the one frame manager, made on the first call.
     */
    public static synchronized UFFrameManager getManager()
    {
        if (ivManager == null)
            ivManager = new UFFrameManager();
        return ivManager;
    }

    /**
     * @return a copy of the list of managed frames.
     */
    public static Vector getWindowList()
    {
        return (Vector) getManager().ivFrames.clone();
    }

    /**
     * Restores the frame from an icon and brings it in front of the other windows.
     */
    public static void bringToFront(UFFrame frame)
    {
        frame.setState(Frame.NORMAL);
        frame.toFront();
    }

    /**
     * Sends the frame a WINDOW_CLOSING event, so that its windowClosing runs.
     */
    public void sendClosingEvent(UFFrame frame)
    {
        UFFrameManagerEvent event = new UFFrameManagerEvent(this);
        event.initFrameClosing(frame);
        ivTracker.broadcast(event);
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }

    void manage(UFFrame frame)
    {
        if (ivFrames.contains(frame))
            return;
        ivFrames.addElement(frame);
        UFFrameManagerEvent event = new UFFrameManagerEvent(this);
        event.initFrameManaged(frame);
        ivTracker.broadcast(event);
    }

    void unmanage(UFFrame frame)
    {
        if (!ivFrames.removeElement(frame))
            return;
        UFFrameManagerEvent event = new UFFrameManagerEvent(this);
        event.initFrameUnmanaged(frame);
        ivTracker.broadcast(event);
    }

    public UFEventTracker getEventTracker()
    {
        return ivTracker;
    }

    public void addUFFrameManagerListener(UFFrameManagerListener listener)
    {
        ivTracker.register(listener, UFFrameManagerEvent.class.getName());
    }

    public void removeUFFrameManagerListener(UFFrameManagerListener listener)
    {
        ivTracker.unregister(listener, UFFrameManagerEvent.class.getName());
    }
}
