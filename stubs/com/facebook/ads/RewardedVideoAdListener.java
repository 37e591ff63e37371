// Stand-in for the Audience Network SDK (an ad service, not rebuilt): the rewarded video listener.
package com.facebook.ads;

public interface RewardedVideoAdListener
{
  void onAdClicked(Ad ad);
  
  void onAdLoaded(Ad ad);
  
  void onError(Ad ad, AdError adError);
  
  void onLoggingImpression(Ad ad);
  
  void onRewardedVideoClosed();
  
  void onRewardedVideoCompleted();
}
