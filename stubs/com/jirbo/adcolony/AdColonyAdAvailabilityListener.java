// Stand-in for the AdColony SDK (an ad service, not rebuilt): the listener of zone availability.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener
{
  void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
