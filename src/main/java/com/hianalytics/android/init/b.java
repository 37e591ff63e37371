/*
 * Starts Flurry analytics for the given context with the key constant below.
 */
package com.hianalytics.android.init;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * Starts the analytics.
 */
public class b
{
  // The real key is not in these files.
  private static final String API_KEY = "FLURRY_API_KEY";
  
  public static void initialize(Context context)
  {
    FlurryAgent.init(context, API_KEY);
  }
}
