/*
 * The game's Unity player activity, which publishes itself through CurrentInstance and logs
 * one-parameter Flurry events.
 */
package com.sytera.angrygranrunbase;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

/** The game's activity: the video slots reach it through CurrentInstance. */
public class AVUnityActivity extends UnityPlayerActivity {

	public static AVUnityActivity CurrentInstance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set after super.onCreate and never cleared, so it refers to the most recently created
		// activity.
		CurrentInstance = this;
	}
	
	public void FlurryTrackEventOneParam(String eventName, String paramValue, String paramName)
	{
		// E.g. ("levelEnd", "3", "level") logs levelEnd with {level=3}; the value comes before the
		// name in the arguments.
		HashMap<String,String> params = new HashMap<String,String>();
		params.put(paramName, paramValue);
		FlurryAgent.logEvent(eventName, params);
	}
}
