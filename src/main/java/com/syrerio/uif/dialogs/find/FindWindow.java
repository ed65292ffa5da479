package com.syrerio.uif.dialogs.find;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <b>A standard Find window with choosing where to look in</b>.
 *
 * <pre>
 * 
 * The splitting into FindWindow, LookInAreaInterface, NotCorrectDataException 
 * allows to work with different Look In areas.
 * 
 * List of attribute    description                                             type                    default
 * ivWhere              The class, which is responsible
 *                      for looking in.                                         LookInAreaInterface     empty
 * ivFindController     The searching engine of this widget                     SearchEventListener
 * ivFindLabel          The label, explaining the goal of
 *                      this widget                                             JLabel
 * ivWhatToFind         The widget, to get some information                     JTextField
 *                      about what ivFindController should find
 * ivStartButton        The button "Start", which starts searching              JButton
 * ivStopButton         The button "Stop", which stops searching                JButton
 * ivSearchImage        Searching image                                         JLabel
 * ivAnimationPanel     The area for animation                                  JPanel
 * ivTablePanel         The panel for displaying Find Results                   JScrollPane
 * ivButtonArea         The additional button area                              JPanel
 * ivBackgroundPanel    The background panel of this window                     JPanel
 * ivSearchEventListener Vector of searching engines,                           Vector
 *                      to which every SearchEvent is delivered
 * HEIGHT, WIDTH        The minimum height and width of the result table        int                     80, 400
 *
 *              The SearchEvents are delivered to all "listeners" listed in ivSearchEventListener.
 *              The end of the search is delivered by a ResultEvent to the findWindow,
 *              which is a SearchEventSource.
 * </pre>
 *
 * 
 * @see com.syrerio.uif.dialogs.find.SearchEventSource
 * @see com.syrerio.uif.dialogs.find.LookInAreaInterface
 * @see com.syrerio.uif.dialogs.find.ResultEvent
 * @see com.syrerio.uif.dialogs.find.SearchEvent
 * @see com.syrerio.uif.dialogs.find.SearchEventListener
 * @see com.syrerio.uif.dialogs.find.NotCorrectDataException
 * @see com.syrerio.uif.dialogs.find.ShowDialogUtility
 * 
 * <pre>
 * <b>LOOK IN AREA</b>
 * When the user presses the start Button the method getWhereToLookIn is called and 
 * the result of this method is given to the SearchEventListeners together with
 * the text to find.
 * 
 * If the LookInArea can not return a valid object this method throws a
 * NotCorrectDataException. Then no SearchEvent is delivered and an error
 * dialog is shown.
 *
 * The user can stop the finding by pressing the stop button.
 *
 * Own buttons can be added to the button area at the bottom of the window.
 * </pre>
 */
public class FindWindow extends UFFrame implements SearchEventSource,
		PropertyChangeListener, ActionListener, KeyListener
{ 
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
	
	/* Here are 3 predefined buttons combinations of this window*/
	/** both buttons 'start' and 'stop' disabled */ 
	public final static int DEFAULT_BUTTONS = 1;

	/** Only the Start Button enabled*/
	public final static int START_BUTTON_ON = 2;

	/** Only the Stop Button enabled*/
	public final static int STOP_BUTTON_ON = 3;

	/**
	 * Shared by every FindWindow and loaded once in the class initializer. The enabled search
	 * label shows this animated image while a search runs.
	 */
	private static Image animatedSearchImage;
	private static Image searchImage;
	/**
	 * Per window and only ever raised: each table sizing takes the max of it and the input panel's
	 * preferred width plus 1.
	 */
	public int WIDTH = 400;
	/**
	 * Set to 80 in the class initializer. This is the lower bound for the result table height.
	 */
	public static int HEIGHT ;
// These components are able to see and edit 
	private JLabel ivFindLabel;
	private String ivLookInText;
	private JPanel ivLookInPanel;
	private JButton ivStartButton;
	private JButton ivStopButton;
	
	private JButton buttonApply;
	private JButton   buttonAdd;

	private JScrollPane ivTablePanel;

// The Standard modules for looking in
	private LookInAreaInterface ivWhere;
	/**
	 * Last known look-in value, kept current by "Where" property events. null or an empty String
	 * means no location is chosen.
	 */
	private Object ivWhereObject;

// The engine of searching Events processing
	private SearchEventListener ivFindController;
	/**
	 * The controller passed to the constructor is always the first element. Every start and stop
	 * event goes to each element in order.
	 */
	private Vector ivSearchEventListener;

// The default panels
	private JPanel ivBackgroundPanel;
	private JPanel ivAnimationPanel;

	/** The resource Bundle of this window. */
	protected ResourceBundle viewResources = UFResourceLoader.getBundle(
		"com.syrerio.uif.Resources.FindResources");
// The set of additional components
	/** the place for writing a name for finding*/
	protected JTextField ivWhatToFind;
	/** The place for store different buttons*/
	protected JPanel ivButtonArea;
	/** Find image */
	protected JLabel ivSearchImage;

// The class initializer loads the image files into memory
	static
	{

		// Need to cause the media to be loaded into memory.
		MediaTracker mt = new MediaTracker(new JLabel());

		// The tracker wait below makes sure both images are loaded before the first window reads
		// the still icon's width to size its buttons.
		animatedSearchImage = UFImageLoader.getImage
			("/dat/com/syrerio/uif/Bitmaps/animatedSearch.gif" );
		mt.addImage(animatedSearchImage, 1);

		searchImage = UFImageLoader.getImage
			("/dat/com/syrerio/uif/Bitmaps/search.gif" );
		mt.addImage(searchImage, 2);

		// If the wait is interrupted, it ends quietly and the images may still be loading.
		try{mt.waitForAll();
		}catch(InterruptedException e){
		}
		// Assigned here because the field is static and has no initializer.
		HEIGHT = 80;
	}

// The constructor, which sets up locations, colors, events Listeners
	/**
	 *@param whereToLookIn LookInArea
	 *@param findController the Engine of the find process
	 */
	public FindWindow(LookInAreaInterface whereToLookIn,
                      SearchEventListener findController)
	{
		super("",UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/magglass11.gif"));

		setTitle(UFResourceLoader.getString(viewResources,"FindTitle"));
// create the Look In Label and Area
		ivLookInText = UFResourceLoader.getString(viewResources,"LookInLabel");
		ivLookInPanel = new JPanel();
		ivLookInPanel.setBorder(new TitledBorder(ivLookInText));
		ivLookInPanel.setLayout(new GridBagLayout());
		// A null area is replaced by EmptyLookInArea and its panel is hidden. Later code can then
		// call ivWhere without null checks.
		if (whereToLookIn != null)
		{
			ivWhere = whereToLookIn;
		}
		else
		{
			ivWhere = new EmptyLookInArea();
			ivLookInPanel.setVisible(false);
		}

		// An invalid initial location is stored as an empty String, which the button checks read
		// as no location chosen.
		try {
			ivWhereObject = ivWhere.getWhereToLookIn();
		} catch (NotCorrectDataException e) {
			ivWhereObject = new String();
		}
		// Keeps ivWhereObject in step with the area through its "Where" events.
		ivWhere.addPropertyChangeListener(this);

		// Must not be null: its result table is wrapped just below, and it is registered as the
		// first search listener.
		ivFindController = findController;

// if we want to resize the window
		setResizable(true);
		setBackground(Color.lightGray);
// create all components;
		ivFindLabel = new JLabel(UFResourceLoader.getString(viewResources,"FindLabel"));
		ivWhatToFind = new JTextField();
		ivStartButton = new JButton(UFResourceLoader.getString(viewResources,"StartButton"));
		ivStopButton = new JButton(UFResourceLoader.getString(viewResources,"StopButton"));
		ivAnimationPanel = new JPanel();

// add all relations between listeners
		ivWhatToFind.addActionListener ( this);
		ivWhatToFind.addKeyListener ( this);
		ivStartButton.addActionListener(this);
		ivStopButton.addActionListener(this);

// Add components to the panel
		getContentPane().setLayout(new GridBagLayout());


		// The table's panel starts hidden. It is shown on the first start or by
		// setResultTableVisible.
		ivTablePanel = new JScrollPane(ivFindController.getDisplayResultTable());
		JPanel tableHolder = new JPanel();
		tableHolder.setLayout(new BorderLayout(2,2));
		tableHolder.add("Center",ivTablePanel);
		tableHolder.setBorder(new BevelBorder(BevelBorder.LOWERED));
		tableHolder.setVisible(false);

		ivButtonArea=  new JPanel();
		Box buttonBox = new Box(BoxLayout.Y_AXIS);
		// A 2-pixel etched separator above the extra buttons. Its minimum, preferred and maximum
		// heights are all fixed so the vertical Box never stretches it.
		JPanel rubber  = new JPanel();
		rubber.setBorder(new EtchedBorder());
		rubber.setMinimumSize(new Dimension(rubber.getMinimumSize().width,2));
		rubber.setPreferredSize(new Dimension(rubber.getPreferredSize().width,2));
		rubber.setMaximumSize(new Dimension(rubber.getMaximumSize().width,2));
		buttonBox.add(rubber);

		buttonBox.add(ivButtonArea);

		// Hidden until addButton adds the first button.
		buttonBox.setVisible(false);
		ivButtonArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

// Setup ivBackgroundPanel with the following components:
// Label	, TextField
// 	  Look in
//	ivWhere.getGraphicalAppearance()
// in two rows
// Label and Field shall be in one row
// and Look in - in the second row
        ivBackgroundPanel = new JPanel();
        // The contents depend on whether the find field and look-in panel are visible. They are
        // rebuilt whenever either one changes.
        layoutBackgroundPanel();

		Container startStopBox = new Box(BoxLayout.Y_AXIS);

		startStopBox.add(ivStartButton );
		ivStartButton .setAlignmentX(Component.RIGHT_ALIGNMENT);
		startStopBox.add(ivStopButton );
		ivStopButton .setAlignmentX(Component.RIGHT_ALIGNMENT);
		startStopBox.add(ivAnimationPanel );
		ivAnimationPanel .setAlignmentX(Component.RIGHT_ALIGNMENT);

		// Content grid: row 0 holds the inputs in column 0 and the Start/Stop/animation column in
		// column 1. Row 1 holds the result table and row 2 the extra buttons, each spanning both
		// columns.
		constrain(
			getContentPane(),
			ivBackgroundPanel,                                           // Component
			0, 0, 1, 1,                                         // Position
			GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, // Fill and anchor values
			1.0, 0,                                             // Weightx and weighty values
			5,5, 5, 5); 										        // Space around column

		constrain(
			getContentPane(),
			startStopBox,                                                 // Component
			1, 0, 1, 1,                                         // Position
			GridBagConstraints.NONE, GridBagConstraints.NORTHEAST,  // Fill and anchor values
			0.0, 0,                                             // Weightx and weighty values
			5,5, 5, 5);                                         // Space around column

		// This is the only nonzero weighty, so all extra window height goes to the result table.
		constrain(
			getContentPane(),
			tableHolder,                        									 // Component
			0, 1, 2, 1,                                         // Position
			GridBagConstraints.BOTH, 
			GridBagConstraints.NORTH,   // Fill and anchor values
			1.0, 10,                                            // Weightx and weighty values
			1,1, 1, 1);                                       // Space around column

		constrain(
			getContentPane(),
			buttonBox,                                                 // Component
			0, 2, 2, 1,                                         // Position
			GridBagConstraints.HORIZONTAL, 
			GridBagConstraints.SOUTH,											 // Fill and anchor values
			1.0, 0,                                             // Weightx and weighty values
			5,5, 5, 5);                                       // Space around column

    	// Must exist before any addSearchEventListener call, including the one just below.
    	ivSearchEventListener = new Vector();
    	addSearchEventListener(ivFindController);

    	// Enabled shows the animated image, disabled the still one. Start and stop only toggle the
    	// enabled flag.
    	ivSearchImage = new JLabel(new ImageIcon(animatedSearchImage));
    	ivSearchImage.setDisabledIcon(new ImageIcon(searchImage));
    	ivSearchImage.setEnabled(false);
    	// Start and Stop get at least this width so they line up with the animation column.
    	int x = ivSearchImage.getDisabledIcon().getIconWidth();
    	ivAnimationPanel.add(ivSearchImage);
// Adjust size of JButtons
		ivStartButton.setMinimumSize(new Dimension(x,
				ivStartButton.getMinimumSize().height));
		ivStopButton.setMinimumSize(new Dimension(x,
				ivStopButton.getMinimumSize().height));
		pack();
		SwingUtilities.updateComponentTreeUI(this);
		// windowClosing below is reached through this registration.
		this.addWindowListener(this);
		this.addKeyListener(this);
     	// A new window allows Start and not Stop.
     	buttonsEnabling(FindWindow.START_BUTTON_ON);
	}
	/**
	 * An enabled Stop button means a search is running. Listeners get the stop event before the
	 * frame is disposed.
	 */
	public void windowClosing(WindowEvent e){
		if(ivStopButton.isEnabled())stopSearch();
		super.dispose();
	}

/***************************************************************************/
//
// Event Handler
//
/***************************************************************************/
	/**
	 * To add SearchEventListeners, the FindWindow will fire its SearchEvents to.
	 * @param listener SearchEventListener
	 */
	public void addSearchEventListener(SearchEventListener listener)
	{
			// Duplicates are kept, and a listener added twice receives every event twice.
			// removeElement drops only the first match.
			ivSearchEventListener.addElement(listener);
	}
	/**
	 * To remove SearchEventListeners, the FindWindow will fire it's  Events to.
	 * @param listener SearchEventListener
	 */
	public void removeSearchEventListener(SearchEventListener listener)
	{
			ivSearchEventListener.removeElement(listener);
	}

// This method is called for each ResultEvent
// which was delivered when the search finished.
	/**
	 * here is the end of the finding process
	 * @param e ResultEvent
	 */
	public void endedSearch(ResultEvent e)
	{
		// Resets the buttons and animation, and sends a stop event to every listener, including
		// the one that reported the end.
		stopSearch();
	}

	/**
	 * Catch one of the buttons and all different actions that are connected with it
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Start, Stop and Enter in the find field are handled here. Buttons from addButton and
		// add_Button reach only the final line.
		if (e.getSource() == ivStartButton)
		{
			startSearch();
			if (buttonAdd != null) {
				buttonAdd.setEnabled(listFull());
			}
		}
		else if (e.getSource() == ivStopButton)
		{
			stopSearch();
			ivStartButton.requestFocus();
		}
		// While a search runs (Stop enabled) the field's Enter leaves the buttons alone.
		else if (e.getSource() == ivWhatToFind && !ivStopButton.isEnabled())
		{
			// Empty find text also disables the add and applay buttons.
			if  (ivWhatToFind.getText().equals(new String()))
			{

				buttonsEnabling(START_BUTTON_ON);
				if (buttonAdd != null) {buttonAdd.setEnabled(false);}
				if (buttonApply != null)buttonApply.setEnabled(false);
			}
			else if (!(ivWhereObject == null ||
				(ivWhereObject instanceof String &&
				((String)ivWhereObject).equals(new String()))))
			{
				buttonsEnabling(START_BUTTON_ON);
			}
		}
		// Runs for every source, so the add button is enabled exactly when the result table has at
		// least one row.
		if (buttonAdd != null) {buttonAdd.setEnabled(listFull());}
	}
	/**
	 * is resultTable full?
	 * @return boolean
	 */
	public boolean listFull() {
		// The table counts as full as soon as it has one row.
		if(ivFindController.getDisplayResultTable().getRowCount()>0 )return true;
		return false;

	}
	/**
	 * Catch the Enter or Return Key
	 * @param e KeyEvent
	 */
	public void keyPressed(KeyEvent e)
	{
		try {
			// Enter runs Start when Start is enabled, and Stop when Stop holds focus.
			// actionPerformed uses only the source, so the event id does not matter.
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				if(ivStartButton.isEnabled())
				{
					ivStartButton.requestFocus();
					actionPerformed(new ActionEvent(
						ivStartButton,KeyEvent.KEY_PRESSED,"") );
				}
				if(ivStopButton.hasFocus() )
				{
					actionPerformed(new ActionEvent(
						ivStopButton,KeyEvent.KEY_PRESSED,"") );
				}

			}
		}
		catch (ClassCastException x )
		{
			System.out.println("ClassCastException = " + x.getMessage());
			x.printStackTrace();
		}

	}
	/**
	 * KeyListener method
	 * @param e KeyEvent
	 */
	public void keyReleased(KeyEvent e)
	{
	}
	/**
	 * KeyListener method
	 * @param e KeyEvent
	 */
	public void keyTyped(KeyEvent e)
	{
	}
	/**
	 * If the lookInArea changes
	 * @param pce PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent pce)
	{
		// Only the "Where" property is used. LookInArea fires it on every text change.
		if (pce.getPropertyName().equals("Where"))
		{
			ivWhereObject = pce.getNewValue();
			// While a search runs (Stop is enabled) the buttons are left alone, so it can be
			// stopped.
			if (ivStopButton.isEnabled())
				return;
			if (ivWhereObject == null ||
				(ivWhereObject instanceof String &&
				((String)ivWhereObject).equals(new String())))
			{
				buttonsEnabling(START_BUTTON_ON);
			}
			else
			{
				if (!ivWhatToFind.getText().equals(new String()))
				{
					buttonsEnabling(START_BUTTON_ON);
				}
				else
				{
					buttonsEnabling(START_BUTTON_ON);
				}
			}
		}
	}

// this method realizes the enabling or disabling
	/**
	 * set the buttons state
	 * @param number int
	 */
	private void buttonsEnabling(int number)
	{
		// Values other than the three constants change nothing.
		switch (number)
		{
			case DEFAULT_BUTTONS:
			{
				ivStartButton.setEnabled(false);
				ivStopButton.setEnabled(false);
				// Focus goes to the field in the idle state and to Stop while running, so the
				// keyboard acts on the relevant control.
				ivWhatToFind.requestFocus();
				break;
			}
			case START_BUTTON_ON:
			{
				ivStartButton.setEnabled(true);
				ivStopButton.setEnabled(false);
				break;
				}
			case STOP_BUTTON_ON:
			{
				ivStartButton.setEnabled(false);
				ivStopButton.setEnabled(true);
				ivStopButton.requestFocus();
				break;
			}
			default:
			{
				break;
			}
		}
	}

// This method allows to construct this
// interface by GridBagLayout
/**
 *	The constraints layout
 * @param container Container
 * @param component Component
 * @param gridx int
 * @param gridy int
 * @param gridwidth int
 * @param gridheight int
 * @param fill int
 * @param anchor int
 * @param weightx double
 * @param weighty double
 * @param top int
 * @param left int
 * @param bottom int
 * @param right int
 */
	protected void constrain(Container container, Component component,
		int gridx, int gridy,
		int gridwidth, int gridheight,
		int fill, int anchor,
		double weightx, double weighty,
		int top, int left, int bottom, int right)
	{
		GridBagConstraints constraints;
		constraints = new GridBagConstraints();

		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
		constraints.fill = fill;
		constraints.anchor = anchor;
		constraints.weightx = weightx;
		constraints.weighty = weighty;
		// Insets are set only when the four sides add up to more than 0. For example, 5,5,5,5 sums
		// to 20 and is applied, while 0,0,0,0 keeps the default insets.
		if (top+bottom+left+right > 0) constraints.insets = new Insets(top, left, bottom, right);

		((GridBagLayout) (container.getLayout())).setConstraints(component, constraints);
		container.add(component);
	}

//
// Related to Search
//
// Controlling the start process
	/**
	 * Start the finding
	 */
	protected void startSearch()
	{
     if(buttonApply != null){buttonApply.setEnabled(true) ;}
		try {
			// Stop and the animation switch on before the location is validated; a wrong location
			// switches them off again.
			buttonsEnabling(STOP_BUTTON_ON);
			ivSearchImage.setEnabled(true);
			ivSearchImage.repaint();
			// If this throws NotCorrectDataException, no listener receives a start event and an
			// error dialog is queued instead.
			Object whereToLookIn = ivWhere.getWhereToLookIn();
			// Each listener gets its own start event carrying the find text and the validated
			// location.
			for (int i = 0; i < ivSearchEventListener.size(); i++)
			{
				(new SearchEvent(
					this,
					SearchEvent.START_SEARCH,
					ivWhatToFind.getText(),
					whereToLookIn)).deliver(
						(SearchEventListener) ivSearchEventListener.elementAt(i));
			}
			// The table is sized once, on the first start. With WIDTH 400, input panel 350, table
			// 300×40 and 17-pixel scrollbars: width max(400, 351, 317) = 400 and height max(80,
			// 57) = 80.
			if ( ! ivTablePanel.getParent().isVisible())
			{
				Dimension mSize = new Dimension();
				int scrollHeight = ivTablePanel.getHorizontalScrollBar().getMinimumSize().height;
				int scrollWidth = ivTablePanel.getVerticalScrollBar().getMinimumSize().width;
				// 1 pixel border
				WIDTH = Math.max(WIDTH, ivBackgroundPanel.getPreferredSize().width + 1);
				mSize.width = Math.max(WIDTH,
					ivFindController.getDisplayResultTable().
					getPreferredSize().width + scrollWidth);
				mSize.height = Math.max(HEIGHT,
					ivFindController.getDisplayResultTable().
					getPreferredSize().height + scrollHeight);
				ivTablePanel.setMinimumSize(mSize);
				ivTablePanel.setPreferredSize(mSize);

				ivTablePanel.getParent().setVisible(true);
				validate();
				pack();
			}
		} catch (NotCorrectDataException ex)
		{
			// Nothing runs: Start back on, Stop and the animation off.
			buttonsEnabling(START_BUTTON_ON);
			ivSearchImage.setEnabled(false);
			// Shown through invokeLater, so the dialog opens after the current event has been
			// handled.
			SwingUtilities.invokeLater(new ShowDialogUtility(
				this,
				ex.getMessage(),
				UFResourceLoader.getString(viewResources,"ErrorTitle"),
				JOptionPane.ERROR_MESSAGE));
		}
	}

	/**
	 * the stopSearch stops the finding
	 */
	protected void stopSearch()
	{
		buttonsEnabling(START_BUTTON_ON);
		ivStartButton.requestFocus();
		ivSearchImage.setEnabled(false);
		ivAnimationPanel.repaint();
		// The stop event carries no text and no location.
		for (int i = 0; i < ivSearchEventListener.size(); i++)
		{
			(new SearchEvent(
					this,
					SearchEvent.STOP_SEARCH,
					null,
					null)).deliver(
						(SearchEventListener) ivSearchEventListener.elementAt(i));
		}
  }

  public void setFindValue(String value)
  {
	ivWhatToFind.setText(value);
	if (ivWhereObject == null ||
		(ivWhereObject instanceof String &&
		((String)ivWhereObject).length() == 0))
	{
		buttonsEnabling(START_BUTTON_ON);
	}
	else
	{
		buttonsEnabling(START_BUTTON_ON);
	}
  }

  public void setFindLabelText(String newLabel)
  {
	ivFindLabel.setText(newLabel);
  }

  public void setFindFieldColumns(int number)
  {
	ivWhatToFind.setColumns(number);
  }

  /**
   * Relies on the TitledBorder set on this panel in the constructor.
   */
  public void setLookInAreaLabelText(String newLabel)
  {
	ivLookInText = newLabel;
	((TitledBorder)ivLookInPanel.getBorder()).setTitle(ivLookInText);
  }

  public void setLookInAreaVisible(boolean value)
  {
	// Does nothing when the state is unchanged, which avoids a needless relayout.
	if (ivLookInPanel.isVisible() == value)return;
	ivLookInPanel.setVisible(value);
	if(ivWhere != null)ivWhere.getGraphicalAppearance().setVisible(value);
	layoutBackgroundPanel();
	if (!value)
	{
		// With the area hidden, the look-in value becomes "*" so it no longer counts as empty.
		ivWhereObject = "*";
		if (ivWhatToFind.getText().length() > 0)
		{
			buttonsEnabling(START_BUTTON_ON);
		}
		else
		{
			buttonsEnabling(START_BUTTON_ON);
		}
	}
	getContentPane().invalidate();
	getContentPane().validate();
  }
  public void setFindAreaVisible(boolean value)
  {
	if (ivFindLabel.isVisible() == value)return;
	ivFindLabel.setVisible(value);
	ivWhatToFind.setVisible(value);
	layoutBackgroundPanel();
	if (! value)
	{
		// With the field hidden, "*" becomes the text sent with each start event.
		ivWhatToFind.setText("*");
		if (ivWhereObject == null ||
			(ivWhereObject instanceof String &&
			((String)ivWhereObject).length() == 0))
		{
			buttonsEnabling(START_BUTTON_ON);
		}
		else
		{
			buttonsEnabling(START_BUTTON_ON);
		}
	}
	getContentPane().invalidate();
	getContentPane().validate();
  }
  public void setResultTableVisible(boolean value)
  {
	// Uses the same sizing rule as the first start in startSearch.
	if (ivTablePanel.getParent().isVisible() == value)return;
	if (value)
	{
		Dimension mSize = new Dimension();
		int scrollHeight = ivTablePanel.getHorizontalScrollBar().getMinimumSize().height;
		int scrollWidth = ivTablePanel.getVerticalScrollBar().getMinimumSize().width;
		// 1 pixel border
		WIDTH = Math.max(WIDTH, ivBackgroundPanel.getPreferredSize().width + 1);
		mSize.width = Math.max(WIDTH,
			ivFindController.getDisplayResultTable().
			getPreferredSize().width + scrollWidth);
		mSize.height = Math.max(HEIGHT,
			ivFindController.getDisplayResultTable().
			getPreferredSize().height + scrollHeight);
		ivTablePanel.setMinimumSize(mSize);
		ivTablePanel.setPreferredSize(mSize);
	}
	// The parent is the bevelled panel built around the table in the constructor.
	ivTablePanel.getParent().setVisible(value);
	getContentPane().invalidate();
	getContentPane().validate();
  }

  public void addButton(JButton button)
  {
  	// The parent is the Box holding the separator and button area, hidden until the first button
  	// arrives.
  	if (! ivButtonArea.getParent().isVisible())
  	{
  		ivButtonArea.getParent().setVisible(true);
  	}
  	ivButtonArea.add(button);
  	// Clicks on added buttons refresh the add button state in actionPerformed.
  	button.addActionListener(this);
  }
    /**
     * Only stored: it is enabled on start and disabled when the find text is emptied. It is not
     * placed in the window or listened to.
     */
    public void applayButton(JButton button) {
        buttonApply = button;
     }

  /**
   * Registered for actions but not placed in the window. Its enabled state follows listFull.
   */
  public void add_Button(JButton button) {
        buttonAdd = button;
        buttonAdd.addActionListener(this);
    }


  public void removeAllButtons()
  {
  	Component[] comp = ivButtonArea.getComponents();
  	// Only JButton children lose this listener before everything is removed, so removed buttons
  	// stop reaching actionPerformed.
  	for (int i = 0; i < comp.length; i++)
  	{
  		if (comp[i] instanceof JButton)
  		{
			((JButton)comp[i]).removeActionListener(this);
  		}
  	}
  	ivButtonArea.removeAll();
  }

  public void removeButton(JButton button)
  {
  	button.removeActionListener(this);
  	ivButtonArea.remove(button);
  }

   private void layoutBackgroundPanel()
   {
	// With both parts visible, the label and field share row 0. Width 0 is
	// GridBagConstraints.REMAINDER, so the field and look-in panel fill the rest of their rows.
	if (ivFindLabel.isVisible() && ivLookInPanel.isVisible())
	{
		ivBackgroundPanel.setLayout(new GridBagLayout());
		ivBackgroundPanel.setBorder(new TitledBorder(
			UFResourceLoader.getString(viewResources,"Name&LocationTitle")));

		constrain(
			ivBackgroundPanel,
			ivFindLabel,                       					// Component
			0, 0, 1, 1,                                     // Position
			GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,	// Fill and anchor values
			0.0, 0.0,                                         // Weightx and weighty values
			5,5 , 5, 5);                               		// Space around column
	 	constrain(
	 		ivBackgroundPanel,
			ivWhatToFind,                       				// Component
			1, 0, 0, 1,                                 // Position
			GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,// Fill and anchor values
			1.0, 0.0,                                          // Weightx and weighty values
			5,5 ,5, 5);                              	// Space around column
	 	constrain(
	 		ivBackgroundPanel,
	 		ivLookInPanel,
			0, 1, 2, 0,                                       // Position
			GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,// Fill and anchor values
			1.0, 0.0,                                        // Weightx and weighty values
			5,5, 5, 5);                             // Space around column
		constrain(
			ivLookInPanel,
			ivWhere.getGraphicalAppearance(),      			// Component
			0, 0, 0, 0,                                   			// Position
			GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,// Fill and anchor values
			1.0, 0.0,                                			// Weightx and weighty values
			5,5, 5, 5);                             	 // Space around column
	}
	else
	{
		// Any other combination rebuilds from empty. Adding the label and field to findArea moves
		// them out of their previous parent.
		ivBackgroundPanel.removeAll();
		ivBackgroundPanel.setBorder(new EmptyBorder(13,3,3,3));
	    ivBackgroundPanel.setLayout(new GridBagLayout());
		if (ivFindLabel.isVisible())
		{
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints constraints = new GridBagConstraints();
			JPanel findArea = new JPanel(gbl);
			findArea.setBorder(new EmptyBorder(0,0,0,0));
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			// RELATIVE makes the label next to last in its row, and REMAINDER below makes the
			// field last.
			constraints.gridwidth = GridBagConstraints.RELATIVE;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.insets = new Insets(5, 5, 5, 5);
			gbl.setConstraints(ivFindLabel, constraints);
			findArea.add(ivFindLabel);
			constraints.gridx = 1;
			constraints.weightx = 1.0;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.WEST;
			gbl.setConstraints(ivWhatToFind, constraints);
			findArea.add(ivWhatToFind);
			constrain(
				ivBackgroundPanel,
				findArea,                       				// Component
				0, 0, 0, 0,                                 // Position
				GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,// Fill and anchor values
				1.0, 0.0,                                          // Weightx and weighty values
				5,5, 5, 5);
		}
		if (ivLookInPanel.isVisible())
		{
		 	constrain(
		 		ivBackgroundPanel,
		 		ivLookInPanel,
				0, 0, 0, 0,                                       // Position
				GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,// Fill and anchor values
				1.0, 0.0,                                        // Weightx and weighty values
				5,5, 5, 5);                			// Space around column
			constrain(
				ivLookInPanel,
				ivWhere.getGraphicalAppearance(),	          // Component
				0, 0, 0, 0,                                   // Position
				GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,// Fill and anchor values
				1.0, 0.0,                                // Weightx and weighty values
				5,5, 5, 5);                	// Space around column
		}
	}
   }
}
