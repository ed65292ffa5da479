package com.syrerio.uif.core;

/**
   * Container for an event link.  It encapsulates a source, listener,
   * and class name for the event.
   *
   * @see UFEventSource
   * @see UFEventListener
   */
class UFEventLink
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
   * Constructor.
   *
   * @param source The source of the link
   * @param listener The listener for the link
   * @param eventClassName The class name of the event
   */
  public UFEventLink( UFEventSource source,
               UFEventListener listener,
               String eventClassName ) {
    // Only the class name is stored here. ivEventClass is not set by this constructor, so
    // getEventClass returns null for links built this way.
    ivSource = source;
    ivListener = listener;
    ivEventClassName = eventClassName;
  }
  
  /**
   * Dispose.
   */
  public void dispose ( ) {}

  /**
   * Compare this link with another for the same source, listener and
   * event class.
   * @param link Link object to which to compare this link object.
   */
  public boolean equals( UFEventLink link ) {
    // This overloads equals rather than overriding equals(Object). Collections that call
    // equals(Object) therefore compare links by identity.
    String linkClassName = null;
    String ownClassName = null;
    if (link.getEventClassName() != null) {
      linkClassName = link.getEventClassName();
    }
    else {
      // The fallback uses the runtime class name of the stored event instance, which applies when
      // no name was given.
      linkClassName = link.getEventClass().getClass().getName();
    }
    if (ivEventClassName != null) {
      ownClassName = ivEventClassName;
    }
    else {
      ownClassName = getEventClass().getClass().getName();
    }
    // Source and listener must be the same instances, while event class names are compared by
    // value. Example: same source and listener with "UFMenuEvent" on both sides gives true.
    return ( (link.getSource() == getSource()) &&
             (link.getListener() == getListener()) &&
             ownClassName.equals(linkClassName) );
  }

  /**
   * Return source.
   */
  public UFEventSource getSource() {
    return ivSource;
  }

  /**
   * Return listener.
   */
  public UFEventListener getListener() {
    return ivListener;
  }

  /**
   * Return UFEvent class.
   */
  public UFEvent getEventClass() {
    return ivEventClass;
  }

  /**
   * Return class name as string.
   */
  public String getEventClassName() {
    return ivEventClassName;
  }

  /***************************************************************
                               DATA
   ***************************************************************/

  private UFEventSource ivSource;
  private UFEventListener ivListener;
  private UFEvent ivEventClass;
  private String ivEventClassName;
}
