/*
 * Keeps Comparable elements in ascending order in a Vector. Each insert is placed at the position
 * a binary search finds, and an element that compares equal to a stored one replaces it, so no two
 * stored elements compare equal. Lookup, removal and indexOf all rely on find. The other methods
 * pass straight through to the Vector.
 */
package com.syrerio.uif.util;

import java.util.Vector;

/**
 * A Vector kept in order by binary search on insertion.
 */
public class
	SortedVector
{
	private static final String COPYRIGHT =
	"Licensed Materials-Property of IBM, 5697-B83\n\n" +
	"(C)Copyright IBM Corp 1997,1998,1999\n" +
	"(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" +
	"All rights reserved\n\n" +
	"US Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with IBM Corp";
	
	protected Vector vect_ = new Vector( );
	
	protected class
		SearchResult
	{
		public int index;
		/**
		 * Sign of the last compareTo: zero is a match; otherwise it tells whether the element
		 * belongs before or after index.
		 */
		public int comparison;
	}
	
	/**
	 * Add element to the collection. Sort ordering
	 * is set by object's Comparable implementation.
	 */
	public void
		addElement( Comparable element )
	{
		SearchResult result = find( element );
		
		// go left if element < existing, right
		// if > and replace if ==
		if ( result.comparison < 0 )
			vect_.insertElementAt( element, result.index );
		else if ( result.comparison > 0 )
			vect_.insertElementAt( element, result.index+1 );
		else
			vect_.setElementAt( element, result.index );
	}

	public boolean
		removeElement( Comparable element )
	{
		SearchResult result = find( element );
		
		if ( result.comparison == 0 )
			vect_.removeElementAt( result.index );
		
		return result.comparison == 0;
	}
	
	public Comparable
		elementMatching( Comparable element )
	{
		SearchResult result = find( element );
		
		if ( result.comparison == 0 )
			return (Comparable)vect_.elementAt( result.index );
		else
			return null;
	}
	
	public int indexOf( Comparable element )
	{
		SearchResult result = find( element );
		
		if ( result.comparison == 0 )
			return result.index;
		else
			return -1;
	}
	
	protected SearchResult
		find( Comparable element )
	{
		SearchResult result = new SearchResult( );
		result.index = 0;
		// For an empty vector the loop never runs, so index 0 with comparison -1 makes addElement
		// insert at position 0.
		result.comparison = -1; // assume No Match
		int left  = 0;
		int right = vect_.size( ) - 1;
		
		while ( right >= left )
		{
			// Written as left plus half the span so that left + right cannot overflow.
			result.index =  left + ( right - left ) / 2;
			result.comparison =
				element.compareTo( (Comparable)vect_.elementAt( result.index ) );
			if ( result.comparison == 0 )
				break;
			else if ( result.comparison > 0 )
				left = result.index + 1;
			else
				right = result.index - 1;
		}
		
		return result;
	}

	/////////////////////////////////////////////// 
	// PASSTHRU METHODS TO KEEP THIS CLASS MORE //
	//// IN LINE WITH Vector ////////////////////
	///////////////////////////////////////////
	public Object
		clone( )
	{
		SortedVector sv = new SortedVector( );
		// Vector.clone copies only the list, so both SortedVectors share the same element objects.
		sv.vect_ = (Vector)vect_.clone( );
		return sv;
	}

	public boolean
		contains( Comparable element )
	{
		if ( indexOf( element ) >= 0 )
			return true;
		else
			return false;
	}

	public Object
		elementAt( int index )
	{
		return vect_.elementAt( index );
	}

	public Object
		firstElement( )
	{
		return vect_.firstElement( );
	}

	public boolean
		isEmpty( )
	{
		return vect_.isEmpty( );
	}

	public Object
		lastElement( )
	{
		return vect_.lastElement( );
	}

	public void
		removeAllElements( )
	{
		vect_.removeAllElements( );
	}

	public void
		removeElementAt( int pos )
	{
		// Removal by position keeps the order intact; the class has no method that inserts at an
		// arbitrary position.
		vect_.removeElementAt( pos );
	}

	public int
		size( )
	{
		return vect_.size( );
	}

	public String toString( )
	{
		return vect_.toString( );
	}

}
