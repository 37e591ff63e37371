/*
 * Follows the same interstitial flow as the AdMob adapter. A Google Mobile Ads InterstitialAd is
 * built on the first call that has a non-empty ad unit id, its listener relays events to the
 * inherited callbacks, and later calls reuse it. The id is read with has and getString inside a
 * try block, so a JSON error is printed and the method still falls through to the load-or-fail
 * step below it.
 */
package com.sytera;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.internal.extra.a;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

public class AdxInterstitialAdapter
  extends a
{
  private InterstitialAd interstitialAd;
  
  @Keep
  public AdxInterstitialAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    try
    {
      String adUnitId;
      // A missing key leaves the id null, which TextUtils.isEmpty treats as empty, so no ad is
      // built.
      if (config.has("k7VNDmZu")) {
        adUnitId = config.getString("k7VNDmZu");
      } else {
        adUnitId = null;
      }
      if ((!TextUtils.isEmpty(adUnitId)) && (interstitialAd == null))
      {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener()
        {
          @Override
          public void onAdClicked()
          {
            super.onAdClicked();
            AdxInterstitialAdapter.this.onAdClicked();
          }
          
          @Override
          public void onAdClosed()
          {
            super.onAdClosed();
            AdxInterstitialAdapter.this.onAdClosed();
          }
          
          @Override
          public void onAdFailedToLoad(int errorCode)
          {
            super.onAdFailedToLoad(errorCode);
            AdxInterstitialAdapter.this.onAdLoadFailed(com.google.android.gms.auth.a.a(errorCode));
          }
          
          @Override
          public void onAdLoaded()
          {
            super.onAdLoaded();
            AdxInterstitialAdapter.this.onAdLoaded();
          }
          
          @Override
          public void onAdOpened()
          {
            super.onAdOpened();
            AdxInterstitialAdapter.this.onAdDisplayed();
          }
        });
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // This runs after the try block even if reading the id failed, so an ad built by an earlier
    // call can still be reloaded. With no ad, the request fails as invalid.
    if (interstitialAd != null)
    {
      // An ad that is already loaded is reported at once, and no new request is sent.
      if (interstitialAd.isLoaded())
      {
        onAdLoaded();
        return;
      }
      interstitialAd.loadAd(new AdRequest.Builder().build());
      return;
    }
    onAdLoadFailed(ERROR_INVALID_REQUEST);
  }
  
  @Override
  @Keep
  public boolean isLoaded()
  {
    return (interstitialAd != null) && (interstitialAd.isLoaded());
  }
  
  @Override
  @Keep
  public void show()
  {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }
}
