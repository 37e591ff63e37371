// Stand-in for Flurry Analytics (its service can't be had here, and no served version has
// init(Context, String)): once init has run, each event is written to the log with its parameters;
// before that, events are dropped.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent
{
  private static final String TAG = "FlurryAgent";
  private static String apiKey;
  
  public static void init(Context context, String apiKey)
  {
    FlurryAgent.apiKey = apiKey;
    Log.i(TAG, "init");
  }
  
  public static void logEvent(String eventName, Map<String, String> parameters)
  {
    if (apiKey == null) {
      Log.w(TAG, "not initialized, event dropped: " + eventName);
    } else {
      Log.i(TAG, "logEvent " + eventName + " " + parameters);
    }
  }
}
