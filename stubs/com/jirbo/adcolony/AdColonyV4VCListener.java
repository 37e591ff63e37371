// Stand-in for the AdColony SDK (an ad service, not rebuilt): the listener of video rewards.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener
{
  void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
