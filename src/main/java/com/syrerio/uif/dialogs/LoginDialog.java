/*
 * Shows a modal login dialog that collects a host name, a user id and a password, and keeps the
 * values entered when OK is pressed. The constructor runs pInit, which loads the resource bundles,
 * then buildView, which calls initInstance to create the components before laying them out; pInit
 * then centres the dialog, fills the fields and registers the dialog as the listener on every
 * control. While the dialog is open, keyReleased enables OK only when all three fields hold
 * non-blank text, and Enter or Escape choose OK or Cancel. onOK copies the field text into ivHost,
 * ivUser and ivPasswd and records OK_PRESSED, then hides and disposes the dialog. Because the
 * dialog is modal, a caller of setVisible(true) is blocked until then and can afterwards read the
 * stored values and getLastAction.
 */
package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFWindow;
import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * The <code>LoginDialog</code> class is a modal dialog that allows you
 * to enter Machine name, Userid, and the Password.
 * <p>
 *  Note:
 *    <br>
 *    To invoke this Dialog, it is recommended to obtain the LoginInfo from
 *    class <code>LoginInfo</code> of this package.
 *    <p>
 *    For example:
 *    <p>
 *    LoginInfo loginInfo = LoginInfo.getLoginInfo( <i>frame</i>, <i>title</i>, <i>host</i>, <i>user</i>)
 *    <p>
 *    where either <i>host</i> or <i>user</i> may be null
*/

public class LoginDialog extends JDialog
                         implements ActionListener,
                                    FocusListener,
                                    KeyListener,
                                    WindowListener
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Corp, 5697-B83\n\n"       +
        "(C)Copyright Example Corp 1997,1998,1999\n"                 +
        "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
        "All rights reserved\n\n"                                +
        "US Government Users Restricted Rights:\n"               +
        "\tUse, duplication, or disclosure restricted\n"       +
        "\tby GSA ADP Schedule Contract with Example Corp";

    /** Option indicates that the OK button was pressed by the user */
    public final static int OK_PRESSED=1;
    /** Option indicates that the cancel button was pressed by the user */
    public final static int CANCEL_PRESSED=2;


    /**
     * Shows the text passed to setMessage above the input fields.
     */
    private JLabel        labelProd;
    private JLabel        labelHost;
    private JLabel        labelUserID;
    private JLabel        labelPassword;
    private JTextField    hostMachine;
    private JTextField    userID;
    private JPasswordField password;
    private JButton       okButton;
    private JButton       cancelButton;
    /**
     * Values captured by onOK or set through the setters; setVisible copies the host and user back
     * into the fields, so a reopened dialog shows them.
     */
    private String        ivHost;
    private String        ivUser;
    /**
     * Kept only as a String; it is never written back into the password field.
     */
    private String        ivPasswd;
    /**
     * Holds 0 for no action yet, or OK_PRESSED or CANCEL_PRESSED once a button, Escape or window
     * closing has ended the dialog.
     */
    private int           ivLastAction;
    /**
     * Still null when initInstance builds labelProd during construction, so the label starts
     * without text until setMessage is called.
     */
    private String        ivMessage;
    private ListResourceBundle generalResources;
    private ListResourceBundle controlsResources;

//------------------------------------------------------------------------------------------------
    /**
     * Constructs a <code>LoginDialog</code>.
     *
     * @param  title  the  dialog title
     * @param parent the parent
     * @param machine requested machine field
     * @param userid requested userid
     */

    public LoginDialog(String title, UFFrame parent, String machine, String userid)
    {
        // The true flag makes the dialog modal, which is what makes setVisible(true) block until
        // the dialog is hidden.
        super(parent, title, true);
        pInit(machine, userid);
    }
//------------------------------------------------------------------------------------------------
    /**
     *  OVERRIDDEN to release resources.
    */
    public void dispose()
    {
        // Remove listeners
        removeWindowListener(this);
        // Removes each listener that pInit registered, pairing each removal with an add; the OK
        // button never had a focus listener, so none is removed for it.
        okButton.removeActionListener(this);
        okButton.removeKeyListener(this);
        cancelButton.removeFocusListener(this);
        cancelButton.removeKeyListener(this);
        cancelButton.removeActionListener(this);
        hostMachine.removeFocusListener(this);
        hostMachine.removeKeyListener(this);
        hostMachine.removeActionListener(this);
        userID.removeFocusListener(this);
        userID.removeKeyListener(this);
        userID.removeActionListener(this);
        password.removeFocusListener(this);
        password.removeKeyListener(this);
        password.removeActionListener(this);

        // Runs after the listeners are detached so the window's resources are released last.
        super.dispose();
    }

//------------------------------------------------------------------------------------------------
    /**
     * Builds dialog GUI and initializes instance data.
     */
    private void pInit(String host, String user)
    {
        try
        {
            // Every setup step shares one try block, so a failure part way through leaves the
            // remaining steps undone and goes to the shared exception handler.
            setResizable(true);

            // load resources
            generalResources = UFResourceLoader.getBundle (
                    this, "com.syrerio.uif.Resources.GeneralResources");
            // Both bundles must be loaded before buildView, because initInstance reads every label
            // and button text from them.
            controlsResources = UFResourceLoader.getBundle(
                    this, "com.syrerio.uif.Resources.ControlsResources");

            // Build view
            buildView();

            // Display the dialog box
            pack();

            // Centring follows pack so that the dialog's final size is used to place it.
            UFWindow.center(this);

            // A null host or user becomes an empty field, so callers may pass null for either.
            if (host == null)
                hostMachine.setText("");
            else
                hostMachine.setText(host);

            if (user == null)
                userID.setText("");
            else
                userID.setText(user);

                // Add all listeners
                addWindowListener(this);
                // The dialog itself handles every event; the same set of listeners is detached in
                // dispose.
                okButton.addActionListener(this);
                okButton.addKeyListener(this);
                cancelButton.addActionListener(this);
                cancelButton.addKeyListener(this);
                cancelButton.addFocusListener(this);
                hostMachine.addFocusListener(this);
                hostMachine.addKeyListener(this);
                hostMachine.addActionListener(this);
                // Puts the cursor in the host field first.
                hostMachine.setRequestFocusEnabled(true);
                hostMachine.requestFocus();
                userID.addFocusListener(this);
                userID.addKeyListener(this);
                userID.addActionListener(this);
                password.addFocusListener(this);
                password.addKeyListener(this);
                password.addActionListener(this);        
        }
        catch(Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
                "LoginDialog::pInit( ) caught: " + e);
        }
    }

//------------------------------------------------------------------------------------------------
    /**
     * Event handler for this class.
     * @param event an action event from this Dialog.
     */
    public void actionPerformed(ActionEvent event)
    {
        try
        {
        // Dispatches by source: the two buttons map straight to onOK and onCancel, while any other
        // source is Enter pressed inside one of the text fields.
        Object object = event.getSource();
        if (object == okButton)
            onOK();
        else if (object == cancelButton)
            onCancel();
        else if (object instanceof JTextField || object instanceof JPasswordField)
        {
            // If all three fields are filled, Enter in any field submits as if OK were clicked,
            // which reaches onOK through this same handler.
            if (okButton.isEnabled())
            {
                // If the fields are filled with data
                // the user may be 'pressing' Enter to 'push' the OK button!
                // so OK may need to be done regardless of the PasswordField
                okButton.doClick();
            }
            else
            {
                // When OK is disabled and all three fields report null text, Enter cancels.
                if  ((hostMachine.getText() == null) &&
                     (userID.getText() == null)      &&
                     (password.getPassword() == null))
                {
                    cancelButton.doClick();
                }
                else
                {
                    // Otherwise Enter cancels only when every field is blank after trimming; with
                    // some but not all fields filled, for example host "srv" and the others empty,
                    // empty becomes false and Enter does nothing.
                    boolean empty = true;

                    if ((hostMachine.getText() != null) &&
                        !hostMachine.getText().trim().equals(""))
                        empty = false;

                    if ((userID.getText() != null) &&
                        !userID.getText().trim().equals(""))
                        empty = false;

                    if ((password.getPassword() != null) &&
                        !new String(password.getPassword()).trim().equals(""))
                        empty = false;

                    if (empty == true)
                        cancelButton.doClick();
                }
            }
        }
            
        }
        catch (Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
            "LoginDialog::actionPerformed( ) caught: " + e);
        }
    }

//------------------------------------------------------------------------------------------------
    /**
     * Window Event Handler.
     */
    public void windowClosing    (WindowEvent event){onCancel();}
    /**
     * Window Event Handler.
     */
    public void windowOpened      (WindowEvent event){}
    /**
     * Window Event Handler.
     */
    public void windowClosed      (WindowEvent event){}
    /**
     * Window Event Handler.
     */
    public void windowActivated   (WindowEvent event){}
    /**
     * Window Event Handler.
     */
    public void windowDeactivated (WindowEvent event){}
    /**
     * Window Event Handler.
     */
    public void windowDeiconified (WindowEvent event){}
    /**
     * Window Event Handler.
     */
    public void windowIconified   (WindowEvent event){}

//------------------------------------------------------------------------------------------------
    /**
     * Focus Event Handler.
     */
    public void focusGained(FocusEvent event)
    {
        try
        {
            // A JPasswordField is a JTextField, so the password field also takes this branch.
            Object object = event.getSource();
            // Selecting all text on focus lets typing replace the previous value, and the default
            // button follows whether OK is currently enabled.
            if(object instanceof JTextField)
            {
                ((JTextField)object).selectAll();
                if(okButton.isEnabled())
                    getRootPane().setDefaultButton(okButton);
                else
                    getRootPane().setDefaultButton(null);
            }

            // With focus on Cancel, the root pane's default button becomes Cancel, so Enter there
            // cancels.
            if(object == cancelButton)
                getRootPane().setDefaultButton(cancelButton);
                        
        }
        catch (Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
            "LoginDialog::focusGained( ) caught: " + e);
        }
    }

//------------------------------------------------------------------------------------------------
    /**
     * Focus Event Handler.
     */
    public void focusLost(FocusEvent event)
    {
        try
        {
            // Collapsing the selection to position 0 undoes the select-all done in focusGained, so
            // a field that has lost focus shows no highlighted text.
            if(!(event.getSource() instanceof JTextField))
                return;
            ((JTextField)event.getSource()).setSelectionStart(0);
            ((JTextField)event.getSource()).setSelectionEnd(0);
                    
        }
        catch (Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
            "LoginDialog::focusLost( ) caught: " + e);
        }
    }

//------------------------------------------------------------------------------------------------
    /**
     * Build the Dialog view
     *
     */
    protected void buildView()
    {
       try
       {
		// A freshly built view starts with no recorded action.
		ivLastAction = 0;
		// The components must exist before the layout code below adds them to the panels.
		initInstance();

                // Change view, name, layout and border
                UFPanel view = new UFPanel();
                view.setName("view");
                view.setBorder(new EmptyBorder(10, 10, 10, 10));
                view.setLayout(new BorderLayout());

                // Add all components to the view
                UFPanel pCenter = new UFPanel();
                pCenter.setName("pCenter");
                pCenter.setLayout(new GridBagLayout());
                pCenter.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));

                // One shared Insets gives every grid cell the same 5-pixel spacing.
                Insets cellInsets = new Insets(5, 5, 5, 5);

                // Three rows each pair a prompt label with its field; the fields are given weights
                // of 1.0 and the labels 0.0, so extra width goes to the input fields.
                GridBagHelper.addComponent(pCenter, labelHost,
                                0,  0, 1, 1, 0.0, 0.0,
                                cellInsets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
                GridBagHelper.addComponent(pCenter, hostMachine,
                                2,  0, 1, 1, 1.0, 1.0,
                                cellInsets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

                GridBagHelper.addComponent(pCenter, labelUserID,
                                0,  1, 1, 1, 0.0, 0.0,
                                cellInsets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
                GridBagHelper.addComponent(pCenter, userID,
                                2,  1, 1, 1, 1.0, 1.0,
                                cellInsets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

                GridBagHelper.addComponent(pCenter, labelPassword,
                                0,  2, 1, 1, 0.0, 0.0,
                                cellInsets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
                GridBagHelper.addComponent(pCenter, password,
                                2,  2, 1, 1, 1.0, 1.0,
                                cellInsets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

                // The message label sits above the grid, and the buttons are placed below it.
                view.add(labelProd, BorderLayout.NORTH); // the text of setMessage
                view.add(pCenter, BorderLayout.CENTER);


                // Anchor the buttons
                UFButtonGroup buttonGroup = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
                buttonGroup.setName("btn");
                buttonGroup.add(okButton);
                buttonGroup.add(cancelButton);
                // Groups OK and Cancel horizontally along the bottom edge.
                view.add(buttonGroup, BorderLayout.SOUTH);
                getContentPane().add(view);
       }
       catch (Exception e)
       {
          UFExceptionHandler.GeneralExceptionHandler(e, true,
          "LoginDialog::buildView( ) caught: " + e);
       }
    }


//------------------------------------------------------------------------------------------------
    private void initInstance()
    {
        try
        {

                // Initialize all components of support panels
                labelProd = new JLabel(ivMessage);
                labelProd.setName("labelProd");

                // Prompt texts come from the controls bundle, and button captions from the general
                // bundle.
                labelHost = new JLabel(
                    UFResourceLoader.getString (this, controlsResources,
                    "HostPrompt"));
                labelHost.setName("labelHost");

                labelUserID = new JLabel(
                            UFResourceLoader.getString (this, controlsResources,
                            "UserPrompt"));
                labelUserID.setName("labelUserID");

                labelPassword = new JLabel(
                            UFResourceLoader.getString(this, controlsResources,
                            "PasswordPrompt"));
                labelPassword.setName("labelPassword");

                hostMachine = new JTextField();
                hostMachine.setName("hostMachine");

                userID = new JTextField();
                userID.setName("userID");

                // The password field starts empty and is sized for 20 columns; this width feeds
                // into pack.
                password = new JPasswordField("", 20);
                password.setName("password");

                okButton      = new UFButton(UFResourceLoader.getString(this, generalResources, "OKButton"));
                okButton.setName("okButton");
                // OK starts disabled and is enabled only by keyReleased once all three fields have
                // text.
                okButton.setEnabled(false);
                cancelButton  = new UFButton(UFResourceLoader.getString(this, generalResources, "CancelButton"));
                cancelButton.setName("cancelButton");

                // Both buttons take the wider preferred size so they match; for example, OK at 60
                // wide and Cancel at 80 both become 80, and both also take Cancel's height.
                Dimension d1 = okButton.getPreferredSize();
                Dimension d2 = cancelButton.getPreferredSize();
                Dimension dd = (d1.width > d2.width ? d1 : d2);
                okButton.setPreferredSize(dd);
                cancelButton.setPreferredSize(dd);
        
        }
        catch (Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
                "LoginDialog::initInstance( ) caught: " + e);
        }
    }
//------------------------------------------------------------------------------------------------
    /**
     * Show the dialog, and wait for user input.
     *
     * @param b boolean to set visible or not
     */
     public void setVisible(boolean b)
     {
        try
        {
           // Stored values overwrite what the constructor placed in the fields, so once onOK or
           // setUser/setHost has run, the dialog shows those values.
           if (ivUser != null)
               userID.setText(ivUser);

           if (ivHost != null)
               hostMachine.setText(ivHost);

           // The password field is cleared on every call, including when the dialog is hidden,
           // which is why onOK copies the password before hiding.
           password.setText("");

           // For b true this blocks while the modal dialog is open, so the lines below run only
           // after it closes; while it is open, the OK state comes from keyReleased.
           super.setVisible(b);
           okButton.setEnabled(okIsAllowed());
           hostMachine.setRequestFocusEnabled(true);
           hostMachine.requestFocus();
         }
         catch (Exception e)
         {
           UFExceptionHandler.GeneralExceptionHandler(e, true,
                "LoginDialog::setVisible( ) caught: " + e);
         }
    }
//------------------------------------------------------------------------------------------------
    private boolean okIsAllowed()
    {
        // The locals start as null so a failure while reading the fields leads to a false result
        // instead of an exception.
        String host   = null;
        String user   = null;
        String passwd = null;

        try
        {
            host      = hostMachine.getText();
            user      = userID.getText();
            // getPassword returns a char array, which is turned into a String here so it can be
            // trimmed and tested.
            passwd    = new String(password.getPassword());
        }
        catch (Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
                "LoginDialog::okIsAllowed( ) caught: " + e);
        }
        
        // OK is allowed only when all three values are non-null and non-blank after trimming; a
        // host of "  " trims to "" and blocks OK.
        if ((host   != null) && (!host.trim().equals("")) &&
            (user   != null) && (!user.trim().equals(""))    &&
            (passwd != null) && (!passwd.trim().equals(""))    )
        {
            return(true);
        }
        else
            return(false);
    }

//------------------------------------------------------------------------------------------------
    private void onCancel()
    {
        // The stored host, user and password are left as they were, so after a first-time cancel
        // they stay null.
        ivLastAction = CANCEL_PRESSED;
        // Hiding the dialog releases a caller blocked in setVisible(true), and dispose then
        // detaches the listeners.
        setVisible(false);
        dispose();
    }
//------------------------------------------------------------------------------------------------
    private void onOK()
    {
        try
        {
            // Store the entered values
            setHost(hostMachine.getText());
            // The raw field text is stored without trimming.
            setUser(userID.getText());
            setPasswd(new String(password.getPassword()));

            // The action is recorded before hiding, so the caller sees OK_PRESSED as soon as
            // setVisible returns.
            ivLastAction = OK_PRESSED;
            // The values must be copied first, because setVisible clears the password field.
            setVisible(false);
            dispose();
        }
	catch (Exception e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true,
                "LoginDialog::onOK( ) caught: " + e);
        }
    }
//------------------------------------------------------------------------------------------------
    /**
     * Sets the message of the dialog.
     * @param message the message text
     */
    public void setMessage(String message)
    {
           try
           {
	           // The text is kept in ivMessage as well, so getMessage returns it without reading
	           // the label.
	           this.ivMessage = message;
	           labelProd.setText(this.ivMessage);
	           // Re-lays out the dialog, since the new label text can change the label's preferred
	           // size.
	           validate();
	    }
	    catch (Exception e)
	    {
	            UFExceptionHandler.GeneralExceptionHandler(e, true,
	                "LoginDialog::setMessage( ) caught: " + e);
	    }
    }
//------------------------------------------------------------------------------------------------
    /**
     * Returns the message of the Dialog. <p>
     *
     * @return the message String
     */
    public String getMessage()
    {
        return(ivMessage);
    }

//------------------------------------------------------------------------------------------------
    /**
     * Returns last action on the Dialog box.
     *
     * @return the last action on the Dialog box, either OK or CANCEL
     */
    public int getLastAction()
    {
        // Returns 0 if neither OK nor Cancel has ended the dialog since the last reset.
        return(ivLastAction);
    }

//------------------------------------------------------------------------------------------------
    /**
     * Clears the last action on the Dialog box
     */
    public void clearLastAction()
    {
        // Resets to 0 so a reused dialog does not report the previous outcome.
        ivLastAction = 0;
    }

//------------------------------------------------------------------------------------------------
    /**
     * Sets the userid of the dialog box.
     * @param user user name
     */
    public void setUser(String user)
    {
        // The next setVisible call places this value in the user field.
        this.ivUser = user;
    }

//------------------------------------------------------------------------------------------------
    /**
     * Returns the user name used for login to remote machine. <p>
     *
     * @return the user
     */
    public String getUser()
    {
        return(ivUser);
    }
//------------------------------------------------------------------------------------------------
    /**
     * Sets the password of the dialog box.
     *
     * @param passwd Password of the user
     */
    public void setPasswd(String passwd)
    {
        // Only the stored value changes; the password field is still cleared by setVisible.
        this.ivPasswd = passwd;
    }
//------------------------------------------------------------------------------------------------
    /**
     * Returns the password of remote machine. <p>
     *
     * @return the password
     */
    public String getPasswd()
    {
        return (ivPasswd);
    }
//------------------------------------------------------------------------------------------------
    /**
     * Sets the hostname of the dialog box.
     *
     * @param host Hostname for the remote machine
     */
    public void setHost(String host)
    {
        // The next setVisible call places this value in the host field.
        this.ivHost = host;
    }
//------------------------------------------------------------------------------------------------
    /**
     * Returns the hostname of remote machine. <p>
     *
     * @return the Hostname
     */
    public String getHost()
    {
        return (ivHost);
    }

//------------------------------------------------------------------------------------------------
    /** KeyListener method */
    public void keyPressed (KeyEvent e)
    {}
    /** KeyListener method */
    public void keyTyped(KeyEvent e)
    {}
//------------------------------------------------------------------------------------------------
    /** KeyListener method */
    public void keyReleased(KeyEvent e)
    {
        try
        {
            // Escape from any focused control cancels, before any other check runs.
            Object o = e.getSource();
            if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                onCancel();
                return;
            }
            // Key releases on the buttons do not change whether OK is enabled.
            if(o == okButton || o == cancelButton)
                return;
            // Re-evaluated after every key release in a field, so OK becomes enabled and the
            // default button on the keystroke that fills the last empty field, and is disabled
            // again when any field is cleared.
            if(okIsAllowed())
            {
                okButton.setEnabled(true);
                getRootPane().setDefaultButton(okButton);
            }
            else
            {
                okButton.setEnabled(false);
                getRootPane().setDefaultButton(null);
            }
        }
        catch (Exception ex)
        {
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                "LoginDialog::keyReleased( ) caught: " + ex);
        }
    }

}
