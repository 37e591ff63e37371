// Stand-in for the AdColony SDK (an ad service, not rebuilt): the listener of one ad.
package com.jirbo.adcolony;

public interface AdColonyAdListener
{
  void onAdColonyAdStarted(AdColonyAd ad);
  
  void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
