package com.syrerio.uif.core;

import java.beans.Beans;

/**  This the Unified Menu API Component.<p>
  *  All Unified XXX API Components should inherit from this <p>
  *  implements UFEventSource, UFEventListener <p>
  */
public class UFComponent extends Beans
                         implements UFEventSource, UFEventListener
{
  /**
   * Every listener, broadcast and dispose call delegates to ivTracker. ivTracker is created with
   * this component as its owner during field initialization, so it is set before any subclass
   * constructor body runs and getEventTracker never returns null.
   */
  private static final String COPYRIGHT =  "Licensed Materials-" +
"Property of Acme, 5697-B83\n\n" +
"(C)Copyright Acme Inc 1997,1998,1999\n" +
"(C)Copyright Globex Group, an Acme company 1997,1998,1999\n\n" +
"All rights reserved\n\n" +
"US Government Users Restricted Rights:\n" +
"	Use, duplication, or disclosure restricted\n" +
"	by GSA ADP Schedule Contract with Acme Inc";
  
  /**  Because this is an EventSource, we need an EventTracker <p>
    */
  public UFEventTracker getEventTracker() { return ivTracker;}

  /**  add event listener <p>
   *   @see com.syrerio.uif.core.UFEventListener
   *   @see com.syrerio.uif.core.UFEventSource
   *   @param le the event listener
   *   @param topic the topic to listen on <p>
   */
  protected void addEventListener( UFEventListener le, String topic )
    { getEventTracker().register( le, topic ); }

  /**  remove event listener <p>
   *   @see com.syrerio.uif.core.UFEventListener
   *   @see com.syrerio.uif.core.UFEventSource
   *   @param le the event listener
   *   @param topic the topic to match <p>
   */
  protected void removeEventListener( UFEventListener le, String topic )
    { getEventTracker().unregister( le, topic ); }

  /**  broadcast event <p>
   *   @see com.syrerio.uif.core.UFEventListener
   *   @see com.syrerio.uif.core.UFEventSource
   */
  protected void broadcastEvent( UFEvent e )
    { getEventTracker().broadcast( e ); }

  /**  dispose <p>
   *   clean up event listener <p>
   */
  public void dispose()
    { getEventTracker().dispose(); }

  /**
   * The internal event tracker
   */
  private UFEventTracker ivTracker = new UFEventTracker( this );
}
