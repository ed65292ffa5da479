package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFTreeView;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UIFTraceLoader;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * The <code>UFExplorerPanel</code> class is a panel with a
 * <code>JSplitPane</code> that contains a tree on the left and a list on
 * the right.
 */
public class UFExplorerPanel extends UFPanel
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
   * Width in pixels of every splitter divider this panel creates.
   */
  private final int DIVIDER_SIZE = 3;

  private UFListView ivListView;
  private UFTreeView ivTreeView;
  private JSplitPane ivSplitter;
  private JSplitPane ivSplitterRight;
  /**
   * Field initializers run before either constructor body, so the trace bean is ready for the
   * entry record and for pInit.
   */
  private int myComponent = UIFTraceLoader.COMP_UIF;
  private UFTraceBean uftb = UIFTraceLoader.loadTraceBean();

  /**
   * Constructor.
   */
  public UFExplorerPanel() {
    // The two traceRecord return values are subtracted and logged as the constructor's elapsed
    // time, so entryTime must be taken before any setup work.
    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFExplorerPanel");

    pInit();

    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFExplorerPanel");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for constructor UFExplorerPanel was: " + (exitTime - entryTime) +
               " milliseconds");
  }

  /**
   * Constructor
   * @param manySplits Whether to include multi-splits.
   */
  public UFExplorerPanel(boolean manySplits)
  {
    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFExplorerPanel");
    // With multi-splits the list sits in the top of a vertical splitter whose bottom is left
    // empty. GridLayout(1,1) makes that single splitter fill the panel. Without multi-splits,
    // pInit builds a plain two-pane layout and ivSplitterRight stays null.
    if (manySplits) {
      setName("UFExplorerPanel");
      setLayout(new GridLayout(1,1));

      /* Tree - List splitter */
      ivSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
      ivSplitter.setName("ivSplitter");
      ivSplitter.setBorder(new EmptyBorder(0,0,0,0));
      ivSplitter.setDividerSize(DIVIDER_SIZE);

      ivTreeView = new UFTreeView(true, false);
      ivSplitter.setLeftComponent(ivTreeView);

      /* Right-side vertical splitter holding the list */
      ivSplitterRight = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
      ivSplitterRight.setName("ivSplitterRight");
      ivSplitterRight.setBorder(new EmptyBorder(0,0,0,0));
      ivSplitterRight.setDividerSize(DIVIDER_SIZE);

      ivListView = new UFListView();
      ivSplitterRight.setTopComponent(ivListView);
      // The list copies the tree's background so both panes look alike. This needs the tree to
      // exist first, so keep this after the UFTreeView is created.
      ivListView.getListView().setBackground(ivTreeView.getTree()
                                             .getBackground());

      ivSplitter.setRightComponent(ivSplitterRight);

      add(ivSplitter);
    }
    else {
      pInit();
    }
    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_CONSTRUCTOR,
                          "UFExplorerPanel");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for constructor UFExplorerPanel was: " + (exitTime - entryTime) +
               " milliseconds");
  }

  /**
   * Common initialization method.
   */
  private void pInit() {
    long entryTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_ENTRY,
                          "UFExplorerPanel::pInit( )");
    setName("UFExplorerPanel");
    // Only the CENTER region is used, so the 10-pixel BorderLayout gaps leave no visible space
    // around the splitter.
    setLayout(new BorderLayout(10, 10));

    ivSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
    ivSplitter.setName("ivSplitter");
    ivSplitter.setBorder(new EmptyBorder(0,0,0,0));
    ivSplitter.setDividerSize(DIVIDER_SIZE);

    ivTreeView = new UFTreeView(true, false);
    ivSplitter.setLeftComponent(ivTreeView);

    ivListView = new UFListView();
    ivSplitter.setRightComponent(ivListView);
    ivListView.getListView().setBackground(ivTreeView.getTree()
                                           .getBackground());

    add(ivSplitter, BorderLayout.CENTER);
    long exitTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                          myComponent,
                          UIFTraceLoader.TYPE_METHOD_EXIT,
                          "UFExplorerPanel::pInit( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
               myComponent,
               UIFTraceLoader.TYPE_ELAPSED_TIME,
               "for UFExplorerPanel::pInit( ) was: " + (exitTime - entryTime) + 
               " milliseconds");
  }

  /**
   * Get the <code>UFListView</code> from this explorer panel.
   *
   * @return <code>UFListView</code>
   */
  public UFListView getListView() {
    return ivListView;
  }

  /**
   * Get the <code>UFTreeView</code> from this explorer panel.
   *
   * @return <code>UFTreeView</code>
   */
  public UFTreeView getTreeView() {
    return ivTreeView;
  }

  /**
   * Get the <code>JSplitPane</code> that splits the panel.
   *
   * @return <code>JSplitPane</code>
   */
  public JSplitPane getSplitter() {
    return ivSplitter;
  }

  /**
   * Get the vertical <code>JSplitPane</code> on the right side of the panel.
   *
   * @return <code>JSplitPane</code>, or null if the panel was built without it
   */
  public JSplitPane getRightSplitter()
  {
    // Null whenever the panel was built through pInit, that is, by the no-argument constructor or
    // with manySplits false.
    return ivSplitterRight;
  }
}
