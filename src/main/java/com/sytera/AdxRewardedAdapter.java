/*
 * Loads and shows a Google Mobile Ads rewarded video for a config-supplied ad unit id, acting as
 * its own listener so SDK events reach the inherited callbacks. The shared rewarded instance is
 * fetched from MobileAds and wired up on the first call that has a non-empty id. Every later call
 * hands the current id to loadAd, unless the ad is already loaded, in which case loaded is
 * reported immediately.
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
import com.hianalytics.android.reward.d;

import org.json.JSONObject;

public class AdxRewardedAdapter
  extends d
  implements RewardedVideoAdListener
{
  private RewardedVideoAd rewardedVideoAd;
  
  @Keep
  public AdxRewardedAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    String adUnitId = config.optString("Px0mSVDU");
    // An empty or missing id ends the call silently, with neither a load nor a failure report.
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
   * The reward is reported when the SDK grants it, before or apart from the close event.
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
    onAdLoadFailed(com.google.android.gms.auth.a.a(errorCode));
  }
  
  /**
   * Leaving the app, the video starting and the video completing are deliberately not forwarded.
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
