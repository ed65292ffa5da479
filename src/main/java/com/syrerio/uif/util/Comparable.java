package com.syrerio.uif.util;

/**
 * Ordering of the elements of a SortedVector and of the sorted list and table models.
 */
public interface Comparable
{
    /**
     * @return a negative number, zero or a positive number as this object is less than, equal
     *         to or greater than c.
     */
    public int compareTo(Comparable c);
}
