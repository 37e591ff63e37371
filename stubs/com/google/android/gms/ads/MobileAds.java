// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
  static final String TAG = "MobileAds";
  
  public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
  {
    // Each call builds a new RewardedVideoAd, unlike the real SDK, which hands back one shared
    // instance.
    return new RewardedVideoAd();
  }
}
