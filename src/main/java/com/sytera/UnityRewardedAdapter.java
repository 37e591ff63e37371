package com.sytera;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.constraint.a;
import android.text.TextUtils;

import com.hianalytics.android.reward.d;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public class UnityRewardedAdapter
  extends d
  implements a.a_2
{
  private boolean loadPending;
  private String placementId;
  
  @Keep
  public UnityRewardedAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  @Keep
  public boolean isLoaded()
  {
    // An empty placement id is passed straight to UnityAds.isReady here.
    return UnityAds.isReady(placementId);
  }
  
  @Override
  @Keep
  public void show()
  {
    UnityAds.show((Activity)getContext(), placementId);
  }
  
  @Override
  protected void internalLoadAd(JSONObject config)
  {
    loadPending = true;
    String gameId = config.optString("FLefa07D");
    placementId = config.optString("Px0mSVDU");
    // Registration and the game id call both need a non-empty game id and placement id.
    if ((!TextUtils.isEmpty(gameId)) && (!TextUtils.isEmpty(placementId)))
    {
      a.a().a(this);
      a.a().a((Activity)getContext(), gameId);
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
  public void destroy()
  {
    super.destroy();
    // Passes null to the same call that registered this adapter, after the base teardown.
    a.a().a(null);
  }
  
  @Override
  public void a(UnityAds.UnityAdsError error, String message)
  {
    if (loadPending)
    {
      loadPending = false;
      onAdLoadFailed(com.google.android.exoplayer2.extractor.ogg.a.a(error));
    }
  }
  
  @Override
  public void a(String placement, UnityAds.FinishState finishState)
  {
    // Only a completed video earns the reward; every finish for this placement is reported as a
    // close.
    if (placement.equals(placementId))
    {
      if (finishState == UnityAds.FinishState.COMPLETED) {
        onRewardSuccess();
      }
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
}
