package com.syrerio.uif.controls;

import javax.swing.ListModel;

/**
 * A ListModel that can be changed, with the Vector-style members of DefaultListModel.
 */
public interface EditableListModel extends ListModel
{
    public void addElement(Object obj);

    public void insertElementAt(Object obj, int index);

    public void setElementAt(Object obj, int index);

    public boolean removeElement(Object obj);

    public void removeElementAt(int index);

    public void removeAllElements();

    public Object elementAt(int index);

    public int indexOf(Object elem);

    public boolean contains(Object elem);

    public int size();

    public boolean isEmpty();
}
