package com.syrerio.uif.controls;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * A menu bar that paints a scaled banner image behind transparent menus, with an optional logo at
 * the right edge.
 */
public class UFBannerMenuBar extends UFMenuBar {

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

	private ImageIcon          srcImage_,
					   scaledImage_;

	// second image to place "over" first image. Usually used for showing the
	// company's logo.
	private ImageIcon          logoImage_;

	// This flag remembers whether the UI was recently updated.
	// It is set to true in updateUI() and accessed/reset in repaint().
	private boolean            uiJustUpdated_ = false;        



	/**
	 * This constructor leaves the banner null, so paintComponent skips banner painting.
	 */
	public UFBannerMenuBar() {
	}

	/**
	 * @param srcImage - background image for the banner
	 */
	public UFBannerMenuBar(ImageIcon srcImage) {
		super();
		setBannerImageIcon(srcImage);
	}

	/**
	 * @param srcImage  - background image for the banner
	 * @param logoImage - logo image for the banner
	 */
	public UFBannerMenuBar(ImageIcon srcImage, ImageIcon logoImage) {
		super();
		setBannerImageIcon(srcImage);
		setLogoImageIcon(logoImage);
	}

	/**
	 * Makes the menu transparent so the banner shows through.
	 */
	public JMenu add(JMenu menu) {
		// An opaque menu would paint its own background over the banner.
		menu.setOpaque(false);
		
		return(super.add(menu));
	}

	protected void paintBannerImage(Graphics g) {
    	int           winWidth  = getWidth();
    	int           winHeight = getHeight();

     	// The cached scaled banner is reused until the width or the height changes.
     	if( (scaledImage_ == null) || (scaledImage_.getIconWidth() != winWidth)
     	        || (scaledImage_.getIconHeight() != winHeight)) {
    		scaledImage_ = new ImageIcon( srcImage_.getImage().getScaledInstance(winWidth, winHeight, Image.SCALE_SMOOTH) );
    	}

		scaledImage_.paintIcon(this, g, 0, 0);
	}

	// SEE ALSO: repaint()
	public void paintComponent(Graphics g) {
		// Banner and logo are drawn after the default painting, with the logo last so it lies on
		// top.
		super.paintComponent(g);

		// Paint the background image (banner)
		if (srcImage_ != null) {
			paintBannerImage(g);
		}

		// Paint the logo image if received
		if (logoImage_ != null) {
			paintLogoImage(g);
		}
	}


	// This function renders the logo image over the banner image.
	// Following cases are handled:
	// 1. The banner might be taller than the logo.
	//    Then the logo is rendered vertically centered on the banner.
	// 2. The banner might not be tall enough for the logo.
	//    Then the logo is rendered at the position with
	//    X=(Width-LogoWidth), Y=0.
	// 3. Finally, if the space for logo is too narrow, there is no place to put
	//    any portion of the logo; it is not drawn at all.
	//
	protected void paintLogoImage(Graphics g) {
        int           winWidth  = getWidth();
        int           winHeight = getHeight();
        int           menuWidth = getPreferredSize().width; // Width of all JMenu's rendered together.
        int           logoWidth = logoImage_.getIconWidth();
        int           logoHeight = logoImage_.getIconHeight();

        // Example: width 800, menus 700, logo 120 gives 100 < 120, so no part of the logo is
        // drawn.
        if (winWidth-menuWidth < logoWidth) // Case #3
        	return;

        if (winHeight  > logoHeight) {      // Case #1
	        // Example: bar height 40 and logo height 24 give y = 8.
	        logoImage_.paintIcon(this, g, getWidth() - logoWidth, (winHeight - logoHeight) / 2);
	        return;
        }

        // Else, case #2.
        logoImage_.paintIcon(this, g, getWidth() - logoWidth, 0);
	}

	
	protected ImageIcon getScaledImageIcon() {
		return scaledImage_;
	}
	protected void setScaledImageIcon(ImageIcon image) {
		scaledImage_ = image;
	}

	/**
	 * After a UI update, makes the menus transparent again before repainting.
	 */
	public void repaint() {

		// Menus made opaque since the last updateUI are set transparent again, once per update.
		synchronized(getSubElements()) {
			if(uiJustUpdated_) {
				 int menuCount = getMenuCount();
				 for(int i = 0; i < menuCount; i++) {
					 JComponent c = getMenu(i);
					 if(c.isOpaque())
			     		c.setOpaque(false);

				 }
				 uiJustUpdated_ = false;
			}
		} // end synchronized

		super.repaint();
	}

	public ImageIcon getBannerImageIcon() {
		return srcImage_;
	}
	public ImageIcon getLogoImageIcon() {
		return logoImage_;
	}
	public void setBannerImageIcon(ImageIcon image) {
		srcImage_ = image;

		// Clearing the cache forces a rescale on the next paint. A repaint is needed only if
		// something was painted already.
		if(scaledImage_ != null) {
			scaledImage_ = null;
			repaint();
		}
	}

	/**
	 * Sets the logo to be always shown at the right side of the menu bar. 
	 * @param image ImageIcon ... 
	 */
	public void setLogoImageIcon(ImageIcon image) {
		logoImage_ = image;

		// The scaled banner is dropped as well, since subclasses size it around the logo.
		if(scaledImage_ != null) {
			scaledImage_ = null;
			repaint();
		}
	}

	
	/**
	 * @see JComponent#updateUI
	 */
	public void updateUI() {
		super.updateUI();
		// The flag is consumed by the next repaint.
		uiJustUpdated_        = true;
	}

} // end of class
