// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): no network; once initialized, every
// placement id that is not empty is ready, except while a shown placement caches its next video,
// which ends with onUnityAdsReady for it. Each callback is posted to the main looper and goes to
// every listener handed to initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds
{
  public enum FinishState
  {
    SKIPPED, COMPLETED
  }
  
  public enum UnityAdsError
  {
    NOT_INITIALIZED, INVALID_ARGUMENT, AD_BLOCKER_DETECTED, SHOW_ERROR
  }
  
  private static final String TAG = "UnityAds";
  private static final List<IUnityAdsListener> listeners = new ArrayList<>();
  private static final Set<String> caching = new HashSet<>();
  private static boolean initialized;
  
  public static void initialize(Activity activity, String gameId, IUnityAdsListener listener)
  {
    Log.i(TAG, "initialize " + gameId);
    // No onUnityAdsReady follows initialize here, while the real SDK sends one for each placement
    // once its ad is ready.
    initialized = true;
    listeners.add(listener);
  }
  
  public static void setDebugMode(boolean debugMode)
  {
    Log.i(TAG, "setDebugMode " + debugMode);
  }
  
  public static boolean isReady()
  {
    // Answers only whether initialize ran, while the real SDK reports whether the default
    // placement has an ad ready.
    return initialized;
  }
  
  public static boolean isReady(String placementId)
  {
    return initialized && !TextUtils.isEmpty(placementId) && !caching.contains(placementId);
  }
  
  public static void show(Activity activity, String placementId)
  {
    boolean ready = isReady(placementId);
    Log.i(TAG, "show " + placementId + (ready ? "" : ": not ready"));
    if (ready) {
      caching.add(placementId);
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      for (IUnityAdsListener listener : new ArrayList<>(listeners))
      {
        if (ready)
        {
          listener.onUnityAdsStart(placementId);
          listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
        else
        {
          listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready: " + placementId);
        }
      }
      if (ready && caching.remove(placementId))
      {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
          listener.onUnityAdsReady(placementId);
        }
      }
    });
  }
}
