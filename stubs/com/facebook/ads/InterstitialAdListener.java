// Stand-in for the Audience Network SDK (an ad service, not rebuilt): the interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener
{
  void onAdClicked(Ad ad);
  
  void onAdLoaded(Ad ad);
  
  void onError(Ad ad, AdError adError);
  
  void onInterstitialDismissed(Ad ad);
  
  void onInterstitialDisplayed(Ad ad);
  
  void onLoggingImpression(Ad ad);
}
