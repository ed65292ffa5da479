package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

/**
 * Event of the UFFrameManager: a frame was managed, unmanaged or asked to close. The topic is
 * the frame.
 */
public class UFFrameManagerEvent extends UFEvent
{
    /** EVT_FRAME_MANAGED--a frame was added to the window list */
    public static final int EVT_FRAME_MANAGED = 1;
    /** EVT_FRAME_UNMANAGED--a frame was removed from the window list */
    public static final int EVT_FRAME_UNMANAGED = 2;
    /** EVT_FRAME_CLOSING--a frame was sent the closing event */
    public static final int EVT_FRAME_CLOSING = 3;

    public UFFrameManagerEvent(Object source)
    {
        super(source);
    }

    public void deliver(UFEventListener l)
    {
        ((UFFrameManagerListener) l).frameManagerEvent(this);
    }

    public void initFrameManaged(UFFrame frame)
    {
        setInfo(EVT_FRAME_MANAGED, "Frame managed", frame);
    }

    public void initFrameUnmanaged(UFFrame frame)
    {
        setInfo(EVT_FRAME_UNMANAGED, "Frame unmanaged", frame);
    }

    public void initFrameClosing(UFFrame frame)
    {
        setInfo(EVT_FRAME_CLOSING, "Frame closing", frame);
    }
}
