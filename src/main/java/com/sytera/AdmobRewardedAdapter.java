/*
 * Loads and shows a Google Mobile Ads rewarded video whose ad unit id comes from a JSON config.
 * The adapter is its own listener, so SDK events map onto the inherited callbacks. The instance
 * comes from MobileAds.getRewardedVideoAdInstance on the first call that has a non-empty id.
 * Unlike the interstitial adapters, each call passes the id to loadAd, so the id can change
 * between loads.
 */
package com.sytera;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.a;
import com.hianalytics.android.reward.d;

import org.json.JSONObject;

public class AdmobRewardedAdapter
  extends d
  implements RewardedVideoAdListener
{
  private RewardedVideoAd rewardedVideoAd;
  
  @Keep
  public AdmobRewardedAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    String adUnitId = config.optString("Px0mSVDU");
    // With an empty or missing id nothing is reported: no request is made and no failure callback
    // fires.
    if (!TextUtils.isEmpty(adUnitId))
    {
      if (rewardedVideoAd == null)
      {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        rewardedVideoAd.setRewardedVideoAdListener(this);
      }
      if (rewardedVideoAd.isLoaded()) {
        onAdLoaded();
      } else {
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
      }
    }
  }
  
  @Override
  @Keep
  public boolean isLoaded()
  {
    return (rewardedVideoAd != null) && (rewardedVideoAd.isLoaded());
  }
  
  /**
   * The reward is reported as soon as the SDK grants it, separately from the close event.
   */
  @Override
  public void onRewarded(RewardItem rewardItem)
  {
    onRewardSuccess();
  }
  
  @Override
  public void onRewardedVideoAdClosed()
  {
    onAdClosed();
  }
  
  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode)
  {
    onAdLoadFailed(a.a(errorCode));
  }
  
  /**
   * Leaving the app, the video starting and the video completing are ignored; only the reward,
   * open, close and load events are forwarded.
   */
  @Override
  public void onRewardedVideoAdLeftApplication() {}
  
  @Override
  public void onRewardedVideoAdLoaded()
  {
    onAdLoaded();
  }
  
  @Override
  public void onRewardedVideoAdOpened()
  {
    onAdDisplayed();
  }
  
  @Override
  public void onRewardedVideoCompleted() {}
  
  @Override
  public void onRewardedVideoStarted() {}
  
  @Override
  @Keep
  public void show()
  {
    if (rewardedVideoAd != null) {
      rewardedVideoAd.show();
    }
  }
}
