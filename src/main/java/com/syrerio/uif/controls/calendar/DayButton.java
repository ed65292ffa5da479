package com.syrerio.uif.controls.calendar;

import javax.swing.JButton;

public class DayButton extends JButton
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n(C)Copyright Acme Group 1997,1998,1999\n(C)Copyright Northwind Labs, an Acme company 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Group";

   protected int iDay;
   protected int iDOW;
   protected boolean fSelected;
   protected String sData;
   protected Day day;

   /** DayButton Constructor **/
   public DayButton()
   {
      super();
      this.day = null;

      this.setName("DayButton");
   }//end DayButton constructor

   /** DayButton Constructor used to assign a Day to this Button **/
   public DayButton( Day currentDay )
   {
      super();
      this.day = currentDay;
      this.setName("DayButton");
   }//End DayButton Constructor

   /** setter method for the fSelected flag **/
   public void setSelected(boolean fFlag)
   {
       // This overrides AbstractButton.setSelected, so only the flag changes; the button model's
       // selected state is left as it was.
       fSelected = fFlag;
   }//end setSelected

   /** getter method for the fSelected flag **/
   public boolean setSelected()
   {
       // Despite its name, this overload takes no argument and returns the flag.
       return fSelected;
   }//end setSelected

   /** setter method for the Day Button Day **/
   public void setDay(Day newDay)
   {
      this.day = newDay;
   }//end setDay

   /** getter method for the Day Button Day **/
   public Day getDay()
   {
      return this.day;
   }//end getDay

   /** method to overide the "toString" method for this Day Button **/
   public String toString()
   {
      // Without a day (the no-argument constructor leaves it null) the button's text is used.
      if (this.day == null)
         return getText();
      return this.day.toString();
   }//end toString
}//end DayButton class
