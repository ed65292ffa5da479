package com.syrerio.uif.dialogs.find;

import com.syrerio.uif.util.UFResourceLoader;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Representation of all files contained in a directory
 *
 *
 */
public class FindModel implements ResultModelInterface
{


private static final String COPYRIGHT =
  "Licensed Materials-Property of Northwind Ltd, 5697-B83\n\n" +
  "(C)Copyright Northwind Ltd 1997,1998,1999\n" +
  "(C)Copyright Bluepeak Labs, a Northwind Ltd company 1997,1998,1999\n\n" +
  "All rights reserved\n\n" +
  "US Government Users Restricted Rights:\n" +
  "\tUse, duplication, or disclosure restricted\n" +
  "\tby GSA ADP Schedule Contract with Northwind Ltd";

// column info: vectors of column name/identifier/class
Vector modelColumn;
// Listener of the result table
Vector ivTableModelListener;
// rows of the files found by the search
Vector ivData;

private final String STAR_CHAR = "*";
private final String POINT_STAR = ".*";

private ResourceBundle viewResources;


public FindModel()
{	 
  viewResources =
   UFResourceLoader.getBundle( "com.syrerio.uif.Resources.FindResources" );
  
  ivTableModelListener = new Vector();
  ivData = new Vector();
  // Each column is a three-element vector of header text, identifier and class, read back at
  // indices 0, 1 and 2.
  modelColumn = new Vector(5);
  Vector oneColumn = new Vector(3);
  try {
      oneColumn.addElement(UFResourceLoader.getString(viewResources, "NameTitle")); 
	  oneColumn.addElement("Name");
	  oneColumn.addElement(Class.forName("java.lang.String"));
	  modelColumn.addElement(oneColumn);

	  oneColumn = new Vector(3);
      oneColumn.addElement(UFResourceLoader.getString(viewResources, "PathTitle")); 
	  oneColumn.addElement("Path");
	  oneColumn.addElement(Class.forName("java.lang.String"));
	  modelColumn.addElement(oneColumn);

	  oneColumn = new Vector(3);
      oneColumn.addElement(UFResourceLoader.getString(viewResources, "SizeTitle")); 
	  oneColumn.addElement("Size");
	  oneColumn.addElement(Class.forName("java.lang.String"));
	  modelColumn.addElement(oneColumn);

	  oneColumn = new Vector(3);
      oneColumn.addElement(UFResourceLoader.getString(viewResources, "TypeTitle")); 
	  oneColumn.addElement("Type");
	  oneColumn.addElement(Class.forName("java.lang.String"));
	  modelColumn.addElement(oneColumn);

	  oneColumn = new Vector(3);
      oneColumn.addElement(UFResourceLoader.getString(viewResources, "ModifiedTitle")); 
	  oneColumn.addElement("Modified");
	  oneColumn.addElement(Class.forName("java.lang.String"));
	  modelColumn.addElement(oneColumn);
  }
  catch(ClassNotFoundException exc) {
	  System.out.println(exc.toString());
  }
}

/* Adds a listener to the list that's notified each time a change
 * to the data model occurs.
 * @param l          the TableModelListener
 */
public void addTableModelListener(TableModelListener l)
{
	ivTableModelListener.addElement(l);
}


/* Returns the most specific superclass for all the cell values
 * in the column.
 * @return  the common ancestor class of the object values in the model.
 */
public Class getColumnClass(int columnIndex)
{
	return (Class)((Vector)modelColumn.elementAt(columnIndex)).elementAt(2);
}


/* Returns the number of columns in the model. A
 * <B>JTable</B> uses this method to determine how many columns it
 * should create and display by default.
 *
 * @return the number of columns in the model
 * @see #getRowCount
 */
public int getColumnCount()
{
	return modelColumn.size();
}


/* Returns the column identifier associated with the column.
 * @param index  the column being queried
 * @return the column identifier
 */
public Object getColumnIdentifier(int index)
{
	return (String)((Vector)modelColumn.elementAt(index)).elementAt(1);
}


/* Returns the index of the first column in the column model with an
 * identifier that is the same object as identifier, as determined
 * by <code>==</code>
 *
 * @param identifier  the identifier being searched for
 * @return the index of the column with an identifier that matches identifier,
 *         or -1 if identifier is not found
 */
public int getColumnIndex(Object identifier)
{
	for(int i=0 ; i<modelColumn.size() ; i++)
	{
		if ((String)((Vector)modelColumn.elementAt(i)).elementAt(1) == identifier)
			return i;
	}
	return -1;
}


/**
 * Returns the name of the column appearing in the view column
 * headers at <code>columnIndex</code>.
 * @param  columnIndex       the index of the column
 */
public String getColumnName(int columnIndex)
{
	return (String)((Vector)modelColumn.elementAt(columnIndex)).elementAt(0);
}


public int getRowCount()
{
	return ivData.size();
}


public Object getValueAt(int x, int y)
{
	// Row x is a vector in column order: name, path, size, type, modified.
	return ((Vector)ivData.elementAt(x)).elementAt(y);
}


public boolean isCellEditable(int x, int y)
{
	return false;
}


public void removeTableModelListener(TableModelListener tbl)
{
	ivTableModelListener.removeElement(tbl);
}


public void setValueAt(Object value, int rowIndex, int columnIndex)
{
	((Vector)ivData.elementAt(rowIndex)).setElementAt(value, columnIndex);
}


public void clearTable()
{
	// Cleared and announced on the event thread, like the rows that follow it.
	SwingUtilities.invokeLater(new Runnable() {
		public void run()
		{
			ivData.removeAllElements();
			notifyListener(new TableModelEvent(FindModel.this, TableModelEvent.HEADER_ROW));
		}
	});
}

/*
** find the files matching a pattern below a directory
**
** @param what      file name pattern
** @param where     path of the directory to search
*/
public void search(String what, Object where)
{
	// The old results are cleared first, so a path that is not a directory leaves an empty table.
	clearTable();

	// where must be a String path; any other type throws ClassCastException.
	File where_it = new File((String)where);
	if(!where_it.isDirectory())
		return;
	
	matchingSearch(what, where_it);
}


private void display(Vector row)
{
	// Rows are added and announced one at a time, so the table fills while the search is still
	// running.
	addRow(row);
}


private void addRow(final Vector oneRow)
{
	// The row is added and its insert announced on the event thread, where the table reads the
	// model.
	SwingUtilities.invokeLater(new Runnable() {
		public void run()
		{
			ivData.addElement(oneRow);
			int row = ivData.size()-1;
			notifyListener(new TableModelEvent(FindModel.this, row, row,
			                                   TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		}
	});
}


private void notifyListener(TableModelEvent tblEvent)
{
	for(int i=0; i<ivTableModelListener.size() ; i++)
		((TableModelListener)ivTableModelListener.elementAt(i)).tableChanged(tblEvent);
}

/*
** it recursively search in all directory, subdirectory of a directory froms a pattern
** 
**
*/
private void matchingSearch(String match, File from)
{
	// list() gives null for a directory that cannot be read. The loop then throws
	// NullPointerException, which the catch below absorbs, so that directory adds nothing.
	String[] file_list = from.list();
	String file = null;

	// A trailing ".*" is cut at its first ".*", so "*.*" becomes "*" and "abc.*" becomes "abc".
	if(match.endsWith(POINT_STAR))
		match = match.substring(0, match.indexOf(POINT_STAR));

	try {
	// A stopped search (its thread interrupted) ends at the next entry.
	for(int i=0; i<file_list.length && !Thread.currentThread().isInterrupted(); i++) {
			// The path is rebuilt for each entry, adding a separator only when the directory path
			// lacks one, as with a root.
			file = from.getPath();
		if(!file.endsWith(File.separator))
			file += File.separator;
		file += file_list[i];
		File this_one = new File(file);
		if(this_one.isDirectory()) {
			// A matching directory gets its own row, and every subdirectory that is not a link is
			// searched whether it matches or not.
			if(fileNameContainsSubstring(this_one.getName(), match)) {
			    	    Vector one_row = new Vector();
					  one_row.addElement(this_one.getName());
			    	    one_row.addElement(this_one.getPath());
					one_row.addElement(" ");  // no size for directories
				     one_row.addElement(UFResourceLoader.getString(viewResources, "DirectoryType"));
					Date modified = new Date(this_one.lastModified());
				      // Date and time use the default locale's short format.
				      one_row.addElement(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
			            .format(modified));
				      display(one_row);
			}
			// recursive part; a linked directory is listed but not entered, since it may lead
			// back to one of its own ancestors
			if(!Files.isSymbolicLink(this_one.toPath()))
				matchingSearch(match, this_one);
		}
		else {
			// test match filename
			if(fileNameContainsSubstring(this_one.getName(), match)) {
			    	    Vector one_row = new Vector();
			    	    one_row.addElement(this_one.getName());
			    	    one_row.addElement(this_one.getPath());
				    // Size in KB, rounded to the nearest whole number: 1536 bytes give "2KB" and
				    // 511 bytes give "0KB".
				    float sizeKB = ((float)(this_one.length()/1024.0));
				    one_row.addElement(String.valueOf(Math.round(sizeKB))+"KB");  //KB
				    one_row.addElement(UFResourceLoader.getString(viewResources, "FileType"));
				    Date modified = new Date(this_one.lastModified());
				    one_row.addElement(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
				        .format(modified));
				    display(one_row);
			}
		}
	} // for
	}catch(NullPointerException exc) {}
}

/*
**  it verifies if a filename respect a pattern
**
**
*/
private boolean fileNameContainsSubstring(String name, String substring)
{
	// Matching is not anchored, so "abc" matches "xabcx". Text between stars must appear in order,
	// and each segment is searched from where the previous one was found. An empty pattern or "*"
	// matches every name.
	String tempPattern = "";
	String rest = name;
	int is = 0;
	// For "report.txt" and "rep*txt", "rep" is found at 0 and consumed at the star, and "txt" is then
	// found in "ort.txt", so the result is true. "rep*zip" breaks at "z" with is 4 of 7, so the result is
	// false.
	while((is < substring.length())&&(rest.indexOf(tempPattern) != -1)) {

		if(substring.substring(is,is+1).equals(STAR_CHAR)) {
			// the segment before the '*' is consumed, then the match starts again
			rest = rest.substring(rest.indexOf(tempPattern) + tempPattern.length());
			tempPattern = "";
		}
		else {
			// concatenate the substring
			tempPattern += substring.substring(is,is+1);

			// the match don't exist
			if(rest.indexOf(tempPattern) == -1)
				break;
			else
				rest = rest.substring(rest.indexOf(tempPattern));
		}
		is++;
	}

	// True only when every pattern character was consumed and the last segment was still found.
	if((is == substring.length())&&(rest.indexOf(tempPattern) != -1))
		return true;
	else
		return false;
}

}
