/*
 * Converts a Unity Ads error to a base code: NOT_INITIALIZED and INVALID_ARGUMENT give 3,
 * AD_BLOCKER_DETECTED gives 1, and any other value, such as SHOW_ERROR, gives 0; nothing maps to
 * 2.
 */
package com.google.android.exoplayer2.extractor.ogg;

import static com.facebook.ads.internal.extra.a.ERROR_INTERNAL;
import static com.facebook.ads.internal.extra.a.ERROR_INVALID_REQUEST;
import static com.facebook.ads.internal.extra.a.ERROR_NETWORK;

import com.unity3d.ads.UnityAds;

/**
 * Maps a Unity Ads error to the code of the adapter bases.
 */
public class a
{
  public static int a(UnityAds.UnityAdsError error)
  {
    // A null error throws NullPointerException.
    switch (error)
    {
      case NOT_INITIALIZED:
      case INVALID_ARGUMENT:
        return ERROR_INVALID_REQUEST;
      case AD_BLOCKER_DETECTED:
        return ERROR_NETWORK;
      default:
        return ERROR_INTERNAL;
    }
  }
}
