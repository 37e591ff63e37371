// Stand-in for the AdColony SDK (an ad service, not rebuilt): a rewarded video of a zone, ready once
// AdColony has configured that zone and until it is shown.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyV4VCAd
  extends AdColonyAd
{
  private final String zoneId;
  private AdColonyAdListener listener;
  
  public AdColonyV4VCAd(String zoneId)
  {
    this.zoneId = zoneId;
  }
  
  public AdColonyV4VCAd withListener(AdColonyAdListener listener)
  {
    this.listener = listener;
    return this;
  }
  
  public boolean isReady()
  {
    return AdColony.readyZones.contains(zoneId);
  }
  
  public void show()
  {
    Log.i(AdColony.TAG, "show " + zoneId + (isReady() ? "" : ": not ready"));
    if (AdColony.readyZones.remove(zoneId))
    {
      // Every V4VC listener gets a successful reward at once, while the real SDK reports it only
      // after the video plays.
      AdColony.handler.post(() -> {
        listener.onAdColonyAdStarted(this);
        for (AdColonyV4VCListener v4vcListener : AdColony.v4vcListeners) {
          v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
        }
        listener.onAdColonyAdAttemptFinished(this);
      });
    }
  }
}
