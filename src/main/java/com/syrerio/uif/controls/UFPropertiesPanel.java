package com.syrerio.uif.controls;

import java.util.Vector;

/**
 * A panel that shows one of several property sheets at a time. Selection listeners may refuse a
 * change of page and hear of each change made.
 */
public abstract class UFPropertiesPanel extends UFPanel
{
    /** Hears of the changes of the shown page, each named by its key. */
    public interface SelectionListener
    {
        /** @return false to keep the old page. */
        public boolean selectionChangeRequested(Object oldKey, Object newKey);

        public void selectionChanged(Object oldKey, Object newKey);
    }

    private final Vector ivListeners = new Vector();

    public void addSelectionListener(SelectionListener listener)
    {
        ivListeners.addElement(listener);
    }

    /** @return false when a listener refuses the change. */
    protected boolean fireSelectionChangeRequested(Object oldKey, Object newKey)
    {
        Vector listeners = (Vector) ivListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            if (!((SelectionListener) listeners.elementAt(i)).selectionChangeRequested(oldKey, newKey))
                return false;
        return true;
    }

    protected void fireSelectionChanged(Object oldKey, Object newKey)
    {
        Vector listeners = (Vector) ivListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((SelectionListener) listeners.elementAt(i)).selectionChanged(oldKey, newKey);
    }
}
