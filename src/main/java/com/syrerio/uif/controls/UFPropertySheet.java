package com.syrerio.uif.controls;

import java.awt.Container;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * One page of settings: a heading, a tip, an icon and a content pane that the caller fills. A
 * properties panel shows the page through a UI of its own, which the sheet keeps up to date.
 */
public class UFPropertySheet
{
    /**
     * Shows a sheet. The base shows only what a subclass adds; subclasses show the heading, tip
     * and icon.
     */
    public static class UI extends UFPanel
    {
        /** @return the font for a heading: the bold form of font. */
        public Font getHighlightFont(Font font)
        {
            return font.deriveFont(Font.BOLD);
        }

        /** @return the font for plain text: the plain form of font. */
        public Font getNormalFont(Font font)
        {
            return font.deriveFont(Font.PLAIN);
        }

        public void setHeading(String heading) { }

        public void setTip(String tip) { }

        public void setIcon(Icon icon) { }
    }

    private String ivHeading;
    private String ivTip;
    private Icon ivIcon;
    private Container ivContentPane;
    private UI ivUI;

    public UFPropertySheet(String heading, String tip, Icon icon)
    {
        ivHeading = heading;
        ivTip = tip;
        ivIcon = icon;
    }

    public String getHeading() { return ivHeading; }

    public String getTip() { return ivTip; }

    public Icon getIcon() { return ivIcon; }

    public void setIcon(Icon icon)
    {
        ivIcon = icon;
        if (ivUI != null)
            ivUI.setIcon(icon);
    }

    /** @return the pane that holds the page's own controls. */
    public Container getContentPane()
    {
        if (ivContentPane == null)
            ivContentPane = new JPanel();
        return ivContentPane;
    }

    public UI getUI() { return ivUI; }

    public void setUI(UI ui) { ivUI = ui; }

    public String toString()
    {
        return ivHeading;
    }
}
