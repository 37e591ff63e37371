/*
 * Writes a debug-level line to the Android log under the given tag.
 */
package com.sytera.utility;

import android.util.Log;

public class AVUtility {

	public static void DebugOut(String tag, String message)
	{
		Log.d(tag, message);
	}
}
