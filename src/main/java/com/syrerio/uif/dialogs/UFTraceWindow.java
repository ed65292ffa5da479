/*
 * Builds a resizable frame whose text area collects trace output, and exposes a PrintStream that
 * writes into that area. The constructor lays out the area with Clear and Close buttons, then
 * wraps the area in a UFDebugStream and a PrintStream kept in a static field, so getPrintStream
 * hands out the stream of the most recently built window. Button clicks reach actionPerformed,
 * which routes them to onFlush or onClose, and the title-bar close also goes to onClose. The
 * constructor, actionPerformed and buildGUI each record entry, exit and elapsed time through the
 * trace bean.
 */
package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFDebugStream;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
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
import java.io.PrintStream;
import java.util.ListResourceBundle;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * This frame listens for trace messages and dumps them out to a log window.
 */
public class UFTraceWindow extends UFFrame implements ActionListener
{

private static final String COPYRIGHT =
  "Licensed Materials-Property of Northwind Ltd, 5697-B83\n\n" +
  "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
  "(C)Copyright Bluepeak Labs, a Northwind Ltd company 1997,1998,1999\n\n" +
  "All rights reserved\n\n" +
  "US Government Users Restricted Rights:\n" +
  "\tUse, duplication, or disclosure restricted\n" +
  "\tby GSA ADP Schedule Contract with Northwind Ltd";

  /**
   * Initialize this window with a title.
   */
  public UFTraceWindow(String title)
  {
    // The field initializers for myComponent and uftb run after this call and before the next
    // line, so the trace bean is ready for the entry record.
    super(title);
    
    long entryRecord = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                              UIFTraceLoader.TYPE_CONSTRUCTOR, this.getClass().getName() );
    
    try {

      setName("UFTraceWindow");

      // The frame registers itself as its own window listener so that windowClosing below handles
      // the title-bar close.
      addWindowListener(this);

      controlsResources =
        UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.ControlsResources");

      // Set the Window's icon.
      Image iconImage = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true);
      // A missing image leaves the frame's icon unchanged.
      if (iconImage != null) {
        setIconImage(iconImage);
      }

      // set up the managed component
      makeManaged();

      // Must come before the stream setup below, which needs ivLogArea to exist.
      buildGUI();

      setResizable(true);
      // Opens at 750 by 200 pixels at screen position 100,100, and the user may resize it.
      setSize( 750, 200);
      setLocation( 100, 100 );
      
      // print stream that writes into the ivLogArea
      debugStream = new UFDebugStream(ivLogArea);
      // The field is static, so each new window replaces the stream every later getPrintStream
      // call returns. If an exception is thrown earlier in this block, the field keeps its old
      // value, which is null when no window has built one yet.
      printStream = new PrintStream(debugStream);
    } 
    catch (Exception e) {
       // Setup failures go to the shared handler instead of propagating, so the constructor still
       // returns and still records its exit.
       UFExceptionHandler.GeneralExceptionHandler(e, true, "UFTraceWindow( ) caught: " + e);
    }

    // Elapsed time is this exit value minus the entry value, logged as milliseconds.
    long exitRecord = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                              UIFTraceLoader.TYPE_CONSTRUCTOR, this.getClass().getName() );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,
                     "for constructor " + this.getClass().getName() +
                     " was: " + (exitRecord - entryRecord) + " milliseconds");

  } // constructor


  //implement the ActionListener
  public void actionPerformed(ActionEvent event)
  {
  
    long entryRecord = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                              UIFTraceLoader.TYPE_METHOD_ENTRY, 
                              this.getClass().getName() + "::actionPerformed( )" );
    
    try {
      // Sources are compared by identity with the two buttons. Any other source only produces the
      // entry and exit records.
      if(event.getSource() == ivCloseButton)
      {
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                          UIFTraceLoader.TYPE_EVENT_RECEIVED, "ivCloseButton" );
        onClose();
      }
      else if(event.getSource() == ivFlushButton)
      {
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                          UIFTraceLoader.TYPE_EVENT_RECEIVED, "ivFlushButton" );
        onFlush();
      }
    } 
    catch (Exception e) {
       UFExceptionHandler.GeneralExceptionHandler(e, true, "UFTraceWindow::actionPerformed( ) caught: " + e);
    }

    long exitRecord = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                              UIFTraceLoader.TYPE_METHOD_EXIT, 
                              this.getClass().getName() + "::actionPerformed( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,
                     "for " + this.getClass().getName() + " actionPerformed( ) was: " +
      		     (exitRecord - entryRecord) + " milliseconds");

  } //actionPerformed


  private void buildGUI()
  {
  
    long entryRecord = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                              UIFTraceLoader.TYPE_METHOD_ENTRY, 
                              this.getClass().getName() + "::buildGUI( )" );

    try {
      //build panels and groups
      UFPanel p = new UFPanel( new BorderLayout(10, 10) );
      p.setName("p");
      // A zero border lets the panel reach the frame's edges, while the BorderLayout still leaves
      // 10-pixel gaps between its regions.
      p.setBorder(new EmptyBorder(0,0,0,0));

      ivLogArea = new JTextArea();
      ivLogArea.setName("ivLogArea");
      ivLogArea.setBackground(Color.white);

      // The pane, not the bare text area, goes into the panel's center, so long logs scroll.
      ivScrollPane = new JScrollPane(ivLogArea);

      //Add Components
      p.add(ivScrollPane, "Center");

      //build panels and groups
      UFButtonGroup btn = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
      btn.setName("btn");

      ivFlushButton = new UFButton("Clear");
      ivFlushButton.setName("ivFlushButton");
      // Both buttons report to this window's actionPerformed, which tells them apart by source.
      ivFlushButton.addActionListener(this);
      btn.add(ivFlushButton);

      ivCloseButton = new UFButton("Close");
      ivCloseButton.setName("ivCloseButton");
      ivCloseButton.addActionListener(this);
      btn.add(ivCloseButton);
      //Add Components
      p.add(btn, "South");

      // The panel fills the content pane, with the log in the center and the buttons along the
      // bottom.
      getContentPane().add("Center", p);
    }
    catch (Exception e) {
       UFExceptionHandler.GeneralExceptionHandler(e, true, "UFTraceWindow::buildGUI( ) caught: " + e);
    }

    long exitRecord = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                              UIFTraceLoader.TYPE_METHOD_EXIT, 
                              this.getClass().getName() + "::buildGUI( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                     UIFTraceLoader.TYPE_ELAPSED_TIME,
                     "for " + this.getClass().getName() + " buildGUI( ) was: " +
      		     (exitRecord - entryRecord) + " milliseconds");

  }


  public static PrintStream getPrintStream()
  {
    // Null until some window has finished building its stream.
    return printStream;
  }


  private void onClose()
  {
    // Hidden, then disposed to release the frame's native resources. The static stream is not
    // reset, so it still writes to this window's text area.
    setVisible(false);
    dispose();
  }


  /**
   * Passing null to setText deletes all text in the log area.
   */
  private void onFlush()
  {
    // set the text to null
    ivLogArea.setText( null );
  }


  /**
   * Handles the title-bar close the same way as the Close button.
   */
  public void windowClosing(WindowEvent e)
  {
    onClose();
  }

  /**
   * Tags every trace record this window writes.
   */
  private int myComponent = UIFTraceLoader.COMP_UIF;
  private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();


  private static PrintStream printStream = null;
  private UFDebugStream debugStream;
  private JTextArea ivLogArea;  // the Text Area which shows the log
  private JScrollPane ivScrollPane;

  private UFButton ivCloseButton;
  private UFButton ivFlushButton;
  private UFButton ivHelpButton;

  private ListResourceBundle controlsResources;

} // class UFTraceWindow
