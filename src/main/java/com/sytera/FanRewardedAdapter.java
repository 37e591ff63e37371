/*
 * Wraps a Facebook Audience Network rewarded video, creating it from the config's placement id on
 * the first call that has a non-empty id and reusing it on later calls. The adapter listens to its
 * own ad. A logged impression counts as displayed, video completion counts as the reward, closing
 * is reported as closed, and clicks are ignored.
 */
package com.sytera;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.games.video.a;
import com.hianalytics.android.reward.d;

import org.json.JSONObject;

public class FanRewardedAdapter
  extends d
  implements RewardedVideoAdListener
{
  private RewardedVideoAd rewardedVideoAd;
  
  @Keep
  public FanRewardedAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    String placementId = config.optString("Px0mSVDU");
    if ((!TextUtils.isEmpty(placementId)) && (rewardedVideoAd == null))
    {
      rewardedVideoAd = new RewardedVideoAd(getContext(), placementId);
      rewardedVideoAd.setAdListener(this);
    }
    // A null ad means no call so far had a non-empty id, so the load fails as invalid. An ad that
    // is already loaded is reported without a new request.
    if (rewardedVideoAd != null)
    {
      if (rewardedVideoAd.isAdLoaded())
      {
        onAdLoaded();
      }
      else
      {
        rewardedVideoAd.loadAd();
      }
    }
    else {
      onAdLoadFailed(ERROR_INVALID_REQUEST);
    }
  }
  
  @Override
  @Keep
  public boolean isLoaded()
  {
    return (rewardedVideoAd != null) && (rewardedVideoAd.isAdLoaded());
  }
  
  @Override
  public void onAdClicked(Ad ad) {}
  
  @Override
  public void onAdLoaded(Ad ad)
  {
    onAdLoaded();
  }
  
  @Override
  public void onError(Ad ad, AdError adError)
  {
    onAdLoadFailed(a.a(adError));
  }
  
  @Override
  public void onLoggingImpression(Ad ad)
  {
    onAdDisplayed();
  }
  
  @Override
  public void onRewardedVideoClosed()
  {
    onAdClosed();
  }
  
  /**
   * The reward is reported only from this callback, never from close or impression.
   */
  @Override
  public void onRewardedVideoCompleted()
  {
    onRewardSuccess();
  }
  
  @Override
  @Keep
  public void show()
  {
    if (rewardedVideoAd != null) {
      rewardedVideoAd.show();
    }
  }
}
