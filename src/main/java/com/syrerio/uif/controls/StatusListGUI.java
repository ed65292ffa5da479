/*
 * A small panel with a history button; clicking the button opens a popup menu listing status
 * strings given to addStatus, newest last and at most 15. Tooltip texts come from the
 * ControlsResources bundle, looked up through the parent window. When constructed with a bean
 * context, or after setContext, the panel listens for property changes. On a "Locale" change it
 * reloads the bundle and refreshes the tooltips on the button, the popup and every history item.
 * Both constructors go through pInit, which loads the bundle before initView because initView
 * reads tooltip strings from it.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.EmptyBorder;

/**
 * <p>
 * StatusListGUI is used to display status history in a popup menu with
 * 15 last messages. To add status to the history, one have to call
 * <pre>
 *		addStatus(String status)
 * </pre>
 * method of this class.
 *</p>
 * @see com.syrerio.uif.controls.UFPanel
 */

public class StatusListGUI extends UFPanel implements
                                                   MouseListener,
                                                   PropertyChangeListener {
	private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Corp, 5697-B83\n" +
	"\n" + "(C)Copyright Example Corp 1997,1998,1999\n" +
	"(C)Copyright Sample Systems, an Example Corp Co 1997,1998,1999\n" +
	"\n" + "All rights reserved\n" + 
	"\n" + 
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Example Corp";


	/**
	 * Null when built with the no-argument constructor; the panel then gets no Locale events until
	 * setContext is called.
	 */
	private BeanContext  ivContext;
	private UFButton button;
	/**
	 * Contains only the JMenuItems added by addStatus, which propertyChange relies on when it
	 * casts each child.
	 */
	private JPopupMenu popup;

	/**
	 * Replaced on each Locale change so later tooltips use the new locale.
	 */
	private ResourceBundle controlsResources;

public StatusListGUI() {
	super();

	pInit(null);
}

public StatusListGUI(BeanContext bc) {

	super();

	pInit(bc);
}


private void pInit(BeanContext bc) {

	if (bc != null) { 
		ivContext = bc;
		BeanContextHelper.addPropertyChangeListener(ivContext, this);
	} 

		// Must run before initView, which reads its tooltip texts from this bundle.
		controlsResources =
            UFResourceLoader.getBundle(UFFrame.getParentWindow(this),
                                       "com.syrerio.uif.Resources.ControlsResources");


	initView();
}

private void initView(){
	setName("StatusList");
     	Image  butImage;
	setBorder(new EmptyBorder(0, -7, 0, 0));
	// Uses the history image when it can be loaded, otherwise falls back to a text button.
	if (( butImage =
           UFImageLoader.getImage("/com/syrerio/uif/controls/images/status-history.gif",
                                  false)) != null) {
               	button = new UFButton(new ImageIcon(butImage));
	} else { 
		button = new UFButton("<-");
	}

	// These three calls remove the border, the focus ring and the margin so only the icon or text
	// shows.
	button.setBorderPainted(false);
	button.setFocusPainted(false);
	button.setMargin(new Insets(0, 0, 0, 0));
	button.setToolTipText(UFResourceLoader.getString(
                     UFFrame.getParentWindow(this), controlsResources, "HistoryToolTip"));
	// The panel listens to its own button; only mouseClicked does any work.
	button.addMouseListener(this);
	add(button);

	popup = new JPopupMenu();
	popup.setName("popup");
	popup.setToolTipText(UFResourceLoader.getString(
                     UFFrame.getParentWindow(this), controlsResources,
                     "HistoryPopupToolTip"));
}

/**
 * Positions the popup relative to the button using the popup's preferred size, the screen height
 * and the top-level window's bounds.
 */
public void mouseClicked(MouseEvent e)
{
	int x, y;
	Dimension d, screenSize;
	Component tlp;

	if (e.getComponent() == button)
		{
		d = popup.getPreferredSize();
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		tlp = UFFrame.getTopLevelParent(button);

		// Place the popup above the click point if it would run off the bottom of the screen
		if (tlp.getLocation().y + tlp.getSize().height + d.height > 
                    screenSize.height)
			{
			if ((tlp.getLocation().y + tlp.getSize().height - d.height) < 0)
				{
				// Reached when the window's bottom edge is higher on the screen than the popup is
				// tall; the offset then subtracts the window's whole bottom coordinate.
				y = e.getY() - tlp.getLocation().y - tlp.getSize().height;
				}
			else
				{
				y = e.getY() - d.height;
				}
			}
		else
			{
			y = e.getY();
			}

		// Example: a window at x 400 with a 150-wide popup gives 250 > 0, so the popup opens to
		// the left of the click; a window near the left screen edge opens it at the click x.
		if (tlp.getLocation().x - d.width > 0)
			{
			x = e.getX() - d.width;
			}
		else
			{
			x = e.getX();
			}

		// x and y are relative to the clicked button.
		popup.show(e.getComponent(), x, y);
		}
}

public void mousePressed(MouseEvent e){};
public void mouseReleased(MouseEvent e){};
public void mouseEntered(MouseEvent e){};

public void mouseExited(MouseEvent e){};

/**
 * Items are appended at the end, so index 0 always holds the oldest entry.
 */
public void addStatus(String status) {

	JMenuItem item = new JMenuItem(status);
	item.setName("item");
	item.setHorizontalAlignment(JMenuItem.LEFT);
	item.setToolTipText(UFResourceLoader.getString(
                     UFFrame.getParentWindow(this), controlsResources,
                     "HistoryPopupToolTip"));

	// keep at most 15 entries, dropping the oldest
	if (popup.getComponentCount() > 14)
		{
		// With 15 items already present, the oldest is removed before the new one is added,
		// leaving 15.
		popup.remove(popup.getComponent(0));
		}
	popup.add(item);

}
/**
 * A null context leaves the current one in place. Another context takes the listener from the
 * old one, and the same context given again still holds it once.
 */
public void setContext(BeanContext bc) {

	if (bc != null) {
		BeanContextHelper.removePropertyChangeListener(ivContext, this);
		ivContext = bc;
		BeanContextHelper.addPropertyChangeListener(ivContext, this);
	}
}

/**
 * Only "Locale" events with a non-null new value cause work; any exception is passed to
 * UFExceptionHandler rather than thrown back to the event source.
 */
public void propertyChange(PropertyChangeEvent pce) {
  	try {
		if (pce.getPropertyName().equals("Locale")) {
			// A null locale is ignored and the current bundle stays in use.
			if (pce.getNewValue() == null) {
				return;
			}
            controlsResources =
                UFResourceLoader.getBundle(UFFrame.getParentWindow(this),
                           "com.syrerio.uif.Resources.ControlsResources");
	            button.setToolTipText(UFResourceLoader.getString(
		         UFFrame.getParentWindow(this), controlsResources,
			 "HistoryToolTip"));
	            popup.setToolTipText(UFResourceLoader.getString(
		         UFFrame.getParentWindow(this), controlsResources,
		         "HistoryPopupToolTip"));

                // Existing history items also get the new locale's tooltip, not just items added
                // later.
                for (int i=0; i<popup.getComponentCount(); i++) {
                    ((JMenuItem)popup.getComponent(i)).setToolTipText(
                    UFResourceLoader.getString(UFFrame.getParentWindow(this), controlsResources,
			"HistoryPopupToolTip"));
                 }
		}
	}
        catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
               "StatusListGUI::propertyChange( ) caught: " + e);
       }
}
}
