package com.syrerio.uif.controls;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A multi-selection list with a search text field and an options button above it; the button
 * pops up the options menu. Plug-ins such as ListSearchPlugin work on its parts.
 */
public class ListWithControls extends UFPanel
{
    private final JList ivList = new JList();
    private final JTextField ivTextField = new JTextField();
    private final JToggleButton ivOptToggle = new JToggleButton("...");
    private final JPopupMenu ivOptPopupMenu = new JPopupMenu();

    public ListWithControls()
    {
        setLayout(new BorderLayout());
        ivList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JPanel top = new JPanel(new BorderLayout());
        top.add(ivTextField, BorderLayout.CENTER);
        top.add(ivOptToggle, BorderLayout.EAST);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(ivList), BorderLayout.CENTER);
        ivOptToggle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                if (ivOptToggle.isSelected())
                    ivOptPopupMenu.show(ivOptToggle, 0, ivOptToggle.getHeight());
            }
        });
        ivOptPopupMenu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) { }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { ivOptToggle.setSelected(false); }
            public void popupMenuCanceled(PopupMenuEvent e) { }
        });
    }

    public JList getList() { return ivList; }

    public JTextField getTextField() { return ivTextField; }

    public AbstractButton getOptToggle() { return ivOptToggle; }

    public JPopupMenu getOptPopupMenu() { return ivOptPopupMenu; }
}
