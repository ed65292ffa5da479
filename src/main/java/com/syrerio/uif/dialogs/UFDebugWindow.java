package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFDebugStream;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.PrintStream;
import java.util.ListResourceBundle;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * The UFDebugWindow class redirects standard out to a console window.
 *
 * @see         UFImageLoader
 */
public class UFDebugWindow extends UFFrame
    implements ActionListener, PropertyChangeListener {

    // Fields.

    // Private Fields.
    private BeanContext         ivContext;
    private String              title;
    private int                 myComponent;
    private UFTraceBean         uftb;
    /**
     * Stream that was System.out before redirectStdOut replaced it; onClose puts it back.
     */
    private PrintStream         ivOldStdOut;
    private JTextArea           ivLogArea;
    private JScrollPane         ivScrollPane;
    private UFButton            ivFlushButton;
    private UFButton            ivHelpButton;
    private ListResourceBundle  generalResources;
    private ListResourceBundle  controlsResources;

    // Constants
    private static final String COPYRIGHT = IUICopyright.COPYRIGHT;

    /**
     * Constructs a UFDebugWindow with the default title.
     */
    public UFDebugWindow() {
        super();
        // A null title gives the localized default title, and a null context means no Locale
        // listener is registered.
        pInit(null, null);
    }

    /**
     * Constructs a UFDebugWindow with the specified title.
     */
    public UFDebugWindow(String title) {
        super();
        pInit(title, null);
    }

    /**
     * Constructs a UFDebugWindow with the specified title and BeanContext.
     */
    public UFDebugWindow(String title, BeanContext context) {
        super();
        pInit(title, context);
    }

    /**
     * Defines the UFDebugWindow behavior.
     *
     * @param event The ActionEvent.
     */
    public void actionPerformed(ActionEvent event) {
        // uftb is loaded in pInit, so every traced method relies on a constructor having run
        // first.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFDebugWindow::actionPerformed( )");
        try {
            if (event.getSource() == ivFlushButton) {
                uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, UIFTraceLoader.TYPE_EVENT_RECEIVED, "ivFlushButton");
                onFlush();
            }
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFDebugWindow::actionPerformed( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFDebugWindow::actionPerformed( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFDebugWindow::actionPerformed( ) was: " + (endTime-startTime) + " milliseconds");
    }

    /**
     * Constructs the window with button bar.
     */
    private void buildGUI() {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFDebugWindow::buildGUI( )");
        try {
            UFPanel p = new UFPanel(new BorderLayout(10, 10));
            p.setName("p");
            p.setBorder(new EmptyBorder(0, 0, 0, 0));
            // 15 rows by 80 columns is only a preferred size. setSize in pInit sets the first
            // window size, but a later pack() sizes the window from this preference.
            ivLogArea = new JTextArea(15, 80);
            ivLogArea.setName("ivLogArea");
            ivLogArea.setBackground(Color.white);
            ivScrollPane = new JScrollPane(ivLogArea);
            p.add(ivScrollPane, BorderLayout.CENTER);
            UFButtonGroup btn = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
            btn.setName("btn");
            // Needs generalResources, which pInit loads before it calls buildGUI.
            ivFlushButton = new UFButton(UFResourceLoader.getString(this, generalResources, "ClearButton"));
            ivFlushButton.setName("ivFlushButton");
            ivFlushButton.addActionListener(this);
            btn.add(ivFlushButton);
            p.add(btn, BorderLayout.SOUTH);
            // Make sure it's added to the ContentPane of the UFFrame...
            getContentPane().add(BorderLayout.CENTER, p);
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFDebugWindow::buildGUI( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFDebugWindow::buildGUI( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFDebugWindow::buildGUI( ) was: " + (endTime-startTime) + " milliseconds");
    }

    /**
     * Closes the window and destroys it.
     */
    private void onClose() {
        // System.out is restored after dispose, so later output goes back to the original stream
        // instead of into this disposed window's text area. The context no longer reaches the
        // disposed window either.
        BeanContextHelper.removePropertyChangeListener(ivContext, this);
        setVisible(false);
        dispose();
        // Reset standard out...
        System.setOut(ivOldStdOut);
    }

    /**
     * Flushes the log text area.
     */
    private void onFlush() {
        // A null text clears the area, the same as an empty string.
        ivLogArea.setText(null);
    }

    /**
     * Initializes the instance variables.
     */
    private void pInit(String title, BeanContext ivContext) {
        // These two must come first because every traceRecord below uses uftb and myComponent.
        myComponent = UIFTraceLoader.COMP_UIF;
        uftb = UIFTraceLoader.loadTraceBean();
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_CONSTRUCTOR, "UFDebugWindow");
        try {
            generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
            controlsResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.ControlsResources");
            if (title != null) {
                // The field is set only for a caller-supplied title. propertyChange treats a null
                // field as "default title, re-localize it".
                this.title = title;
                setTitle(title);
            } else {
                setTitle(UFResourceLoader.getString(this, controlsResources, "DebugWindowTitle"));
            }
            if (ivContext != null) {
                this.ivContext = ivContext;
                // Registration lets Locale changes from the context reach propertyChange.
                BeanContextHelper.addPropertyChangeListener(this.ivContext, this);
            }
            setName("DebugWindow");
            // Routes window events to this class, so closing the window reaches windowClosing and
            // restores stdout.
            addWindowListener(this);
            // A missing image leaves the platform default icon.
            Image image = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true);
            if (image != null) {
                setIconImage(image);
            }
            makeManaged();
            buildGUI();
            setResizable(true);
            setSize(500, 240);
            // Must follow buildGUI because the debug stream writes into ivLogArea. If any earlier
            // step throws, the catch skips this and stdout is never redirected.
            redirectStdOut();
        } catch (Exception e) {
            // The failure is reported and not rethrown, so the constructor still returns, possibly
            // with a partly built window.
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFDebugWindow( ) caught: "+ e);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_CONSTRUCTOR, "UFDebugWindow");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for constructor UFDebugWindow was: " + (endTime-startTime) + " milliseconds");
    }

    /**
     * Defines the UFDebugWindow behavior when a property change occurs on an
     * object that has this UFDebugWindow's BeanContext.  Provides dynamic intl support.
     */
    public void propertyChange(PropertyChangeEvent e) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, UIFTraceLoader.TYPE_METHOD_ENTRY, "UFDebugWindow::propertyChange( )");
        try {
            // Only a Locale change with a non-null new value reloads the bundles. Other properties
            // are ignored.
            if (e.getPropertyName().equals("Locale") && e.getNewValue() != null) {
                controlsResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.ControlsResources");
                generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
                // A caller-supplied title is kept as given. Only the default title follows the
                // locale.
                if (title == null) {
                    setTitle(UFResourceLoader.getString(this, controlsResources, "DebugWindowTitle"));
                }
                ivFlushButton.setText(UFResourceLoader.getString(this, generalResources, "ClearButton"));
                // Re-sizes the window to its preferred size, so the new label fits. This replaces
                // the 500x240 size set at construction.
                pack();
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "UFDebugWindow::propertyChange( ) caught: "+ ex);
        }
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, UIFTraceLoader.TYPE_METHOD_EXIT, "UFDebugWindow::propertyChange( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, UIFTraceLoader.TYPE_ELAPSED_TIME, "for UFDebugWindow::propertyChange( ) was: " + (endTime-startTime) + " milliseconds");
    }

    /**
     * Redirects StdOut to the console window.
     */
    private void redirectStdOut() {
        try {
            // Captured before System.setOut so onClose can restore it.
            ivOldStdOut = System.out;
            UFDebugStream debug = new UFDebugStream(ivLogArea);
            PrintStream ps = new PrintStream(debug);
            System.setOut(ps);
            // Written to System.err, which is not redirected, so this banner goes to the original
            // console and not into the log area.
            System.err.println("Redirected stdout...");
            System.err.println("====================\n");
        } catch (Exception e) {
            UFExceptionHandler.GeneralExceptionHandler(e, true, "UFDebugWindow::redirectStdOut( ) caught: "+ e);
        }
    }

    /**
     * Adds the UFDebugWindow to a BeanContext so that it can listen to the context's
     * PropertyChange events.
     *
     * @param context The context in which a UFDebugWindow object lives.
     */
    public void setContext(BeanContext context) {
        // A null context is ignored and leaves any earlier context in place. Another one takes
        // this window's listener from the earlier one.
        if (context != null) {
            BeanContextHelper.removePropertyChangeListener(this.ivContext, this);
            this.ivContext = context;
            BeanContextHelper.addPropertyChangeListener(this.ivContext, this);
        }
    }

    /**
     * Called to indicate that this window is closing.
     *
     * @param e The UFDebugWindow window event.
     */
    public void windowClosing(WindowEvent e) {
        onClose();
    }
}
