package com.syrerio.uif.controls.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Holds one calendar date as year, 1-based month, day of month, day of year and day of week. It
 * also stores a hash of year, month and day, and equals() and hashCode() rely on that hash alone.
 */
public class Day implements Cloneable {

   private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n(C)Copyright Acme Group 1997,1998,1999\n(C)Copyright Northwind Labs, an Acme company 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Group";

   // implement clone
   public Object clone() {
      // All fields are ints, so the shallow copy shares nothing with the original. Null is
      // returned only if cloning throws.
      try { return super.clone(); }
      catch (Exception cnse) { return null; }
   }

   // fields
   private int ivYear;                   // calendar year
   private int ivMonth;                  // January - December: 1 - 12
   private int ivMonthDay;               // 1 - 31
   private int ivYearDay;                // Julian day: 1-Jan is 1,
                                         //             31-Jan is 31,
                                         //             1-Feb is 32
   private int ivWeekDay;                // Sunday - Saturday: 1 - 7

   private int ivDayHashCode;            // Stores the (hash) code for "YYYY:MM:DD"

   // constructors
   public Day(GregorianCalendar gcCal) {
      set(gcCal); }

   // set
   // =========
   // Resets this day to the date held by the given calendar.
   //
   public void set(GregorianCalendar gcCal) {
      ivYear     = gcCal.get(Calendar.YEAR);
      // Calendar.MONTH counts from 0, so January is stored as 1.
      ivMonth    = gcCal.get(Calendar.MONTH) + 1;
      ivMonthDay = gcCal.get(Calendar.DATE);
      ivYearDay  = gcCal.get(Calendar.DAY_OF_YEAR);
      ivWeekDay  = gcCal.get(Calendar.DAY_OF_WEEK);

      // Calculate the hash code for "YYYY:MM:DD"
      String sCalDate = new StringBuffer().append(ivYear).append(":")
                                          .append(ivMonth).append(":")
                                          .append(ivMonthDay).toString();
      // There is no zero padding: year Y, month 3, day 5 hashes the text "Y:3:5". Weekday and day
      // of year are left out, so two Days built from the same date always hash alike.
      ivDayHashCode = sCalDate.hashCode();
   }

   // addDays
   // ==========
   // Add/subtract so many days to/from this day.  A negative value will
   // subtract days.
   //
   public void addDays(int iDays) {
      GregorianCalendar cal = new GregorianCalendar();
      // clear() drops the current time the new calendar starts with, so only the year, month and
      // day set below count.
      cal.clear();
      cal.set(Calendar.YEAR,         ivYear);
      cal.set(Calendar.MONTH,        ivMonth - 1);
      cal.set(Calendar.DATE,         ivMonthDay);
      // add() carries over month and year ends: day 31 of month 1 plus 1 becomes day 1 of month 2.
      // set() then refreshes every field and the hash.
      cal.add(Calendar.DATE,         iDays);
      set(cal);
   }

   // getDaysBetween
   // ==============
   // Return the calculated number of days between the start date specified
   // with this object and the end date specified with a passed object.
   //
   public int getDaysBetween(Day end) {
      Day            start;
      GregorianCalendar   cal = new GregorianCalendar();

      // The two dates are ordered so the sum below never goes negative. When they are equal,
      // either order gives the same result.
      if (before(end)) {
         start = this;
      }
      else {
         start = end;
         end   = this;
      }

      // Use Calendar to get the Year-Day for the End Date
      cal.clear();
      cal.set(Calendar.YEAR,         end.ivYear);
      cal.set(Calendar.MONTH,        end.ivMonth - 1);
      cal.set(Calendar.DATE,         end.ivMonthDay);

      int iEndYrDay = cal.get(Calendar.DAY_OF_YEAR);

      // Loop between years adding up total Year-Days
      int iTotalDays = iEndYrDay;
      // Adds a full year for each year from the start year up to the one before the end year, 366
      // for leap years.
      for (int iYr = (end.ivYear - 1); iYr >= start.ivYear; iYr--) {
         if (cal.isLeapYear(iYr)) {
            iTotalDays += 366;
         }
         else {
            iTotalDays += 365;
         }
      }

      // Use Calendar to get the Year-Day for the Start Date
      cal.clear();
      cal.set(Calendar.YEAR,         start.ivYear);
      cal.set(Calendar.MONTH,        start.ivMonth - 1);
      cal.set(Calendar.DATE,         start.ivMonthDay);

      int iStartYrDay = cal.get(Calendar.DAY_OF_YEAR);

      // Subtract off the portion from Jan 1 to the Start Date
      iTotalDays -= iStartYrDay;

      // Add one more to include both the Start Date and the End Date
      iTotalDays += 1;
      // Both ends are counted, so equal dates give 1. Example: start on day 360 of a 365-day year
      // and end on day 10 of the next; 10 + 365 - 360 + 1 = 16.
      return iTotalDays;
   }

   // equals
   // =========
   // true -> if V1 == V2
   public boolean equals(Object obj) {
      // Equality rests only on the stored hash. Any non-null argument must be a Day, or the cast
      // throws ClassCastException.
      if (obj == null) return false;
      else if (this.ivDayHashCode != ((Day)obj).hashCode()) return false;

      return true;
   }

   // hashCode
   // ===========
   public int hashCode() {
      return ivDayHashCode; }

   // before
   // ========
   // true -> V1 is chronologically before V2
   //
   public boolean before(Day v2) {

      // Compares year, then month, then day; equal dates give false.
      boolean b_Result = ivYear <= v2.ivYear;
      if (b_Result  &&  ivYear  == v2.ivYear) {
         b_Result = ivMonth <= v2.ivMonth;
         if (b_Result  &&  ivMonth == v2.ivMonth) {
            b_Result = ivMonthDay < v2.ivMonthDay;
         }
      }
      return (b_Result);
   }

   // after
   // ========
   // true -> V1 is chronologically after V2
   //
   public boolean after(Day v2) {
      // True only when v2 is strictly earlier than this day.
      return v2.before(this);
   }

   // beforeOrEqual
   // ================
   // true -> V1 is chronologically before or equal V2
   //
   public boolean beforeOrEqual(Day v2) {

      boolean b_Result = ivYear <= v2.ivYear;
      if (b_Result  &&  ivYear  == v2.ivYear) {
         b_Result = ivMonth <= v2.ivMonth;
         if (b_Result  &&  ivMonth == v2.ivMonth) {
            b_Result = ivMonthDay <= v2.ivMonthDay;
         }
      }
      return b_Result;
   }

   // afterOrEqual
   // ===============
   // true -> V1 is chronologically after or equal V2
   //
   public boolean afterOrEqual(Day v2) {
      return v2.beforeOrEqual(this);
   }

   // isBetween
   // ==========
   // true -> V1 is chronologically between v2 and v3
   //
   public boolean isBetween(Day v2,
                            Day v3) {
      Day start;
      Day stop;
      if (v2.before(v3)) {
         start = v2;
         stop  = v3;
      }
      else {
         start = v3;
         stop  = v2;
      }

      // Both ends are inclusive, and v2 and v3 may come in either order.
      return afterOrEqual(start)
          &&  beforeOrEqual(stop);
   }

   // toString
   // ============
   // Display the date as M/D/YYYY
   //
   public String toString() {
      // No padding: month 3, day 5 prints as "3/5/" followed by the year.
      return new StringBuffer().append(ivMonth).append("/")
                               .append(ivMonthDay).append("/")
                               .append(ivYear).toString();
   }

   // getYear
   // =========
   public int getYear() { return ivYear; }

   // getMonth
   // ===========
   public int getMonth() { return ivMonth; }

   // getMonthDay
   // =============
   public int getMonthDay() { return ivMonthDay; }

   // getYearDay
   // ============
   public int getYearDay() { return ivYearDay; }

   // getWeekDay
   // ============
   public int getWeekDay() { return ivWeekDay; }

   public static void main(String[] args) {}

}
