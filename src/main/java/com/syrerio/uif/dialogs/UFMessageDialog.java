package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * A general dialog for posting messages.
 *
 * @see         UFFrame
 * @see         UFPanel
 * @see         UFButton
 * @see         UFButtonGroup
 */
public class UFMessageDialog extends UFFrame implements ActionListener {
    private static final String COPYRIGHT = IUICopyright.COPYRIGHT;

    // Constants
    private static final String DEFAULT_NOTICE_IMAGE = "/dat/com/syrerio/uif/Bitmaps/info.gif";
    private static final String DEFAULT_ERROR_IMAGE  = "/dat/com/syrerio/uif/Bitmaps/error.gif";

    // Private Fields.
    private int myComponent = UIFTraceLoader.COMP_UIF;
    private UFTraceBean uftb;
    private UFFrame     parentFrame;
    private String      title;
    private ImageIcon   ivNoticeImage;
    private ImageIcon   ivErrorImage;
    /**
     * True while the message area is in the panel, false while the details area is shown.
     * toggleDetails flips it.
     */
    private boolean    isMessageText = true;
    private UFButtonGroup    btn;
    private UFButton         okButton;
    private UFButton         detailsButton;
    private UFPanel          textAreaPanel;
    private TextArea  ivDetailsArea;
    private TextArea  ivMessageArea;
    /**
     * If null when buildView runs, the error flag picks the default error or notice image.
     */
    private ImageIcon        ivImage;
    private JLabel           ivIconLabel;
    private String           ivMessage;
    private String           ivDetails;
    private ResourceBundle   generalResources;
    private ResourceBundle   controlsResources;

    /**
     * Constructs a messager dialog with the default notice or error image.
     *
     * @param parentFrame The frame that gets the focus back on close.
     * @param message The message to be displayed.
     * @param error Error flag (true if error; otherwise, false).
     * @param show Indicates whether or not to show the dialog.
     */
    public UFMessageDialog(UFFrame parentFrame, String message, boolean error, boolean show) {
        // Starts untitled. buildView sets the localized default title only when no title was
        // given.
        super("");
        this.parentFrame = parentFrame;
        // String concatenation turns a null message into the text "null\n".
        message += "\n";
        // buildView also loads uftb, so it must run before any traced method such as
        // actionPerformed or setDetails.
        getContentPane().add(buildView(message, error));
        center();
        if (show) {
            // With show false, the dialog is built and centered but stays hidden until the caller
            // shows it.
            show();
        }
    }   

    /**
     * Constructs a messager dialog specifying the icon image and text
     * message to be displayed.
     *
     * @param parentFrame The frame that gets the focus back on close.
     * @param title The dialog's visual title.
     * @param message The message to be displayed.
     * @param image The image data to be displayed.
     * @param error Error flag (true if error; otherwise, false).
     * @param show Indicates whether or not to show the dialog.
     */
    public UFMessageDialog(UFFrame parentFrame, String title, String message, Image image, boolean error, boolean show) {
        super("");
        this.parentFrame = parentFrame;
        message += "\n";
        this.title = title;
        ivImage = new ImageIcon(image);
        getContentPane().add(buildView(message, error));
        center();
        if (show) {
            show();
        }
    }

    /**
     * Constructs a messager dialog specifying the icon image and text
     * message to be displayed.
     *
     * @param parentFrame The frame that gets the focus back on close.
     * @param title The dialog's visual title.
     * @param message The message to be displayed.
     * @param icon The icon to be displayed.
     * @param error Error flag (true if error; otherwise, false).
     * @param show Indicates whether or not to show the dialog.
     */
    public UFMessageDialog(UFFrame parentFrame, String title, String message, ImageIcon icon, boolean error, boolean show) {
        super("");
        this.parentFrame = parentFrame;
        message += "\n";
        this.title = title;
        // A null icon falls back to the default image chosen in buildView.
        ivImage = icon;
        getContentPane().add(buildView(message, error));
        center();
        if (show) {
            show();
        }
    }

    /**
     * Handles the MessageDialog decisions.
     *
     * @param event The ActionEvent.
     */
    public void actionPerformed(ActionEvent event) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFMessageDialog::actionPerformed( )");
        try {
            Object obj = event.getSource();
            if (obj == okButton) {
                setVisible(false);
                // parentFrame must be non-null here and in windowClosing. buildView also reads its
                // icon when a default image is missing.
                parentFrame.requestFocus();
                dispose();
            } else if (obj == detailsButton) {
                toggleDetails();
            }
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFMessageDialog::actionPerformed( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFMessageDialog::actionPerformed( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFMessageDialog::actionPerformed( ) was: " + (endTime-startTime) + " milliseconds");
    }   

    /**
     * Hides the dialog, returns the focus to the parent frame and disposes
     * the dialog.
     *
     * @param event The WindowEvent.
     */
    public void windowClosing(WindowEvent event) {
        setVisible(false);
        parentFrame.requestFocus();
        dispose();
    }

    /**
     * Sets up the UFMessageDialog view.
     *
     * @return The corresponding View.
     */
    private UFPanel buildView(String message, boolean error) {
        // Loaded here because this is the first traced call every constructor makes.
        uftb = UIFTraceLoader.loadTraceBean();
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFMessageDialog::buildView( )");
        UFPanel returnPanel = null;
        try {
            // Turn on window resizing.
            setResizable(true);
            // Set the component name.
            setName("UFMessageDialog");
            // Load the Resource Bundles.
            generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
            controlsResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.ControlsResources");
            // Get the window's title.
            if (title == null) {
                // Stored in the field as well, so title is non-null after construction.
                title = UFResourceLoader.getString(this, controlsResources, "NoticesDialogTitle");
            }
            setTitle(title);
            // Instantiates the notice image.
            Image image = UFImageLoader.getImage(DEFAULT_NOTICE_IMAGE, true);
            // Fall back to the parent frame's icon.
            if (image == null) {
                image = parentFrame.getIconImage();
            }
            ivNoticeImage = new ImageIcon(image);
            // Instantiates the error image.
            image = UFImageLoader.getImage(DEFAULT_ERROR_IMAGE, true);
            // Fall back to the parent frame's icon.
            if (image == null) {
                image = parentFrame.getIconImage();
            }
            ivErrorImage = new ImageIcon(image);
            // Create the UFMessageDialog view panel.
            returnPanel = new UFPanel();
            returnPanel.setName("returnPanel");
            returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
            returnPanel.setLayout(new BorderLayout());
            UFPanel viewPanel = new UFPanel();
            viewPanel.setName("view");
            viewPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
            viewPanel.setLayout(new BorderLayout());
            // Show the message icon image.
            if (ivImage == null) {
                if (error)
                    ivImage = ivErrorImage;
                else
                    ivImage = ivNoticeImage;
            }
            // The window icon is the same image shown beside the message.
            setIconImage(ivImage.getImage());
            makeManaged();
            // Set the icon.
            UFPanel iconPanel = new UFPanel();
            iconPanel.setName("p1");
            iconPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
            iconPanel.setLayout(new BorderLayout());
            ivIconLabel = new JLabel(ivImage);
            iconPanel.add(BorderLayout.CENTER, ivIconLabel);
            viewPanel.add(BorderLayout.WEST, iconPanel);
            // Message area.
            textAreaPanel = new UFPanel(new BorderLayout());
            textAreaPanel.setName("textAreaPanel");
            textAreaPanel.setBorder(new EtchedBorder());
            ivMessageArea = new TextArea(message);
            ivMessageArea.setName("ivMessageArea");
            // Records ivMessage and repeats the text. setMessage requires ivMessageArea, so
            // calling it later only works if buildView got this far.
            setMessage(message);
            ivMessageArea.setEditable(false);
            textAreaPanel.add(BorderLayout.CENTER, ivMessageArea);
            viewPanel.add(BorderLayout.CENTER, textAreaPanel);
            // Setup Visualization.
            returnPanel.add(BorderLayout.CENTER, viewPanel);
            // Create the UFButton bar.
            btn = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
            btn.setName("btn");
            btn.setBorder(new EmptyBorder(10, 0, 0, 0));
            okButton = new UFButton(UFResourceLoader.getString(this, generalResources, "OKButton"));
            okButton.setName("okButton");
            okButton.addActionListener(this);
            btn.add(okButton);
            returnPanel.add(BorderLayout.SOUTH, btn);
        } catch (Exception e) {
            // The failure is reported, and the panel is returned as far as it was built, or as
            // null if creation itself failed.
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFMessageDialog::buildView( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFMessageDialog::buildView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFMessageDialog::buildView( ) was: " + (endTime-startTime) + " milliseconds");
        return returnPanel;
    }

    /**
     * Sets the message text.
     */
    public void setMessage(String newMsg) {
        this.ivMessage = newMsg;
        ivMessageArea.setText(ivMessage);
    }

    /**
     * Returns the message text.
     */
    public String getMessage() {
        return ivMessage;
    }

    /**
     * Sets the details text and adds the details button.
     *
     * @param details The details text.
     */
    public void setDetails(String details) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFMessageDialog::setDetails( )");
        try {
            // The first call builds the details area and adds the details button to the bar; later
            // calls replace the text. It must run after construction because it uses btn and
            // controlsResources.
            this.ivDetails = details;
            if (detailsButton == null) {
                // Details area.
                ivDetailsArea = new TextArea(ivDetails);
                ivDetailsArea.setName("ivDetailsArea");
                ivDetailsArea.setEditable(false);
                detailsButton = new UFButton(UFResourceLoader.getString(this, controlsResources, "DetailsButton"));
                detailsButton.setName("detailsButton");
                detailsButton.setMargin(new java.awt.Insets(2,25,2,25));
                detailsButton.addActionListener(this);
                btn.add(detailsButton);
            }
            ivDetailsArea.setText(ivDetails);
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFMessageDialog::setDetails( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFMessageDialog::setDetails( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFMessageDialog::setDetails( ) was: " + (endTime-startTime) + " milliseconds");
    }

    /**
     * Take a Exception and extract the Stack Trace data.
     *
     * @param  ex The Exception.
     */
    public void setDetails(Exception ex) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFMessageDialog::setDetails( )");
        try {
            // To get the stack trace you have to write it to a different ouput stream.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintWriter      pw        = new PrintWriter(baos);
            ex.printStackTrace(pw);
            // Closing flushes the PrintWriter into baos. Without it, toString could return an
            // empty or partial trace. The bytes are decoded with the platform default charset.
            pw.close();
            setDetails(baos.toString());
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFMessageDialog::setDetails( ex ) caught: "+ ex);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFMessageDialog::setDetails( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFMessageDialog::setDetails( ) was: " + (endTime-startTime) + " milliseconds");
    } 

    /**
     * Switches the Message/Details TextAreas.
     */
    private void toggleDetails() {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFMessageDialog::toggleDetails( )");
        try {
            // BorderLayout holds one component in CENTER, so the shown area is removed before the
            // other is added. detailsButton exists only after setDetails, so ivDetailsArea is set
            // whenever this runs.
            if (isMessageText) {
                // Remove the messageText and add the details text.
                textAreaPanel.remove(ivMessageArea);
                textAreaPanel.add(BorderLayout.CENTER, ivDetailsArea);
                // Reset the label text.
                detailsButton.setText(UFResourceLoader.getString(this, controlsResources, "MessageButton"));
                isMessageText = false;
            } else {
                // Remove the details text and add the messageText.
                textAreaPanel.remove(ivDetailsArea);
                textAreaPanel.add(BorderLayout.CENTER, ivMessageArea);
                // Reset the label text.
                detailsButton.setText(UFResourceLoader.getString(this, controlsResources, "DetailsButton"));
                isMessageText = true;
            }
            // validate lays out the swapped child, and update paints it at once.
            validate();
            // Force the window to repaint; the Graphics is released after.
            java.awt.Graphics g = getGraphics();
            update(g);
            g.dispose();
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFMessageDialog::toggleDetails( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFMessageDialog::toggleDetails( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFMessageDialog::toggleDetails( ) was: " + (endTime-startTime) + " milliseconds");
    } 

    /**
     * Sets the error image.
     *
     * @param  newErrorImage The new error Image object.
     */
    public void setErrorImage(Image newErrorImage) {
        // When the error image is the one shown, the new one replaces it.
        boolean shown = ivImage == ivErrorImage;
        ivErrorImage = new ImageIcon(newErrorImage);
        if (shown)
            showImage(ivErrorImage);
    }

    /**
     * Sets the notice image.
     *
     * @param  newNoticeImage The new notice Image object.
     */
    public void setNoticeImage(Image newNoticeImage) {
        // Like setErrorImage, the new image replaces the shown one when it is the notice image.
        boolean shown = ivImage == ivNoticeImage;
        ivNoticeImage = new ImageIcon(newNoticeImage);
        if (shown)
            showImage(ivNoticeImage);
    }

    /**
     * Shows the image beside the message and as the window icon.
     */
    private void showImage(ImageIcon image) {
        ivImage = image;
        ivIconLabel.setIcon(image);
        setIconImage(image.getImage());
    }
}
