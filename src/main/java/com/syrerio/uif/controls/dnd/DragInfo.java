package com.syrerio.uif.controls.dnd;

import java.awt.Point;

import javax.swing.ImageIcon;

/**
 * Drag information
 *
 */
public class DragInfo {

    public static final String COPYRIGHT = 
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
     * Values for dataFormatID.
     */
    public static final long DDF_TWG_FILTER      = 0x1011;
    public static final long DDF_TWG_MANAGED_OBJ = 0x1018;
    public static final long DDF_TWG_TASK        = 0x1025;

    /**
     * Drag source reference.
     */
    public DragSource dragSource;
    
    /**
     * The image used to display the drag operation. 
     */
    public ImageIcon dragImage;
    
    /**
     * Offset of the drag image relative to the pointer
     */
    public Point imageOffset = new Point(0, 0);

    /**
     * The drag data format ID
     */
    public long dataFormatID;

    /**
     * The drag data
     */
    public Object dataObject;


    /**
     * Only the source is set here. The image stays null, the offset is (0,0), the format ID 0 and
     * the data null until a caller assigns them.
     */
    public DragInfo(DragSource ds) {
	this.dragSource = ds;
    }

}
