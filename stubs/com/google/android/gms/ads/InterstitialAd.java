// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; a load with a
// unit id makes the ad ready, and each callback is posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;
  
  public InterstitialAd(Context context) {}
  
  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }
  
  public void setAdListener(AdListener adListener)
  {
    this.adListener = adListener;
  }
  
  public boolean isLoaded()
  {
    return loaded;
  }
  
  /**
   * The request is ignored, and a null unit id still loads here, while the real SDK throws
   * IllegalStateException when loadAd runs before setAdUnitId.
   */
  public void loadAd(AdRequest request)
  {
    Log.i(MobileAds.TAG, "InterstitialAd.loadAd " + adUnitId);
    handler.post(() -> {
      loaded = true;
      adListener.onAdLoaded();
    });
  }
  
  public void show()
  {
    Log.i(MobileAds.TAG, "InterstitialAd.show " + adUnitId + (loaded ? "" : ": not loaded"));
    if (loaded)
    {
      loaded = false;
      // Opened and closed arrive together at once, while the real SDK sends onAdClosed only when
      // the user dismisses the ad.
      handler.post(() -> {
        adListener.onAdOpened();
        adListener.onAdClosed();
      });
    }
  }
}
