/*
 * Converts an Audience Network error to a base code by its numeric code: 1000 gives 1, 1001 gives
 * 2, 1002 gives 3, and any other code, such as 2000, gives 0.
 */
package com.google.android.gms.games.video;

import static com.facebook.ads.internal.extra.a.ERROR_INTERNAL;
import static com.facebook.ads.internal.extra.a.ERROR_INVALID_REQUEST;
import static com.facebook.ads.internal.extra.a.ERROR_NETWORK;
import static com.facebook.ads.internal.extra.a.ERROR_NO_FILL;

import com.facebook.ads.AdError;

/**
 * Maps an Audience Network error to the code of the adapter bases.
 */
public class a
{
  public static int a(AdError adError)
  {
    // A null adError throws NullPointerException here.
    switch (adError.getErrorCode())
    {
      case 1000: // network error
        return ERROR_NETWORK;
      case 1001: // no fill
        return ERROR_NO_FILL;
      case 1002: // load too frequently
        return ERROR_INVALID_REQUEST;
      default:
        return ERROR_INTERNAL;
    }
  }
}
