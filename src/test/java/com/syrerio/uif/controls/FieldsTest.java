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
        IString name = IStringField.IStringFromArray(new String[] { "Ann", "ann", "Anna" }, new IString());
        IStringControlGroup group = new IStringControlGroup();
        JLabel label = new JLabel();
        IStringControl control = new IStringControl(name, label);
        group.add(control);
        IString holiday = new IString("May Day", "may day", "May Day");
        IStringField field = new IStringField(holiday);
        assertEquals("May Day", field.getText());

        group.setVisibleField(IStringControl.ALT_FIELD);
        assertEquals("Anna", label.getText());
        assertThrows(IllegalArgumentException.class, () -> group.setVisibleField(5));
        assertEquals(IStringControl.ALT_FIELD, group.getVisibleField(), "a refused field is not kept");
        group.add(new IStringControl(name, new JLabel()));
        field.setVisibleField(IStringControl.SORT_FIELD);
        assertEquals("may day", field.getText());
        field.setText("labour day");
        assertEquals("labour day", holiday.getSortString());
        assertEquals("May Day", holiday.getBaseString());

        control.setText(new IString("Bo", "bo", "Bob"));
        assertEquals("Bob", label.getText());
    }

    @Test
    void smallControlsShowWhatTheyAreGiven() throws Exception
    {
        UFTimeField time = new UFTimeField(JLabel.RIGHT);
        JLabel shown = Gui.find(time, JLabel.class, l -> true);
        assertEquals(JLabel.RIGHT, shown.getHorizontalAlignment());
        assertFalse(shown.getText().isBlank());

        UFButtonGroup buttons = new UFButtonGroup();
        UFButton ok = buttons.add(new UFButton("OK"));
        ok.setObjRef("payload");
        assertSame(ok, Gui.find(buttons, UFButton.class, b -> "OK".equals(b.getText())));
        assertEquals("payload", ok.getObjRef());
        assertEquals("Options", ((javax.swing.border.TitledBorder) new UFGroupBox("Options").getBorder()).getTitle());

        UFGridBagConstraints c = new UFGridBagConstraints();
        c.setAll(1, 2, 3, 4, 1, 0, UFGridBagConstraints.BOTH, UFGridBagConstraints.WEST);
        assertEquals(3, c.gridwidth);
        assertEquals(1.0, c.weightx);

        JList list = new JList();
        BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        UFViewObject vobj = new UFViewObject("node", img, false);
        JLabel node = (JLabel) new ListNodeRenderer().getListCellRendererComponent(list, vobj, 0, false, false);
        assertEquals(" node", node.getText());
        assertNotNull(node.getIcon());
        JLabel item = (JLabel) new ListItemRenderer().getListCellRendererComponent(list, "abc", 0, false, false);
        assertEquals(" abc  ", item.getText());
        JLabel test = (JLabel) new TestCellRenderer().getListCellRendererComponent(list, "row", 0, true, false);
        assertEquals("row", test.getText());
    }
}
