/*
 * Shows a Unity Ads placement as an interstitial, with the game id and placement id taken from the
 * JSON config. internalLoadAd marks a load as pending, makes the two a.a() calls when both ids are
 * present, then reports loaded at once if UnityAds says the placement is ready. Otherwise the
 * overridden methods finish the pending load: a(String) for this placement reports loaded, and
 * a(error, message) reports failure, each only while pending. The close and display methods react
 * only to the stored placement id.
 */
package com.sytera;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.internal.extra.a;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public class UnityInterstitialAdapter
  extends a
  implements android.support.constraint.a.a_2
{
  /**
   * Set at the start of internalLoadAd and cleared by the first loaded or failed report, so a
   * later callback cannot report a second result.
   */
  private boolean loadPending;
  /**
   * Replaced by each load call; isLoaded, show and every callback compare against the latest
   * value.
   */
  private String placementId;
  
  @Keep
  public UnityInterstitialAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    loadPending = true;
    String gameId = config.optString("FLefa07D");
    placementId = config.optString("k7VNDmZu");
    if ((!TextUtils.isEmpty(gameId)) && (!TextUtils.isEmpty(placementId)))
    {
      android.support.constraint.a.a().a(this);
      // The cast requires getContext to return an Activity, otherwise a ClassCastException is
      // thrown; show makes the same cast.
      android.support.constraint.a.a().a((Activity)getContext(), gameId);
    }
    // Readiness is checked right away; a registered placement that is not yet ready stays pending
    // until its ready or error callback, and a load that was not registered fails from this call.
    if (isLoaded())
    {
      loadPending = false;
      onAdLoaded();
    }
    else if ((TextUtils.isEmpty(gameId)) || (TextUtils.isEmpty(placementId)))
    {
      loadPending = false;
      onAdLoadFailed(ERROR_NO_FILL);
    }
  }
  
  @Override
  @Keep
  public boolean isLoaded()
  {
    return (!TextUtils.isEmpty(placementId)) && (UnityAds.isReady(placementId));
  }
  
  @Override
  @Keep
  public void show()
  {
    UnityAds.show((Activity)getContext(), placementId);
  }
  
  @Override
  public void a(UnityAds.UnityAdsError error, String message)
  {
    // The error carries no placement, so any error that arrives while a load is pending fails that
    // load.
    if (loadPending)
    {
      loadPending = false;
      onAdLoadFailed(com.google.android.exoplayer2.extractor.ogg.a.a(error));
    }
  }
  
  @Override
  public void a(String placement, UnityAds.FinishState finishState)
  {
    // Any finish of this placement is reported as a close, whatever its finish state, and other
    // placements are ignored.
    if (placement.equals(placementId)) {
      onAdClosed();
    }
  }
  
  @Override
  public void a(String placement)
  {
    if ((placement.equals(placementId)) && (loadPending))
    {
      loadPending = false;
      onAdLoaded();
    }
  }
  
  @Override
  public void b(String placement)
  {
    if (placement.equals(placementId)) {
      onAdDisplayed();
    }
  }
  
  @Override
  @Keep
  public void destroy()
  {
    super.destroy();
    android.support.constraint.a.a().a(null);
  }
}
