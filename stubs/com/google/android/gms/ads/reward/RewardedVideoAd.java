// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; a load with a
// unit id makes the video ready, and each callback is posted to the main looper.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
  private static final String TAG = "MobileAds";
  private final Handler handler = new Handler(Looper.getMainLooper());
  private RewardedVideoAdListener listener;
  private String adUnitId;
  private boolean loaded;
  
  public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
  {
    this.listener = listener;
  }
  
  public boolean isLoaded()
  {
    return loaded;
  }
  
  public void loadAd(String adUnitId, AdRequest request)
  {
    Log.i(TAG, "RewardedVideoAd.loadAd " + adUnitId);
    this.adUnitId = adUnitId;
    handler.post(() -> {
      loaded = true;
      listener.onRewardedVideoAdLoaded();
    });
  }
  
  public void show()
  {
    Log.i(TAG, "RewardedVideoAd.show " + adUnitId + (loaded ? "" : ": not loaded"));
    if (loaded)
    {
      loaded = false;
      // The whole sequence, reward included, runs at once after show, while the real SDK spreads
      // it over playback and grants the reward only for a watched video.
      handler.post(() -> {
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
      });
    }
  }
}
