package com.syrerio.uif.controls.dnd;

import java.awt.Point;

/**
 * The Drag Source interface.<BR>
 *<p>
 * This interface is used to indicate that a visual component can be dragged
 * and dropped to another visual component.
 *
 */
public interface DragSource {

    final static String COPYRIGHT = 
	"Licensed Materials-Property of Acme, 5697-B83\n" +
	"\n" +
	"(C)Copyright Acme Corp 1997,1998,1999\n" +
	"(C)Copyright Example Systems, an Acme Co 1997,1998,1999\n" +
	"\n" +
	"All rights reserved\n" +
	"\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Acme Corp";

    /**
     * Only dragBegin receives the DragInfo. The later calls carry none, so a source that needs it
     * must keep it from dragBegin.
     */
    void dragBegin(DragInfo di, Point surface_pt);
    void dragOver(Point surface_pt);
    void dragEnd();
    void dragCancel();
}
