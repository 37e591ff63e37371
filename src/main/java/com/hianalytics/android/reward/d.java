/*
 * Extends the adapter base with onRewardSuccess, delivered through the same listener slot as the
 * other events.
 */
package com.hianalytics.android.reward;

import android.content.Context;

import com.facebook.ads.internal.extra.a;

/**
 * The base of every rewarded adapter: the interstitial base, plus the reward, which reaches a
 * listener that is a RewardListener.
 */
public abstract class d
  extends a
{
  public interface RewardListener
    extends Listener
  {
    void onRewardSuccess(a adapter);
  }
  
  public d(Context context)
  {
    super(context);
  }
  
  protected void onRewardSuccess()
  {
    // instanceof is false for null, so with no listener, or with a plain Listener, the reward is
    // dropped while the other events still arrive.
    if (getListener() instanceof RewardListener) {
      ((RewardListener)getListener()).onRewardSuccess(this);
    }
  }
}
