// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no network; a load makes the
// video ready, and each callback is posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardedVideoAd
  implements Ad
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String placementId;
  private RewardedVideoAdListener listener;
  private boolean loaded;
  
  public RewardedVideoAd(Context context, String placementId)
  {
    this.placementId = placementId;
  }
  
  public void setAdListener(RewardedVideoAdListener listener)
  {
    this.listener = listener;
  }
  
  public boolean isAdLoaded()
  {
    return loaded;
  }
  
  public void loadAd()
  {
    Log.i(InterstitialAd.TAG, "RewardedVideoAd.loadAd " + placementId);
    handler.post(() -> {
      loaded = true;
      // The stub never calls onError and needs no network, while the real SDK fetches the video
      // and can report a failure to load.
      listener.onAdLoaded(this);
    });
  }
  
  public void show()
  {
    Log.i(InterstitialAd.TAG, "RewardedVideoAd.show " + placementId + (loaded ? "" : ": not loaded"));
    if (loaded)
    {
      loaded = false;
      // All three callbacks come in one posted task right after show, while the real SDK spreads
      // them over the video's playback and its closing.
      handler.post(() -> {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
      });
    }
  }
}
