package com.syrerio.uif.controls;

import com.syrerio.uif.util.IString;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * An IStringControl binds an IString to a visual control (i.e., a JLabel)
 * that has a setText(String) method, and shows one field of the IString
 * on it.
 *
 * <b>IStringControl is not Serializable.</b>
 *
 * @see com.syrerio.uif.controls.IStringField
 */
public class IStringControl
{
	private static final String COPYRIGHT =
            "Licensed Materials-Property of Example Corp, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Acme Software, an Example Corp Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"	Use, duplication, or disclosure restricted\n" +
			"	by GSA ADP Schedule Contract with Example Corp";

	/** Field indices **/
	public static final int BASE_FIELD = 0;
	public static final int SORT_FIELD = 1;
	public static final int ALT_FIELD = 2;

	public interface Actions
	{
		public void setVisibleField(int newSetting);
		public int getVisibleField();
	}

	/** Our IString. **/
	protected IString istr_;

	/** The control whose text will be set which we don't rightly know the
		class of.  Assume it has a setText() method that takes a String. **/
	protected Component component_;

	/** Store the index of the visible field of the IString **/
	protected int visibleField_ = -1; //Start with an illegal setting

	/** The setText method that we'll use to set text on the component **/
	protected Method textSetter_;

	/**
	 * Bind something with a setText(String) method to a view
	 * of an IString.
	 */
	public IStringControl(IString value, Component target)
	{
		istr_ = value;
		component_ = target;

		try {
			Class sarg[] = { String.class };
			// getMethod finds only public methods, inherited ones included, whose single parameter
			// is exactly String.
			textSetter_ = component_.getClass().getMethod("setText", sarg);
		}
		catch(Exception e) {
			// A missing setter or a null target is rethrown as IllegalArgumentException naming the
			// component.
			throw new IllegalArgumentException(e + ": " + component_);
		}

		//Get the default value and set it
		setVisibleField(BASE_FIELD);
	}

	/**
	 * Change the text corresponding to our current field setting
	 */
	public void setText(IString newText)
	{
		istr_ = newText;
		int field = visibleField_;
		visibleField_ = -1; // so that setVisibleField shows the new text
		setVisibleField(field); //Set the visible text using the same field
	}

	/**
	 * Return the current IString that we're tracking.
	 */
	public IString getText()
	{
		return istr_;
	}

	/**
	 * Specify which field of our IString should be used to acquire
	 * the text to be applied to our component.
	 *
	 * @param fieldIndex One of BASE_FIELD, SORT_FIELD, ALT_FIELD
	 * @exception IllegalArgumentException if fieldIndex is invalid
	 */
	public void setVisibleField(int fieldIndex)
	{
		// Valid indices are 0 to 2. Because visibleField_ starts at -1, the constructor's first
		// call always gets past the no-change check below.
		if(fieldIndex < 0 || fieldIndex > ALT_FIELD)
			throw new IllegalArgumentException(String.valueOf(fieldIndex));

		//Did they really make a change?
		if(fieldIndex == visibleField_)
			return;
		
		// This is stored before the text is fetched, because getVisibleText reads visibleField_ to
		// pick the string.
		visibleField_ = fieldIndex;

		try {
			Object args[] = { getVisibleText() };
			// Anything thrown by the setter is rethrown unchecked, and only its string form is
			// kept.
			textSetter_.invoke(component_, args);
		}
		catch(Exception e) {
			throw new RuntimeException(String.valueOf(e));
		}
	}
	
	/**
	 * Get the index of the field that was previously set with setVisibleField()
	 */
	public int getVisibleField()
	{
		return visibleField_;
	}
	
	/**
	 * Get the text of the selected visible field
	 */
	public String getVisibleText()
	{
		String text = null;
		
		// Any index outside the three fields yields null.
		switch(visibleField_) {
		case BASE_FIELD:
			text = istr_.getBaseString();
			break;
		case SORT_FIELD:
			text = istr_.getSortString();
			break;
		case ALT_FIELD:
			text = istr_.getAltString();
			break;
		}

		return text;
	}
}
