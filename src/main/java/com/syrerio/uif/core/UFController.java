package com.syrerio.uif.core;

import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.util.Enumeration;
import java.util.Vector;

/**  Default builtin controller.<p>
  *  The default controller.  Subclasses may override. <p>
  */
public class UFController extends UFPlugInComponent
{
  private static final String COPYRIGHT =  "Licensed Materials-" +
"Property of Acme, 5697-B83\n\n" +
"(C)Copyright Acme Inc 1997,1998,1999\n" +
"(C)Copyright Globex Group, an Acme company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"	Use, duplication, or disclosure restricted\n" +
"	by GSA ADP Schedule Contract with Acme Inc";
  
  /**
   * This constructor leaves ivViews null. The view accessors below return 0 or null for that case
   * until addView is first called.
   */
  public UFController() {
    long t1 = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFController");
    long t2 = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFController");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for constructor UFController was: " + (t2 - t1) +
               " milliseconds");
  }

  /**
   * These initializers run after the superclass constructor but before either constructor body
   * here, so uftb is set by the time it is used.
   */
  private int myComponent = UIFTraceLoader.COMP_UIF;
  private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();

  /**
   * Constructor. <p>
   * @param view The view that is used by this controller.
   */
  protected UFController( UFView view ) {
    long t1 = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFController");
    addView( view );
    long t2 = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFController");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for constructor UFController was: " + (t2 - t1) +
               " milliseconds");
  }

  /**
   * Add the view.
   */
  protected void addView( UFView view ) {
    long t1 = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFController::addView( )");
    // The view list is created lazily on the first addView.
    if (ivViews == null) {
      ivViews = new Vector();
    }
    // A view already present, as decided by equals, is not added again, so each view appears at
    // most once.
    if (!ivViews.contains(view)) {
      ivViews.addElement(view);
    }
    long t2 = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFController::addView( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFController::addView( ) was: " + (t2 - t1) +
               " milliseconds");
  }

  /**
   * Remove a view from this control.
   * @param view The view to remove.
   */
  protected void removeView( UFView view ) {
    long t1 = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFController::removeBean( )");
    if (ivViews != null) {
      // removeElement drops only the first match. addView rejects duplicates, so that match is the
      // only one.
      ivViews.removeElement(view);
    }
    long t2 = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFController::removeView( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFController::removeView( ) was: " + (t2 - t1) +
               " milliseconds");
  }

  /**
   * Remove all views from this control and return them.
   * @return The views that were removed from this control.
   */
  protected Enumeration removeAllViews() {
    long t1 = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFController::removeAllViews( )");
    Enumeration e = null;
    // Returns null if no view was ever added. dispose ignores the result.
    if (ivViews != null) {
      e = ((Vector) ivViews.clone()).elements();
      ivViews.removeAllElements();
    }
    long t2 = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFController::removeAllViews( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFController::removeAllViews( ) was: " + (t2 - t1) +
               " milliseconds");
    return e;
  }

  /**
   * Get number of views.
   * @return The number of views associated with this control.
   */
  public int getNumViews() {
    if (ivViews != null) {
      return ivViews.size();
    }
    else {
      return 0;
    }
  }

  /**
   * Get the view at a specific index.
   * @param index The index of the view.
   * @return The view.
   */
  public UFView getView( int index ) {
    if (ivViews != null) {
      // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException. Null is returned only
      // when no view was ever added.
      return (UFView)ivViews.elementAt( index );
    }
    else {
      return null;
    }
  }

  /**
   * Get all views in Enumeration form.
   * @return All views.
   */
  public Enumeration getAllViews() {
    if (ivViews != null) {
      return ivViews.elements();
    }
    else {
      return null;
    }
  }

  /**
   * Get first view.
   * @return First view.
   */
  public UFView getView() {
    // If views were added and later all removed, this throws instead of returning null.
    return getView( 0 );
  }

  /**
   * The views attached to this controller.
   */
  private Vector ivViews;

  /**  Remove from the beancontext and clean-up.
   *   Be sure and call super.dispose() when overriding this if using
   *   the event tracker and/or BeanContext.
   */
  public void dispose() {
    // Each view is disposed before the list is cleared, and this controller's own cleanup runs
    // last through super.dispose().
    for (int i = 0; i < getNumViews(); i++) {
      getView(i).dispose();
    }
    removeAllViews();
    super.dispose();
  }
}
