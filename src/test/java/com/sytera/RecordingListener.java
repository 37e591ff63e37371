/*
 * Turns each adapter callback into a "SimpleClassName event" string, appended in arrival order. It
 * can also run a hook inside the displayed or closed callback, so a test can act while an ad is on
 * screen or just after it closes.
 */
package com.sytera;

import com.facebook.ads.internal.extra.a;
import com.hianalytics.android.reward.d;

import java.util.ArrayList;
import java.util.List;

/** Records the events of the adapters that it listens to, each with its adapter. */
class RecordingListener
  implements d.RewardListener
{
  /**
   * Adapters of the same class get the same prefix, so their events can't be told apart.
   */
  final List<String> events = new ArrayList<>();
  Runnable whileDisplayed;
  Runnable whenClosed;
  
  private void add(a adapter, String event)
  {
    events.add(adapter.getClass().getSimpleName() + " " + event);
  }
  
  @Override
  public void onAdLoaded(a adapter)
  {
    add(adapter, "loaded");
  }
  
  @Override
  public void onAdLoadFailed(a adapter, int errorCode)
  {
    add(adapter, "failed " + errorCode);
  }
  
  @Override
  public void onAdDisplayed(a adapter)
  {
    add(adapter, "displayed");
    if (whileDisplayed != null) {
      whileDisplayed.run();
    }
  }
  
  @Override
  public void onAdClicked(a adapter)
  {
    add(adapter, "clicked");
  }
  
  @Override
  public void onAdClosed(a adapter)
  {
    add(adapter, "closed");
    if (whenClosed != null) {
      whenClosed.run();
    }
  }
  
  @Override
  public void onRewardSuccess(a adapter)
  {
    add(adapter, "reward");
  }
}
