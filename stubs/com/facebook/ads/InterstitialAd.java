// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no network; a load makes the
// ad ready, and each callback is posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
  implements Ad
{
  static final String TAG = "AudienceNetwork";
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String placementId;
  private InterstitialAdListener listener;
  private boolean loaded;
  
  public InterstitialAd(Context context, String placementId)
  {
    this.placementId = placementId;
  }
  
  public void setAdListener(InterstitialAdListener listener)
  {
    this.listener = listener;
  }
  
  public boolean isAdLoaded()
  {
    return loaded;
  }
  
  public void loadAd()
  {
    Log.i(TAG, "InterstitialAd.loadAd " + placementId);
    // Every load succeeds here after one main-looper pass without a request, while the Audience
    // Network SDK can call onError instead.
    handler.post(() -> {
      loaded = true;
      listener.onAdLoaded(this);
    });
  }
  
  public void show()
  {
    Log.i(TAG, "InterstitialAd.show " + placementId + (loaded ? "" : ": not loaded"));
    if (loaded)
    {
      loaded = false;
      handler.post(() -> {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
      });
    }
  }
}
