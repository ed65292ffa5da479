/*
 * A resizable preferences frame that shows property-sheet pages in a tree panel above OK and
 * Cancel buttons, and reports the user's choice to registered listeners as a UFPrefsDialogEvent.
 * The constructor stores the parent frame and calls pInit, which loads the resource bundle before
 * building the view, because buildView reads the button labels from that bundle. Callers add pages
 * through addPreferenceCustomizer. Pages that are UFPrefsDialogListener instances are registered
 * with the dialog's event tracker and kept in a list, so removeCustomizers can unregister them
 * later. OK, Cancel and window closing all end in onOK or onCancel, which broadcast an apply or
 * cancel event, set the static closed flag and dispose the frame.
 */
package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFTreePropertiesPanel;
import com.syrerio.uif.core.UFEventSource;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class UFPrefsDialog extends UFFrame implements ActionListener, PropertyChangeListener, UFEventSource
{
   private static final String COPYRIGHT =
      "Licensed Materials-Property of Acme, 5697-B83\n\n" +
      "(C)Copyright Acme Inc 1997,1998,1999\n" +
	  "(C)Copyright Globex Labs, an Acme Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n" +
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Acme Inc";

   /**
    * Component id passed with each trace record this class writes.
    */
   private int myComponent = UIFTraceLoader.COMP_UIF;
   private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();

   public UFPrefsDialog(UFFrame parentFrame)
   {
      // traceRecord returns a value at entry and at exit, and the final record reports their
      // difference in milliseconds.
      long pStartTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
			                                UIFTraceLoader.TYPE_CONSTRUCTOR, 
							"UFPrefsDialog");

      // closed is static, so clearing it here makes getClosed report an open dialog to every
      // caller until onOK or onCancel sets it back.
      closed = false;
      this.parentFrame = parentFrame;
      // parentFrame must be assigned before this call, since pInit reads its icon.
      pInit();    

      long pEndTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
			                             UIFTraceLoader.TYPE_CONSTRUCTOR, 
						     "UFPrefsDialog");

      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
	                  new StringBuffer("for constructor UFPrefsDialog was: ")
										 .append(pEndTime-pStartTime)
										 .append(" milliseconds").toString() );								  
   }

   /**
    * Shared by all instances; it starts true, so getClosed reports closed before any dialog has
    * been built.
    */
   private static boolean closed = true;
   private UFPanel view;
   private UFButton okButton;
   private UFButton cancelButton;
   private UFTreePropertiesPanel ivTreePanel;
   /** The customizers that addPreferenceCustomizer registered as listeners. */
   private Vector ivListeningCustomizers = new Vector();
   private UFFrame parentFrame;
   private ResourceBundle generalResources;

   private void pInit()
   {
       long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                                            UIFTraceLoader.TYPE_METHOD_ENTRY, 
                                            "UFPrefsDialog::pInit( )");

       // Reuse the parent's icon. If the parent has none, fall back to a bundled image, and if
       // that also yields null the frame keeps its default icon.
       Image icon = parentFrame.getIconImage();

       if ( icon == null )
          icon = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/question.gif");
 
      if (icon != null)
         setIconImage (icon);

      // This must run before buildView, which reads the OK and Cancel labels from this bundle.
      generalResources = UFResourceLoader.getBundle(this, 
            "com.syrerio.uif.Resources.GeneralResources");

      this.setName("UFPrefsDialog");

      this.setResizable(true);

      getContentPane().setLayout(new BorderLayout());

      view = buildView();
      getContentPane().add("Center", view);

      long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                                          UIFTraceLoader.TYPE_METHOD_EXIT, 
                                          "UFPrefsDialog::pInit( )");

      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                           new StringBuffer("for UFPrefsDialog::pInit( ) was: ")
                               .append( endTime-startTime )
		                         .append(" milliseconds").toString() );
   }

   public void actionPerformed(ActionEvent e)
   {
       long pStartTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                                              UIFTraceLoader.TYPE_METHOD_ENTRY, 
                                              "UFPrefsDialog::actionPerformed( )");

      Object source = e.getSource();    

      // The source is matched by identity against the two buttons built in buildView; any other
      // source does nothing beyond the trace records.
      if (source == okButton)
      {
         uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                          UIFTraceLoader.TYPE_EVENT_RECEIVED, "okButton");
         onOK();
      }
      else
         if (source == cancelButton)
         {
         uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent,
                          UIFTraceLoader.TYPE_EVENT_RECEIVED, "cancelButton");
            onCancel();
         }

      long pEndTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                                            UIFTraceLoader.TYPE_METHOD_EXIT, 
                                            "UFPrefsDialog::actionPerformed( )");

      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                           new StringBuffer("for UFPrefsDialog::actionPerformed( ) was: ")
                               .append(pEndTime-pStartTime)
		                         .append(" milliseconds").toString() );
   }

   /**
    * Called when the user attempts to close the window from the system menu.
    */
   public void windowClosing(WindowEvent e)
   {
      // Closing from the system menu discards changes in the same way as Cancel.
      onCancel();
   }

   private void onCancel()
   {
      // Listeners receive the cancel event while the frame is still visible, whereas onOK hides
      // the frame before broadcasting.
      UFPrefsDialogEvent anEvent = new UFPrefsDialogEvent(this);
      anEvent.cancelChangesEvent();
      getEventTracker().broadcast(anEvent);

      this.setVisible(false);
      // After the broadcast, focus returns to the parent, the static flag makes getClosed report
      // true, and dispose releases the frame.
      parentFrame.requestFocus();
      closed = true;
      dispose();
   }

   private void onOK()
   {
      this.setVisible(false);
      UFPrefsDialogEvent anEvent = new UFPrefsDialogEvent(this);
      anEvent.setApplyChangesEvent();
      getEventTracker().broadcast(anEvent);
      parentFrame.requestFocus();
      closed = true;
      dispose();
   }

   public void addPreferenceCustomizer( UFPropertySheet category, UFPropertySheet targetCustomizer, Image icon )
   {
        long entryRecord = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
	                                       UIFTraceLoader.TYPE_METHOD_ENTRY,
   			                               "UFPrefsDialog::addTab( )");

      // Only pages that implement UFPrefsDialogListener receive apply and cancel events. Each such
      // page is also kept in ivListeningCustomizers so removeCustomizers can unregister it; every
      // call appends, so adding the same page twice records it twice.
      if (targetCustomizer instanceof UFPrefsDialogListener) {
         addUFPrefsDialogListener((UFPrefsDialogListener)targetCustomizer);
         ivListeningCustomizers.addElement(targetCustomizer);
      }

      // The page shows the icon in its title.
      if (icon != null)
         targetCustomizer.setIcon(new javax.swing.ImageIcon(icon));
      // The page is placed in the tree under the given category.
      ivTreePanel.addSelection( category, targetCustomizer, null );

      long exitRecord = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
	                                    UIFTraceLoader.TYPE_METHOD_EXIT,
			                            "UFPrefsDialog::addTab( )");

      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                           new StringBuffer("for UFPrefsDialog::addTab( ) was: ")
                             .append(exitRecord-entryRecord)
							               .append(" milliseconds").toString() );
   }

   public void updateTabLabel(String tabName, String newLabel)
   {
      System.err.println("Get this figured out!");
   }

   public void addUFPrefsDialogListener(UFPrefsDialogListener listener)
   {
      // Listeners are keyed by the UFPrefsDialogEvent class name, and removeUFPrefsDialogListener
      // must pass the same name to find them.
      getEventTracker().register(listener, 
         "com.syrerio.uif.dialogs.UFPrefsDialogEvent");
   }

   public void removeUFPrefsDialogListener(UFPrefsDialogListener listener)
   {
      getEventTracker().unregister(listener, 
         "com.syrerio.uif.dialogs.UFPrefsDialogEvent");
   }

   private UFPanel buildView()
   {
      long entryRecord = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
	                                       UIFTraceLoader.TYPE_METHOD_ENTRY,
		                                    "UFPrefsDialog::buildView( )");

      UFPanel returnPanel = new UFPanel();
      returnPanel.setName("returnPanel");
      returnPanel.setLayout(new BorderLayout());
      // A 10-pixel margin surrounds the whole view on every side.
      returnPanel.setBorder(new EmptyBorder(10,10,10,10));

      // First panel contains the tree of property sheets
      UFPanel treeHolder = new UFPanel();
      treeHolder.setName("p1");
		treeHolder.setBorder(new EmptyBorder(10,10,10,10));
      // A 1x1 grid makes the tree panel fill all of treeHolder. removeCustomizers() relies on this
      // when it adds the replacement panel.
      treeHolder.setLayout(new GridLayout(1,1));
      ivTreePanel = new UFTreePropertiesPanel();
      ivTreePanel.setName("ivTreePanel");
      treeHolder.add(ivTreePanel);
      // The tree area takes Center, so it receives all the space the button row does not need when
      // the frame is resized.
      returnPanel.add(treeHolder,"Center");

      // Second panel contains a horizontal line and the ok/cancel buttons
      UFPanel buttonPanel = new UFPanel();
      buttonPanel.setName("p2");
      buttonPanel.setLayout(new BorderLayout(0,0));

      buttonPanel.add(new JSeparator(),"North");

      // OK and Cancel sit side by side, and both report to actionPerformed because this dialog is
      // their action listener.
      UFButtonGroup buttonGroup = new UFButtonGroup(UFButtonGroup.ORIENTATION_HORIZONTAL);
      buttonGroup.setName("buttonGroup");
      okButton = new UFButton(
                     UFResourceLoader.getString(this, generalResources, 
                        "OKButton"));
      okButton.setName("okButton");
      
      okButton.addActionListener(this);
      buttonGroup.add(okButton);
      cancelButton = new UFButton(
                         UFResourceLoader.getString(this, generalResources,
                             "CancelButton"));
      cancelButton.setName("cancelButton");
      cancelButton.addActionListener(this);
      buttonGroup.add(cancelButton);

      // A top-only border keeps the buttons 10 pixels below the separator.
      buttonGroup.setBorder(new EmptyBorder(10,0,0,0));
      buttonPanel.add(buttonGroup, "Center");

      returnPanel.add("South", buttonPanel);
      
      long exitRecord = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
	                                       UIFTraceLoader.TYPE_METHOD_EXIT,
		                                    "UFPrefsDialog::buildView( )");

      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                         UIFTraceLoader.TYPE_ELAPSED_TIME,
                          new StringBuffer("for UFPrefsDialog::buildView( ) was: ")
						   .append(exitRecord-entryRecord)
						   .append(" milliseconds").toString() );

      return returnPanel;
   }

   /**
    * Field initializers run before the constructor body, so the tracker exists before pInit or any
    * listener registration uses it.
    */
   private UFEventTracker ivTracker = new UFEventTracker(this);

   public UFEventTracker getEventTracker()
   {
      return ivTracker;
   }

   public static boolean getClosed()
   {
       return UFPrefsDialog.closed;
   }

  /**
   * Reloads the button labels when the locale has been changed.
   */
  public void propertyChange (PropertyChangeEvent e) 
  {
      long pStartTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                                              UIFTraceLoader.TYPE_METHOD_ENTRY, 
                                              "UFPrefsDialog::propertyChange( )");

    try
    {
        // Only a Locale change with a non-null new value relabels the buttons, and other
        // properties are ignored. A null property name would throw here and be passed to the
        // exception handler below.
        if ( e.getPropertyName().equals("Locale") &&  // change locale
             e.getNewValue() != null )  // has valid value
        {
           generalResources = UFResourceLoader.getBundle(this, 
              "com.syrerio.uif.Resources.GeneralResources");

           okButton.setText( UFResourceLoader.getString(
                     this, generalResources, "OKButton") );
           cancelButton.setText( UFResourceLoader.getString(
                         this, generalResources, "CancelButton") ); 

           // Packing again resizes the frame to fit the new label lengths.
           pack();
        } // if ( e.getPropertyName().equals("Locale") && ...
    }
    catch( Exception ex )
    {
        UFExceptionHandler.GeneralExceptionHandler( ex, true, 
            new StringBuffer("UFPrefsDialog::propertyChange( ) caught: ").append(ex)
                .toString() );
    } // catch( Exception ex )

    long pEndTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                                           UIFTraceLoader.TYPE_METHOD_EXIT, 
                                           "UFPrefsDialog::propertyChange( )");

    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       UIFTraceLoader.TYPE_ELAPSED_TIME,
                           new StringBuffer("for UFPrefsDialog::propertyChange( ) was: ")
                                 .append( pEndTime-pStartTime )
                                 .append(" milliseconds").toString() );
  } // propertyChange

  public void removeCustomizers()
  {
        // The customizers registered as listeners go with them, so they hear no more apply or
        // cancel events.
        for (int i = 0; i < ivListeningCustomizers.size(); i++)
           removeUFPrefsDialogListener((UFPrefsDialogListener)ivListeningCustomizers.elementAt(i));
        // The list is cleared only after the loop, because the loop reads each entry to unregister
        // it.
        ivListeningCustomizers.removeAllElements();
        // The new panel goes into the same parent, the 1x1 grid built in buildView. It starts
        // empty, so pages must be added again with addPreferenceCustomizer.
        Container curParent = ivTreePanel.getParent();
        curParent.remove(ivTreePanel);
        ivTreePanel = new UFTreePropertiesPanel(); 
        ivTreePanel.setName( "ivTreePanel" );
        curParent.add( ivTreePanel );
  }
}
