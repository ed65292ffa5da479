package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A control that pops up a list of the open windows
 * and brings the chosen one to the front.
 */
public class ViewListGUI extends UFPanel implements ActionListener, MouseListener, PropertyChangeListener {

	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Acme Holdings, 5697-B83\n\n" +
		"(C)Copyright Acme Holdings 1997,1998,1999\n" +
		"(C)Copyright Northwind Labs, an Acme Holdings Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n" +
		"\tUse, duplication, or disclosure restricted\n" +
		"\tby GSA ADP Schedule Contract with Acme Holdings";
	
	/** Reference to the <code>BeanContext</code> used by this component */	
	private BeanContext ivContext;

	/** Marker within the Trace Bean representing this component */
	private int myComponent;
	/** Reference to Trace Bean */
	private UFTraceBean uftb;
	
	/** 
	 * Control on which mouse events are listened against.
	 * (i.e. the button is pressed against)
	 */
	private UFButton button;
	
	/** Reference to the localized controls resources */
	private ResourceBundle   controlsResources;	
	
	/**
	 * Constructs the component.
	 */
	public ViewListGUI() {
		super();
		pInit(null);
	}
	
	/**
	 * Constructs the component.
	 * @param context the <code>BeanContext</code> used to
	 * communicate with other components.
	 */
	public ViewListGUI(BeanContext context) {
		super();
		pInit(context);
	}
	
	/**
	 * Initializes the component.
	 * @param context the <code>BeanContext</code> used to
	 * communicate with other components.
	 */
	private void pInit(BeanContext context) {

		// The trace bean and component marker must be set before any traceRecord call; every
		// method in this class traces, so pInit has to run before any listener can fire.
		myComponent = UIFTraceLoader.COMP_UIF;
		uftb = UIFTraceLoader.loadTraceBean();

		long traceStartMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_ENTRY,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_ENTRY,
				"ViewListGUI::pInit( )");
		
		// With a null context no property listener is registered, so this instance never hears
		// Locale changes unless setContext is called later.
		if(context != null) {
			ivContext = context;
			BeanContextHelper.addPropertyChangeListener(ivContext,this);
		}		

		// setup the localized controls resources
		controlsResources = UFResourceLoader.getBundle(
			UFFrame.getParentWindow(this),
			"com.syrerio.uif.Resources.ControlsResources");

		// Runs after controlsResources is loaded because initView reads the tooltip text from that
		// bundle.
		initView();
		
		long traceEndMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_EXIT,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_EXIT,
				"ViewListGUI::pInit( )");

		// Elapsed time is the difference between the two traceRecord results; for example, 1520
		// and 1535 give 15.
		String elapsedMsg = new StringBuffer("for ViewListGUI::pInit( ) was: ") 
		.append((traceEndMillis - traceStartMillis))
		.append(" milliseconds").toString();

		uftb.traceRecord(
				UFTraceBean.PREFIX_ELAPSED_TIME,
				myComponent,
				UIFTraceLoader.TYPE_ELAPSED_TIME,
				elapsedMsg);
	}

	/**
	 * Initializes the view for this component.
	 */
	private void initView() {

		long traceStartMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_ENTRY,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_ENTRY,
				"ViewListGUI::initView( )");

		setName("ViewList");
		
		// Negative right inset lets the button overlap the right edge
		setBorder(new EmptyBorder(0,0,0,-7));

		// If the image cannot be loaded, the button shows the text "->" instead.
		Image buttonImage = UFImageLoader.getImage(
			"/com/syrerio/uif/controls/images/combolist-goright.gif",
			false);
		
		if(buttonImage != null) {
			button = new UFButton(new ImageIcon(buttonImage));
		}
		else {
			button = new UFButton("->");
		}
		button.setBorderPainted(false);
		button.setFocusPainted(false);
		// Eliminate excess spacing that normally surrounds the button
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setToolTipText(
			UFResourceLoader.getString(UFFrame.getParentWindow(this),
			                           controlsResources,
			                           "SelectWindowToolTip"));
		// This class listens on its own button; mouseClicked opens the popup only when the event
		// came from that button.
		button.addMouseListener(this);
		
		add(button);
		long traceEndMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_EXIT,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_EXIT,
				"ViewListGUI::initView( )");

		String elapsedMsg = new StringBuffer("for ViewListGUI::initView( ) was: ") 
		.append((traceEndMillis - traceStartMillis))
		.append(" milliseconds").toString();

		uftb.traceRecord(
				UFTraceBean.PREFIX_ELAPSED_TIME,
				myComponent,
				UIFTraceLoader.TYPE_ELAPSED_TIME,
				elapsedMsg);
	}
	
	/**
	 * Called when mouse button clicks on the button.
	 * @param me the <code>MouseEvent</code> associated with the
	 * click
	 */
	public void mouseClicked(MouseEvent me) {
		
		long traceStartMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_ENTRY,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_ENTRY,
				"ViewListGUI::mousePressed( )");
		
		if (me.getComponent() == button) {
			
			JPopupMenu popup = new JPopupMenu();
			popup.setName("popup");

			// A null window list leaves the popup empty, but it is still sized and shown.
			Vector frames = UFFrameManager.getWindowList();
			if (frames != null)
			{
				for (int i=0; i<frames.size(); i++) {
					ImageIcon imageIcon = null;
					// Icon choice falls back in order: the window's own icon, then this control's
					// top-level frame icon, then question.gif. Each is scaled to 12x12.
					if (((UFFrame)frames.elementAt(i)).getIconImage() != null) {
						imageIcon = new ImageIcon(((UFFrame)frames.elementAt(i))
                			.getIconImage().getScaledInstance(12, 12,
		                	Image.SCALE_SMOOTH));
					}
					else if (((UFFrame)UFFrame.getTopLevelParent(this))
						.getIconImage() != null) {
						imageIcon = new ImageIcon(((UFFrame)UFFrame.
							getTopLevelParent(this)).getIconImage().
							getScaledInstance(12, 12, Image.SCALE_SMOOTH));
					}
					else {
						imageIcon = new ImageIcon(
							UFImageLoader.getImage("/dat/com/syrerio/uif/" +
							"Bitmaps/question.gif", true).getScaledInstance(
								12, 12, Image.SCALE_SMOOTH));
					}
				
					JMenuItem menuItem =
					new JMenuItem(((UFFrame)frames.elementAt(i)).getTitle(),
					imageIcon);
					menuItem.setName("MenuItem");
					// The action command is the window's hashCode as a decimal string;
					// actionPerformed decodes it and matches it back against the current window
					// list.
					menuItem.setActionCommand(Integer.toString(
					frames.elementAt(i).hashCode()));
					menuItem.addActionListener(this);
					menuItem.
						setHorizontalTextPosition(SwingConstants.RIGHT);
					menuItem.setHorizontalAlignment(SwingConstants.LEFT);
					popup.add(menuItem);
				}
			}

			int x = 0;
			int y = 0;
			// The preferred size is read after all items are added, so it covers the full list.
			Dimension dim = popup.getPreferredSize();

			Dimension screensize =
				Toolkit.getDefaultToolkit().getScreenSize();

			Component component = UFFrame.getTopLevelParent(button);
 			
			// bottomY is the top-level frame's bottom edge in screen coordinates. For example, a
			// frame at y=100 that is 600 high gives 700. A 200-high popup on a 768-high screen
			// overflows (900 > 768), and 700-200 >= 0, so the popup is placed 200 above the click.
			int bottomY = component.getLocation().y +
			component.getSize().height;
			if ((bottomY + dim.height)>screensize.height) {
				if ((bottomY - dim.height)<0) {
					// No room either way; shift up by the frame's bottom edge
					y = me.getY() - bottomY;
				}
				else {
					// Popup above the click point
					y = me.getY() - dim.height;
				}
			}
			else {
				// It fits, pop up at the click point
				y = me.getY();
			}

			// The same test runs horizontally, using the frame's right edge against the screen
			// width.
			int rightX = component.getLocation().x +
							component.getSize().width;

			if ((rightX + dim.width)>screensize.width) {
				if ((rightX - dim.width)<0) {
					// Try to make fit within the left side of the
					// frame, should at least be mostly visible
					x = me.getX() - rightX;
				}
				else {
					// Slide over to fit onto the screen
					x = me.getX() - dim.width;
				}
			}
			else {
				// It fits, pop up at the click point
				x = me.getX();
			}
			// x and y are relative to the button because show() places the popup in the invoker's
			// coordinate space.
			popup.show(me.getComponent(), x, y);
		}

		long traceEndMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_EXIT,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_EXIT,
				"ViewListGUI::mousePressed( )");

		String elapsedMsg = new StringBuffer("for ViewListGUI::mousePressed( ) was: ") 
		.append((traceEndMillis - traceStartMillis))
		.append(" milliseconds").toString();

		uftb.traceRecord(
				UFTraceBean.PREFIX_ELAPSED_TIME,
				myComponent,
				UIFTraceLoader.TYPE_ELAPSED_TIME,
				elapsedMsg);
	}
	
	/**
	 * Called when a mouse button is pressed on the button.
	 * Overridden to do nothing.
	 *
	 * @param me a <code>MouseEvent</code>
	 */
	public void mousePressed(MouseEvent me) {}
	
	/** 
	 * Called when a mouse button is released on the button.
	 * Overridden to do nothing.
	 *
	 * @param me a <code>MouseEvent</code>
	 */
	public void mouseReleased(MouseEvent me) {}
	
	/** 
	 * Called when the mouse has entered the button.
	 * Overridden to do nothing.
	 *
	 * @param me a <code>MouseEvent</code>
	 */
	public void mouseEntered(MouseEvent me) {}
	
	/** 
	 * Called when the mouse has exited the button.
	 * Overridden to do nothing.
	 *
	 * @param me a <code>MouseEvent</code>
	 */
	public void mouseExited(MouseEvent me) {}
	
	/**
	 * An action occurred on a pop-up menu item.
	 */
	public void actionPerformed(ActionEvent ae) {
		
		long traceStartMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_ENTRY,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_ENTRY,
				"ViewListGUI::actionPerformed( )");
		
		Object component = ae.getSource();

		// The window list is fetched again here, so a window closed since the popup opened simply
		// finds no match and nothing happens.
		if (component instanceof JMenuItem) {
			Vector frames = UFFrameManager.getWindowList();
			for (int i=0; i<frames.size(); i++) {
				// Integer.decode accepts the negative values hashCode can produce, such as "-123".
				if (frames.elementAt(i).hashCode() ==
					Integer.decode(ae.getActionCommand()).intValue()) {

					uftb.traceRecord(
							UFTraceBean.PREFIX_BLANK,
							myComponent,
							UIFTraceLoader.TYPE_EVENT_RECEIVED,
							"Bring To Front");

					((UFFrame)frames.
						elementAt(i)).show();
					UFFrameManager.
						bringToFront((UFFrame)frames.
						elementAt(i));

					// Only the first window with a matching hash code is brought forward.
					break;
				}
			}
		}
		long traceEndMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_EXIT,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_EXIT,
				"ViewListGUI::actionPerformed( )");

		String elapsedMsg = new StringBuffer("for ViewListGUI::actionPerformed( ) was: ") 
		.append((traceEndMillis - traceStartMillis))
		.append(" milliseconds").toString();

		uftb.traceRecord(
				UFTraceBean.PREFIX_ELAPSED_TIME,
				myComponent,
				UIFTraceLoader.TYPE_ELAPSED_TIME,
				elapsedMsg);
	}
	
	/**
	 * Sets a bean context object for use with this
	 * object.
	 * @param context the new <code>BeanContext</code>
	 */
	public void setContext(BeanContext context) {
		// A null context is ignored and the previous one is kept. Registering on a new context
		// first removes the listener from the earlier one.
		if(context != null) {
			BeanContextHelper.removePropertyChangeListener(ivContext,this);
			ivContext = context;
			BeanContextHelper.addPropertyChangeListener(ivContext,this);
		}
	}
	
	/**
	 * This is the propertyChange method required to implement 
	 * PropertyChangeListener.
	 * @param e the <code>PropertyChangeEvent</code> that
	 * occurred 
	 */
	public void propertyChange(PropertyChangeEvent e) {

		long traceStartMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_ENTRY,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_ENTRY,
				"ViewListGUI::propertyChange( )");

		// Any exception is passed to UFExceptionHandler instead of propagating, so the exit and
		// elapsed trace records are still written.
		try {
			// Only a Locale change with a non-null new value reloads the bundle and refreshes the
			// button's tooltip.
			if(e.getPropertyName().equals("Locale")) {
				if(e.getNewValue() != null) {

					// set the localized controls resources
					controlsResources = UFResourceLoader.getBundle(
						UFFrame.getParentWindow(this),
						"com.syrerio.uif.Resources.ControlsResources");
					button.setToolTipText(
						UFResourceLoader.getString(
						UFFrame.getParentWindow(this),
						controlsResources,
	 					"SelectWindowToolTip"));
				}
			}
		}
		catch (Exception exc) {
			// catch all unanticipated exceptions and kick it out to the 
			// general UFExceptionHandler
			UFExceptionHandler.GeneralExceptionHandler(
				exc, 
				true,
				new StringBuffer("ViewListGUI::propertyChange( ) caught: ")
					.append(exc.toString()).toString());	

		}

		long traceEndMillis = uftb.traceRecord(
				UFTraceBean.PREFIX_EXIT,
				myComponent,
				UIFTraceLoader.TYPE_METHOD_EXIT,
				"ViewListGUI::propertyChange( )");

		String elapsedMsg = new StringBuffer("for ViewListGUI::propertyChange( ) was: ") 
		.append((traceEndMillis - traceStartMillis))
		.append(" milliseconds").toString();

		uftb.traceRecord(
				UFTraceBean.PREFIX_ELAPSED_TIME,
				myComponent,
				UIFTraceLoader.TYPE_ELAPSED_TIME,
				elapsedMsg);

	}
}
