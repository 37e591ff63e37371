/*
 * Converts a Google Mobile Ads error code to a base code with a fixed switch; the numbers shift,
 * e.g. 1 gives 3, 2 gives 1, 3 gives 2, and 0 or an unknown code such as 9 gives 0.
 */
package com.google.android.gms.auth;

import static com.facebook.ads.internal.extra.a.ERROR_INTERNAL;
import static com.facebook.ads.internal.extra.a.ERROR_INVALID_REQUEST;
import static com.facebook.ads.internal.extra.a.ERROR_NETWORK;
import static com.facebook.ads.internal.extra.a.ERROR_NO_FILL;

/**
 * Maps a Google Mobile Ads error code to the code of the adapter bases.
 */
public class a
{
  public static int a(int errorCode)
  {
    switch (errorCode)
    {
      case 1: // invalid request
        return ERROR_INVALID_REQUEST;
      case 2: // network error
        return ERROR_NETWORK;
      case 3: // no fill
        return ERROR_NO_FILL;
      default: // 0, internal error, and any other
        return ERROR_INTERNAL;
    }
  }
}
