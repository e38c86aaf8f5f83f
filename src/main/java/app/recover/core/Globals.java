/*
 * Static slots shared across classes: the last inflater the adapter used, a scale float for key
 * building, and the home strings array.
 */
package app.recover.core;

import android.view.LayoutInflater;

public class Globals
{
	public static LayoutInflater layoutInflater;
	public static float scaleFactor=3.2514f;
	public static String[] strings; 
}
