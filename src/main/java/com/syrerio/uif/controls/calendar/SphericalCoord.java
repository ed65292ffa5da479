/*
 * Holds a sky position as two angles in radians, right ascension kept as longitude and declination
 * as latitude, and formats it either as degrees or as hours-minutes-seconds with
 * degrees-arcminutes-arcseconds.
 */
package com.syrerio.uif.controls.calendar;

final public class SphericalCoord {
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
		"(C)Copyright Example Corp 1997,1998,1999\n"+
		"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n"+
		"\tUse, duplication, or disclosure restricted\n"+
		"\tby GSA ADP Schedule Contract with Example Corp";
	private static final double HOUR_RAD = Math.PI / 12.0;
	private static final double RAD_HOUR = 12.0 / Math.PI; 
	private static final double DEG_RAD = Math.PI / 180.0;
	private static final double RAD_DEG = 180.0 / Math.PI; 
public final double latitude;
public final double longitude; 
/**
 * The right ascension comes first in the arguments but is stored in longitude.
 */
public 
SphericalCoord(double ra, double dec) {
	latitude = dec;
	longitude = ra;
}
 
public final double ascension() { return longitude; }
public final double declination() { return latitude; }
public String toString() {
	// The angles are held in radians and shown in degrees.
	return Double.toString(longitude*RAD_DEG)+","+latitude*RAD_DEG;
}
public String toHmsString() {	
	// Right ascension is split into whole hours, then minutes, then seconds, each truncated toward
	// zero; for example 1.5 hours gives 1h30m.
	int longh = (int)(longitude*RAD_HOUR);
	int longm = (int)((longitude*RAD_HOUR-longh)*60);
	int longs = (int)((longitude*RAD_HOUR-longh-longm/60.0)*3600);

	// Declination uses degrees instead of hours, and each part of a negative angle carries its own
	// minus sign.
	int lath = (int)(latitude*RAD_DEG);
	int latm = (int)((latitude*RAD_DEG-lath)*60);
	int lats = (int)((latitude*RAD_DEG-lath-latm/60.0)*3600);
	
	return Integer.toString(longh)+"h"+longm+"m"+longs+"s,"
			+lath+"\u00B0"+latm+"\'"+lats+"\""; 
}
}
