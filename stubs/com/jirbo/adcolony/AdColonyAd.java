// Stand-in for the AdColony SDK (an ad service, not rebuilt): an ad.
package com.jirbo.adcolony;

public class AdColonyAd {}
