// Stand-in for the AdColony SDK (an ad service, not rebuilt): no network; configure makes its zones
// ready, and each callback is posted to the main looper.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony
{
  static final String TAG = "AdColony";
  static final Handler handler = new Handler(Looper.getMainLooper());
  static final Set<String> readyZones = new HashSet<>();
  static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();
  private static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<>();
  
  public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds)
  {
    Log.i(TAG, "configure " + clientOptions + " " + appId + " " + Arrays.toString(zoneIds));
    readyZones.addAll(Arrays.asList(zoneIds));
    handler.post(() -> {
      for (String zoneId : zoneIds)
      {
        for (AdColonyAdAvailabilityListener listener : availabilityListeners) {
          listener.onAdColonyAdAvailabilityChange(true, zoneId);
        }
      }
    });
  }
  
  public static void addV4VCListener(AdColonyV4VCListener listener)
  {
    v4vcListeners.add(listener);
  }
  
  public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener)
  {
    availabilityListeners.add(listener);
  }
  
  /**
   * Only logs here; the real SDK uses resume and pause to follow the activity's lifecycle.
   */
  public static void resume(Activity activity)
  {
    Log.i(TAG, "resume");
  }
  
  public static void pause()
  {
    Log.i(TAG, "pause");
  }
}
