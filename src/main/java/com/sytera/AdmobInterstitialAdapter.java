/*
 * Loads and shows a Google Mobile Ads interstitial whose ad unit id comes from a JSON config, and
 * relays the SDK's listener events to the inherited callbacks. internalLoadAd builds the
 * InterstitialAd once, on the first call that has a non-empty id, and later calls reuse it.
 * isLoaded and show act only on that instance, so show does nothing until a load call has created
 * it.
 */
package com.sytera;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.internal.extra.a;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

public class AdmobInterstitialAdapter
  extends a
{
  /**
   * Created lazily by internalLoadAd, and stays null until a config supplies a non-empty id.
   */
  private InterstitialAd interstitialAd;
  
  @Keep
  public AdmobInterstitialAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    String adUnitId = config.optString("k7VNDmZu");
    // A later config with a different id does not rebuild the ad, so the first id stays in use.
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
          AdmobInterstitialAdapter.this.onAdClicked();
        }
        
        @Override
        public void onAdClosed()
        {
          super.onAdClosed();
          AdmobInterstitialAdapter.this.onAdClosed();
        }
        
        @Override
        public void onAdFailedToLoad(int errorCode)
        {
          super.onAdFailedToLoad(errorCode);
          AdmobInterstitialAdapter.this.onAdLoadFailed(com.google.android.gms.auth.a.a(errorCode));
        }
        
        @Override
        public void onAdLoaded()
        {
          super.onAdLoaded();
          AdmobInterstitialAdapter.this.onAdLoaded();
        }
        
        @Override
        public void onAdOpened()
        {
          super.onAdOpened();
          AdmobInterstitialAdapter.this.onAdDisplayed();
        }
      });
    }
    // An ad that is already loaded is reported at once, with no new request. With no ad at all,
    // for example after an empty or missing id on the first call, the load fails as an invalid
    // request.
    if (interstitialAd != null)
    {
      if (interstitialAd.isLoaded()) {
        onAdLoaded();
      } else {
        interstitialAd.loadAd(new AdRequest.Builder().build());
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
