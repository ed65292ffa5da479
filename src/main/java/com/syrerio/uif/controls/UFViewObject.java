/*
 * Holds one node of a tree or view: a caption, optional icons scaled to 16 by 16 pixels, a
 * visibility flag, an arbitrary user object and, for nodes built to support children, a list of
 * child nodes created on demand. Every constructor chains to the four-argument one, which resets
 * state through pInit and then applies the arguments, wrapping the work in trace records of entry,
 * exit and elapsed time. addChild, removeChild and the child getters all share one children
 * vector, which stays null until the first accepted addChild.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.Image;
import java.util.Vector;

/**
 * Each tree/view object is represented by an instance of UFViewObject.
 *
 *
 **/
public class UFViewObject {
        /**
         * A variable containing important copyright information.
         **/
        private static final String COPYRIGHT =
                "Licensed Materials-Property of Example, 5697-B83\n\n" +
                "(C)Copyright Example Corp 1997,1998,1999\n" +
                "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
                "All rights reserved\n\n" +
                "US Government Users Restricted Rights:\n\t" +
                "Use, duplication, or disclosure restricted\n\t" +
                "by GSA ADP Schedule Contract with Example Corp";
        private int myComponent;
        private UFTraceBean uftb;
        /**
         * Builds a node with an empty caption, no image, no user data and no child support.
         */
        protected UFViewObject()
        {
                this("", null, false, null);
        }
        public UFViewObject(String lbl, Image image, boolean supportsChildren)
        {
                this(lbl, image, supportsChildren, null);
        }
        /**
         * Records a trace entry time, initializes, then records the exit time and logs the
         * difference as the elapsed milliseconds of construction.
         */
        public UFViewObject(String lbl, Image image, boolean supportsChildren, Object userData)
        {
                myComponent = UIFTraceLoader.COMP_UIF;
                uftb = UIFTraceLoader.loadTraceBean();
                long ifTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_CONSTRUCTOR, "UFViewObject");
                // pInit must run before the arguments are applied, because it resets the
                // child-support flag to false.
                pInit();
                setCaption(lbl);
                if (image != null)
                        setImage(image);
        // Set after pInit so that the argument, not pInit's reset, decides whether addChild
        // accepts children.
        ivSupportsChildren = supportsChildren;
        ivUserData = userData;
                long ofTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_CONSTRUCTOR, "UFViewObject");
                uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for constructor UFViewObject was: " + (ofTime - ifTime) + " milliseconds");
        } // UFViewObject
        /**
         * Returns 0 while the children vector has never been created.
         */
        public int getNumChildren()
        {
                int n = 0;
                if (ivChildren != null)
                        n = ivChildren.size();
                return n;
        } // getNumChildren
        /**
         * Returns the shared vector itself, or null before the first accepted addChild, so changes
         * made through it affect this node.
         */
        public Vector getChildren()
        {
                return ivChildren;
        } // getChildren
        /**
         * Returns null for a negative or too-large index, for a node without child support, or
         * while no children exist; for example, with two children, index 2 yields null.
         */
        public UFViewObject getChildAt(int idx)
        {
                if ((idx >= 0) && ivSupportsChildren && ivChildren != null && idx < ivChildren.size())
                        return (UFViewObject) ivChildren.elementAt(idx);
                else
                        return null;
        } // getChildAt
        /**
         * Empties the vector but keeps it, so getChildren then returns an empty vector rather than
         * null.
         */
        public void removeAllChildren()
        {
                if (ivChildren != null)
                        ivChildren.removeAllElements();
        } // removeAllChildren
        /**
         * Removes at most one child, the first whose caption equals the argument's caption, so a
         * different node with the same caption may be the one removed; nothing changes when no
         * caption matches.
         */
        public void removeChild(UFViewObject child)
        {
                long ifTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFViewObject::removeChild( )");
                for(int i = 0; ivChildren != null && i < ivChildren.size(); i++)
                {
                        UFViewObject currentChild = (UFViewObject)ivChildren.elementAt(i);
                        // The argument's caption is the receiver of equals, so a null caption on
                        // the argument throws NullPointerException as soon as one child exists.
                        if(child.getCaption().equals(currentChild.getCaption()))
                        {
                                ivChildren.removeElementAt(i);
                                break;
                        }
                }
                long ofTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFViewObject::removeChild( )");
                uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFViewObject::removeChild( ) was: " + (ofTime - ifTime) + " milliseconds");
        }
        public void addChild(UFViewObject child)
        {
                long ifTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFViewObject::addChild( )");
                // A node built without child support ignores the call, and duplicates are not
                // checked, so the same child can be added twice.
                if (ivSupportsChildren)
                {
                        if (ivChildren == null)
                                ivChildren = new Vector();
                        ivChildren.addElement(child);
                }
                long ofTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFViewObject::addChild( )");
                uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFViewObject::addChild( ) was: " + (ofTime - ifTime) + " milliseconds");
        } // addChild
        public void setCaption(String label)
        {
                ivLabel = label;
        } // setCaption
        /**
         * A null image leaves the current icon unchanged; otherwise the stored icon is a 16 by 16
         * smoothly scaled instance, and the open and closed images follow the same rule.
         */
        public void setImage(Image image)
        {
                if ( image != null )
                        ivIconImage = image.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
        } // setImage
        public Image getImage()
        {
                return ivIconImage;
        } // getImage
        public void setOpenImage(Image image)
        {
                if ( image != null )
                        ivOpenIconImage = image.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
        } // setOpenImage
        public Image getOpenImage()
        {
                return ivOpenIconImage;
        } // getOpenImage
        public void setClosedImage(Image image)
        {
                if ( image != null )
                        ivClosedIconImage = image.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
        } // setClosedImage
        public Image getClosedImage()
        {
                return ivClosedIconImage;
        } // getClosedImage
        public String getCaption()
        {
                return ivLabel;
        } // getCaption
        public Object getUserData()
        {
                return ivUserData;
        } // getUserData
        public void setUserData(Object userData)
        {
                ivUserData = userData;
        } // setUserData
        public boolean supportsChildren()
        {
                return ivSupportsChildren;
        } // supportsChildren
        public void show()
        {
                ivVisible = true;
        } // show
        public void hide()
        {
                ivVisible = false;
        } // hide
        public boolean isVisible()
        {
                return ivVisible;
        } // isVisible
        public String toString()
        {
                return ivLabel;
        } // toString
        /**
         * Runs from the constructor after the field initializers, so its values replace theirs: a
         * new node starts visible even though ivVisible is declared false.
         */
        private void pInit()
        {
        ivSupportsChildren = false;
        ivChildren = null;
        ivVisible = true;
        }
        private boolean ivVisible = false;
        private String ivLabel;
        private Image ivIconImage;
        private Image ivOpenIconImage;
        private Image ivClosedIconImage;
        private boolean ivSupportsChildren = false;
        private Vector ivChildren;
        private Object ivUserData;
} // UFViewObject
