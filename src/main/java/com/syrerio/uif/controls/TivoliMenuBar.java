package com.syrerio.uif.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class TivoliMenuBar extends UFBannerMenuBar {

	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Corp, 5697-B83\n" +
		"\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n" +
		"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
		"\n" +
		"All rights reserved\n" +
		"\n" +
		"US Government Users Restricted Rights:\n" +
		"\tUse, duplication, or disclosure restricted\n" +
		"\tby GSA ADP Schedule Contract with Example Corp";

	// colour painted below the logo image
	private Color logoBackgroundColor_ = new Color(135,135,135);

	public TivoliMenuBar() {
	}

	public TivoliMenuBar(ImageIcon srcImage) {
		super(srcImage);
	}

	public TivoliMenuBar(ImageIcon srcImage, ImageIcon logoImage) {
		super(srcImage, logoImage);
	}


	protected void paintBannerImage(Graphics g) {
		// When the logo fits, the banner is scaled to leave the logo's area free

		if (getLogoImageIcon() == null) {
			// Without a logo, the superclass scales the banner to the full width.
			super.paintBannerImage(g);
			return;
		}

		int winWidth = getWidth();
		int winHeight = getHeight();
		int menuBtnWidth = getPreferredSize().width; // width of all JMenu's rendered together
		int logoWidth = getLogoImageIcon().getIconWidth();
		
		
		// Example: width 800, menus 300, logo 100 gives 500 >= 100. The banner is scaled to 700
		// wide, leaving 100 pixels on the right for the logo.
		if (winWidth - menuBtnWidth >= logoWidth) {
			setScaledImageIcon(new ImageIcon((getBannerImageIcon().getImage().getScaledInstance(winWidth - logoWidth, winHeight,Image.SCALE_SMOOTH))));
			getScaledImageIcon().paintIcon(this, g, 0, 0);
		} else {
			super.paintBannerImage(g);
		}
	}

	protected void paintLogoImage(Graphics g) {
		// Fills the area below the logo with the logo background colour
		// before the logo itself is drawn.

		int winWidth = getWidth();
		int winHeight = getHeight();
		int menuBtnWidth = getPreferredSize().width; // width of all JMenu's rendered together
		int logoWidth = getLogoImageIcon().getIconWidth();
		int logoHeight = getLogoImageIcon().getIconHeight();


		// The fill uses the same fit test as the logo drawing, so the background is only painted
		// where the logo also goes.
		if (winHeight > logoHeight  &&  winWidth - menuBtnWidth >= logoWidth) {
			g.setColor(logoBackgroundColor_);

			g.fillRect(winWidth - logoWidth, logoHeight, logoWidth, winHeight);
		}
		// The logo is drawn last, over the filled background.
		super.paintLogoImage(g);
	}

} // end of class
