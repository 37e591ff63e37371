/*
 * Wraps a Facebook Audience Network interstitial. A placement id from the JSON config creates the
 * InterstitialAd on the first call that has a non-empty id, and the adapter itself is the listener
 * that maps SDK events onto the inherited callbacks. A static flag, shared by every instance, is
 * set when any interstitial is displayed and cleared when one is dismissed.
 */
package com.sytera;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.extra.a;

import org.json.JSONObject;

public class FanInterstitialAdapter
  extends a
  implements InterstitialAdListener
{
  // true while an interstitial is on screen; new loads are refused meanwhile
  private static boolean interstitialShowing = false;
  private InterstitialAd interstitialAd;
  
  @Keep
  public FanInterstitialAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    String placementId = config.optString("k7VNDmZu");
    if ((!TextUtils.isEmpty(placementId)) && (interstitialAd == null))
    {
      interstitialAd = new InterstitialAd(getContext(), placementId);
      interstitialAd.setAdListener(this);
    }
    // For example, while instance A's ad is on screen, B's load call fails with
    // ERROR_INVALID_REQUEST even if B's ad is already loaded.
    if ((interstitialAd != null) && (!interstitialShowing))
    {
      if (interstitialAd.isAdLoaded())
      {
        onAdLoaded();
        return;
      }
      interstitialAd.loadAd();
      return;
    }
    onAdLoadFailed(ERROR_INVALID_REQUEST);
  }
  
  @Override
  @Keep
  public boolean isLoaded()
  {
    return (interstitialAd != null) && (interstitialAd.isAdLoaded());
  }
  
  @Override
  public void onAdClicked(Ad ad)
  {
    onAdClicked();
  }
  
  @Override
  public void onAdLoaded(Ad ad)
  {
    onAdLoaded();
  }
  
  @Override
  public void onError(Ad ad, AdError adError)
  {
    // Every onError call is forwarded as a load failure.
    onAdLoadFailed(com.google.android.gms.games.video.a.a(adError));
  }
  
  @Override
  public void onInterstitialDismissed(Ad ad)
  {
    interstitialShowing = false;
    onAdClosed();
  }
  
  @Override
  public void onInterstitialDisplayed(Ad ad)
  {
    interstitialShowing = true;
    onAdDisplayed();
  }
  
  /**
   * Impressions are ignored, because display is already reported from onInterstitialDisplayed.
   */
  @Override
  public void onLoggingImpression(Ad ad) {}
  
  @Override
  @Keep
  public void show()
  {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }
}
