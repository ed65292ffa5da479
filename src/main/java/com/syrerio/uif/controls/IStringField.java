package com.syrerio.uif.controls;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.syrerio.uif.util.IString;

/**
 * A text field bound to an IString: it shows one field of the IString (base, sort or alternate
 * text), and what the user types goes back into that field of the IString.
 */
public class IStringField extends JTextField implements IStringControl.Actions
{
    private final IString ivValue;
    private int ivVisibleField = IStringControl.BASE_FIELD;
    private boolean ivShowing;

    public IStringField(IString value)
    {
        ivValue = value;
        show(ivVisibleField);
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { store(); }
            public void removeUpdate(DocumentEvent e) { store(); }
            public void changedUpdate(DocumentEvent e) { }
        });
    }

    /**
     * Sets the base, sort and alternate text of target from fields[0], [1] and [2]; a missing
     * element takes the base text.
     * @return target
     */
    public static IString IStringFromArray(String[] fields, IString target)
    {
        String base = fields.length > 0 ? fields[0] : null;
        target.setBaseString(base);
        target.setSortString(fields.length > 1 && fields[1] != null ? fields[1] : base);
        target.setAltString(fields.length > 2 && fields[2] != null ? fields[2] : base);
        return target;
    }

    public void setVisibleField(int field)
    {
        if (field < IStringControl.BASE_FIELD || field > IStringControl.ALT_FIELD)
            throw new IllegalArgumentException(String.valueOf(field));
        ivVisibleField = field;
        show(field);
    }

    public int getVisibleField()
    {
        return ivVisibleField;
    }

    private void show(int field)
    {
        ivShowing = true;
        try {
            if (field == IStringControl.SORT_FIELD)
                setText(ivValue.getSortString());
            else if (field == IStringControl.ALT_FIELD)
                setText(ivValue.getAltString());
            else
                setText(ivValue.getBaseString());
        } finally {
            ivShowing = false;
        }
    }

    private void store()
    {
        if (ivShowing)
            return;
        if (ivVisibleField == IStringControl.SORT_FIELD)
            ivValue.setSortString(getText());
        else if (ivVisibleField == IStringControl.ALT_FIELD)
            ivValue.setAltString(getText());
        else
            ivValue.setBaseString(getText());
    }
}
