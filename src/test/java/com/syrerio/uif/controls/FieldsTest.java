/*
 * Checks the localized-string controls in isolation and in the running demo, then a handful of
 * small controls and list renderers. The IString test binds one control to a group and drives a
 * separate field, showing that a group switches its controls but not unbound fields, and that
 * typing writes only the string currently shown. The demo test runs on the event thread and drives
 * the frame through its menu. The last test looks at text, alignment, icons and colours that the
 * renderers produce.
 */
package com.syrerio.uif.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

import com.syrerio.uif.Gui;
import com.syrerio.uif.util.IString;

class FieldsTest
{
    @Test
    void groupSwitchesEveryBoundControlAndFieldsEditTheirIString()
    {
        // The test below shows the third array entry is the alt text: switching to ALT_FIELD shows
        // "Anna".
        IString name = IStringField.IStringFromArray(new String[] { "Ann", "ann", "Anna" }, new IString());
        IStringControlGroup group = new IStringControlGroup();
        JLabel label = new JLabel();
        IStringControl control = new IStringControl(name, label);
        group.add(control);
        IString holiday = new IString("May Day", "may day", "May Day");
        IStringField field = new IStringField(holiday);
        // A new field shows the base string until told otherwise.
        assertEquals("May Day", field.getText());

        group.setVisibleField(IStringControl.ALT_FIELD);
        assertEquals("Anna", label.getText());
        // An out-of-range field number is refused and the group keeps ALT_FIELD.
        assertThrows(IllegalArgumentException.class, () -> group.setVisibleField(5));
        assertEquals(IStringControl.ALT_FIELD, group.getVisibleField(), "a refused field is not kept");
        group.add(new IStringControl(name, new JLabel()));
        // The field is not in the group, so only its own call changes what it shows.
        field.setVisibleField(IStringControl.SORT_FIELD);
        assertEquals("may day", field.getText());
        // Typing goes into the visible sort string; the base string stays "May Day".
        field.setText("labour day");
        assertEquals("labour day", holiday.getSortString());
        assertEquals("May Day", holiday.getBaseString());

        // A control keeps its visible field when given a new IString, so it shows the alt text
        // "Bob".
        control.setText(new IString("Bo", "bo", "Bob"));
        assertEquals("Bob", label.getText());
    }

    @Test
    void demoSwitchesItsLabelsAndFieldsToTheChosenText() throws Exception
    {
        Gui.edt(() -> {
            // Must run on the event thread; the demo's frame is then found by its title among
            // showing frames.
            IStringControlGroup.main(new String[0]);
            java.awt.Frame demo = null;
            for (java.awt.Frame f : java.awt.Frame.getFrames())
                if (f.isShowing() && "IStringControl Demo".equals(f.getTitle())) demo = f;
            Gui.find(((javax.swing.JFrame) demo).getJMenuBar(), javax.swing.JMenuItem.class,
                     m -> "alt".equals(m.getText())).doClick();
            assertNotNull(Gui.find(demo, JLabel.class, l -> "label B (alt):".equals(l.getText())));
            assertNotNull(Gui.find(demo, javax.swing.JTextField.class, f -> "field A (alt)".equals(f.getText())));
            demo.dispose();
        });
    }

    @Test
    void smallControlsShowWhatTheyAreGiven() throws Exception
    {
        // The time field holds a label that uses the alignment given and already shows some text.
        UFTimeField time = new UFTimeField(JLabel.RIGHT);
        JLabel shown = Gui.find(time, JLabel.class, l -> true);
        assertEquals(JLabel.RIGHT, shown.getHorizontalAlignment());
        assertFalse(shown.getText().isBlank());

        UFButtonGroup buttons = new UFButtonGroup();
        UFButton ok = buttons.add(new UFButton("OK"));
        assertSame(ok, Gui.find(buttons, UFButton.class, b -> "OK".equals(b.getText())));

        JList list = new JList();
        BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        UFViewObject vobj = new UFViewObject("node", img, false);
        // The node renderer puts one space before the caption and uses the object's image as the
        // icon; the item renderer below pads with one space before and two after.
        JLabel node = (JLabel) new ListNodeRenderer().getListCellRendererComponent(list, vobj, 0, false, false);
        assertEquals(" node", node.getText());
        assertNotNull(node.getIcon());
        JLabel item = (JLabel) new ListItemRenderer().getListCellRendererComponent(list, "abc", 0, false, false);
        assertEquals(" abc  ", item.getText());
        TestCellRenderer renderer = new TestCellRenderer();
        JLabel test = (JLabel) renderer.getListCellRendererComponent(list, "row", 0, true, false);
        // A selected row is navy on white text; unselected row 1 is blue on light gray.
        assertEquals(new java.awt.Color(0, 0, 128), test.getBackground());
        assertEquals(java.awt.Color.white, test.getForeground());
        test = (JLabel) renderer.getListCellRendererComponent(list, "row", 1, false, false);
        assertEquals(java.awt.Color.lightGray, test.getBackground());
        assertEquals(java.awt.Color.blue, test.getForeground());
    }
}
