package com.syrerio.uif.controls.dnd;

import java.awt.Point;

/**
 * The Drop Target interface.<BR>
 *<p>
 * This interface is used to indicate that a visual component will 
 * receive a drop event.
 *
 */
public interface DropTarget {

    void drop(DragInfo di, Point dw_pt);
    void dropEnter(DragInfo di, Point dw_pt);
    void dropLeave(DragInfo di, Point dw_pt);
    void dropCancel(DragInfo di, Point dw_pt);
    void dropOver(DragInfo di, Point dw_pt);
    /**
     * Tells whether this target takes the dragged data.
     */
    boolean dropAccept(DragInfo di, Point dw_pt);
    /**
     * Takes a screen point, unlike the other methods, which take dw_pt.
     */
    boolean contained(Point screen_pt);
    Point getRelativePosition(Point dw_pt);

}
