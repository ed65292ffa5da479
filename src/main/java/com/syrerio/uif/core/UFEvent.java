package com.syrerio.uif.core;

import java.util.EventObject;

/**  Abstract Class for Event Objects <p>
  *  This class extends EventObject <p>
  *  This class looks alot like an AWTEvent... <p>
  */
public abstract class UFEvent extends EventObject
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
   * Type is 0 and description and topic are null until a subclass calls setInfo.
   */
  public UFEvent(Object source) { super(source); }

  /**  Tell the UFEventListener that you are ready for them to handle it <p>
   *   @see com.syrerio.uif.core.UFEventListener
   *   @param l The event listener
   */
  public abstract void deliver(UFEventListener l);

  /**  return the event type <p>
   */
  public long getType() { return ivType; }

  /**  return the event topic <p>
   */
  public Object getTopic() { return ivTopic; }

  /**  return the event description <p>
   */
  public String getDescription(){ return ivDescription; }

  /**  return the event as a string. <p>
   *   useful for debugging...
   *   @return string rep of the event in form (type:description topic:name)
   */
  public String toString()
    {
      // Example: type 5, description "Open", topic "File" gives "(5: Open Topic:File)". With
      // neither description nor topic set, the result is "(5: )".
      String msg = "(" + ivType + ": ";
      if ( ivDescription != null ) { msg += ivDescription; }
      if ( ivTopic != null ) { msg += " Topic:" + ivTopic.toString(); }
      msg += ")";
      return msg;
    }
  
  /**
   * Set some members of the UFEvent. These are read-only publically, the creator can set them though.
   */
  protected void setInfo ( long type, String text, Object topic )
    { ivType = type;
      // Any of these may be null. toString leaves out null parts.
      ivDescription = text;
      ivTopic = topic;
    }

  /*
   * Private members.
   */
  private long ivType;
  private String ivDescription;
  private Object ivTopic;
}
