// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the interstitial listener.
package com.google.android.gms.ads;

public abstract class AdListener
{
  public void onAdClicked() {}
  
  public void onAdClosed() {}
  
  public void onAdFailedToLoad(int errorCode) {}
  
  public void onAdLoaded() {}
  
  public void onAdOpened() {}
}
