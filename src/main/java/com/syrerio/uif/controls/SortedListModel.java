/*
 * Keeps list entries ordered for Swing lists by wrapping each one in an Element and storing only
 * wrappers in vect_; every read unwraps back to the caller's object. Element compares two entries
 * with their own compareTo when both implement the library Comparable, and otherwise compares
 * their toString text with the model's collator. Each change fires the matching AbstractListModel
 * event so attached lists repaint the affected rows. Changing the collator rebuilds vect_ so the
 * stored order follows the new text comparison.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.SortedVector;

import java.text.Collator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractListModel;

public class SortedListModel extends AbstractListModel 
					       implements EditableListModel {


    /**
     * Wraps a list entry; entries that are Comparable are compared directly,
     * all others by their string form using the model's collator.
     */
    protected class Element implements com.syrerio.uif.util.Comparable {

        /**
         * The caller's object, used for equality, for the text comparison and for everything
         * handed back out.
         */
        private Object instance_;
        /**
         * Set only when the wrapped object is a library Comparable; null means this entry is
         * compared by text.
         */
        private com.syrerio.uif.util.Comparable comp_;

        public Element(Object instance) {
            instance_ = instance;
            if (instance_ instanceof com.syrerio.uif.util.Comparable)
                comp_ = (com.syrerio.uif.util.Comparable) instance;
        }

        public Object instance() {
            return instance_;
        }

        public int compareTo(com.syrerio.uif.util.Comparable c) {
            // Only Elements are compared, since vect_ holds nothing else.
            Element elem = (Element) c;
            // Both sides must be Comparable; if only one is, both are compared by toString through
            // the collator instead.
            if (comp_ != null && elem.comp_ != null)
                return comp_.compareTo(elem.comp_);
            // Goes through the outer model's collator, so setCollator changes how every
            // non-Comparable pair compares.
            return SortedListModel.this.getCollator().compare(instance_.toString(), elem.instance_.toString());
        }

        public boolean equals(Object obj) {
            return instance_.equals(((Element)obj).instance_);
        }

    }



    public static final String COPYRIGHT =
                "Licensed Materials-Property of Example Corp, 5697-B83\n" +
                "\n" +
                "(C)Copyright Example Corp 1997,1998,1999\n" +
    		"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
                "\n" +
    		"All rights reserved\n" +
                "\n" +
    		"US Government Users Restricted Rights:\n" +
    		"\tUse, duplication, or disclosure restricted\n"+
    		"\tby GSA ADP Schedule Contract with Example Corp";

    
    /**
     * Holds Element wrappers only, never raw entries, which is why every accessor casts to Element
     * and calls instance().
     */
    protected SortedVector vect_;
    /**
     * Stays null until getCollator creates the default-locale collator or setCollator supplies
     * one.
     */
    protected Collator collator_;


    public SortedListModel() {
        super();
        vect_ = new SortedVector();
    }



    public void addElement(Object obj) {
        Element elem = new Element(obj);

        // The size before insertion tells whether the entry was added or replaced an equal one.
        int before = vect_.size();
        vect_.addElement(elem);
        // The position is looked up after insertion, because vect_ decides where the entry lands.
        int index = vect_.indexOf(elem);
        if (index < 0)
            throw new RuntimeException(obj.toString());
        // An equal element is replaced, not added.
        if (vect_.size() == before)
            fireContentsChanged(this, index, index);
        else
            fireIntervalAdded(this, index, index);
    }

    public boolean contains(Object obj) {
	if (vect_.elementMatching(new Element(obj)) == null)
            return false;
        return true;
    }

    /**
     * The array must hold at least size() slots, or the copy ends with an
     * ArrayIndexOutOfBoundsException.
     */
    public void copyInto(Object anArray[]) {
        for (int i = 0; i < vect_.size(); i++)
            anArray[i] = ((Element) vect_.elementAt(i)).instance();
    }

    public Object elementAt(int index) {
        return ((Element) vect_.elementAt(index)).instance();
    }

    /**
     * Enumerates a fresh Vector copy of the unwrapped entries, so later changes to the model do
     * not show up in it.
     */
    public Enumeration elements() {
        return toVector().elements();
    }

    public Object firstElement() {
        return ((Element) vect_.firstElement()).instance();
    }

    public int indexOf(Object elem) {
        // Wraps the argument so the lookup matches stored Elements.
        return vect_.indexOf(new Element(elem));
    }

    public int indexOf(Object elem, int index) {
        throw new RuntimeException("not supported");
    }

    public void insertElementAt(Object obj, int index) {
        throw new RuntimeException("not supported");
    }

    public boolean isEmpty() {
        return vect_.isEmpty();
    }

    public Object lastElement() { 
        return ((Element) vect_.lastElement()).instance();
    }

    public int lastIndexOf(Object elem) {
	throw new RuntimeException("not supported");
    }

    public int lastIndexOf(Object elem, int index) {
        throw new RuntimeException("not supported");
    }

    public void removeAllElements() {
       // The count is taken before clearing so the removed range can be reported; with 3 entries
       // the event covers 0 to 2, and an empty model fires nothing.
       int num = vect_.size();
       if (num > 0) {
          vect_.removeAllElements();
          fireIntervalRemoved(this, 0,  num-1);
       }
    }
  
    public boolean removeElement(Object obj) {
        Element elem = new Element(obj);
        // A missing entry gives a negative index, so no event is fired and false is returned.
        int index = vect_.indexOf(elem);
        if (index >= 0) { 
            vect_.removeElementAt(index);
            fireIntervalRemoved(this, index, index);
        }
        if (index < 0)
          return false;
        return true;
    }

    /**
     * The event reports the same index that was removed.
     */
    public void removeElementAt(int index) { 
        vect_.removeElementAt(index);
        fireIntervalRemoved(this, index, index);
    }

    public void setElementAt(Object obj, int index) {
        throw new RuntimeException("not supported");
    }

    public int size() {
        return vect_.size();
    }

    public Object[] toArray() {
        Object objs[] = new Object[vect_.size()];
        copyInto(objs);
        return objs;
    }

    public String toString() {
        return toVector().toString();
    }

    /**
     * Builds a new Vector of the unwrapped entries in the model's current order.
     */
    public Vector toVector() {
        Vector vect = new Vector();
        for (int i = 0; i < vect_.size(); i++) {
           vect.addElement(((Element) vect_.elementAt(i)).instance());
        }
        return vect;
    }

    /**
     * ListModel entry point, delegating to size().
     */
    public int getSize() { 
        return size();
    }
   
    public Object getElementAt(int index) { 
        return elementAt(index);
    }
    
    /**
     * Lazily creates the default-locale collator on first use.
     */
    public synchronized Collator getCollator() {
        if (collator_ == null)
            collator_ = Collator.getInstance();
        return collator_;
    }
    /**
     * Entries already stored are sorted again under the new collator, and the listeners told.
     */
    public void setCollator(Collator collator) {
        // The new collator is stored first so the comparisons made while re-adding below already
        // use it.
        collator_ = collator;
        // Takes the unwrapped entries before vect_ is cleared.
        Vector entries = toVector();
        vect_.removeAllElements();
        for (int i = 0; i < entries.size(); i++)
            vect_.addElement(new Element(entries.elementAt(i)));
        // Reports the whole range as changed; an empty model fires nothing.
        if (entries.size() > 0)
            fireContentsChanged(this, 0, entries.size() - 1);
    }

}
