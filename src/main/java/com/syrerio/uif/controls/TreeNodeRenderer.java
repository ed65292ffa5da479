package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the nodes of a UFTreeView: the UFViewObject's caption, and its open or closed image as
 * the node is expanded or not, else its image.
 */
class TreeNodeRenderer extends DefaultTreeCellRenderer
{
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus)
    {
        Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf,
                                                         row, hasFocus);
        Object user = value instanceof DefaultMutableTreeNode
                    ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        if (user instanceof UFViewObject) {
            UFViewObject vobj = (UFViewObject) user;
            setText(vobj.getCaption());
            Image image = expanded ? vobj.getOpenImage() : vobj.getClosedImage();
            if (image == null)
                image = vobj.getImage();
            if (image != null)
                setIcon(new ImageIcon(image));
        }
        return c;
    }
}
