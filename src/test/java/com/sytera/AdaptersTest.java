/*
 * Puts the Google and Audience Network adapters through load, show, failure and destroy.
 * RecordingListener records each callback as a "ClassName event" string, and the tests compare
 * these strings with the expected order. SDK callbacks wait on the main looper, so every step that
 * needs one calls idle before asserting.
 */
package com.sytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.extra.a;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sytera.angrygranrunbase.AVUnityActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The AdMob, Ad Exchange and Audience Network adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest
{
  /**
   * JUnit makes a new instance per test, so each test gets a freshly created, started and resumed
   * activity and an empty listener.
   */
  private final Activity activity = Robolectric.buildActivity(AVUnityActivity.class).setup().get();
  private final RecordingListener listener = new RecordingListener();
  
  /**
   * Runs every task queued on the main looper, which is where the load, show and close callbacks
   * wait.
   */
  private static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }
  
  /** Loads the adapter with an id under the key, and shows it once it is loaded. */
  private List<String> play(a adapter, String key) throws Exception
  {
    listener.events.clear();
    adapter.setListener(listener);
    adapter.loadAd(new JSONObject().put(key, "id-" + key));
    // The load only finishes when the looper runs, so the ad is not ready yet; after show the ad
    // is consumed and isLoaded is false again.
    assertFalse(adapter.isLoaded());
    idle();
    assertTrue(adapter.isLoaded());
    adapter.show();
    idle();
    assertFalse(adapter.isLoaded());
    return listener.events;
  }
  
  private static List<String> events(a adapter, String... events)
  {
    // Prefixes each event with the simple class name, as RecordingListener does, e.g.
    // "FanInterstitialAdapter loaded".
    String name = adapter.getClass().getSimpleName();
    return Arrays.stream(events).map(event -> name + " " + event).toList();
  }
  
  @Test
  public void interstitialsLoadShowAndClose() throws Exception
  {
    for (a adapter : new a[] {new AdmobInterstitialAdapter(activity), new AdxInterstitialAdapter(activity),
        new FanInterstitialAdapter(activity)}) {
      // k7VNDmZu is the config key the interstitial adapters read their id from; Px0mSVDU below is
      // the one the rewarded adapters read.
      assertEquals(events(adapter, "loaded", "displayed", "closed"), play(adapter, "k7VNDmZu"));
    }
  }
  
  @Test
  public void rewardedAdsLoadShowRewardAndClose() throws Exception
  {
    for (a adapter : new a[] {new AdmobRewardedAdapter(activity), new AdxRewardedAdapter(activity),
        new FanRewardedAdapter(activity)}) {
      assertEquals(events(adapter, "loaded", "displayed", "reward", "closed"), play(adapter, "Px0mSVDU"));
    }
  }
  
  @Test
  public void emptyIdFailsAsInvalidRequestButGoogleRewardedSaysNothing()
  {
    for (a adapter : new a[] {new AdmobInterstitialAdapter(activity), new AdxInterstitialAdapter(activity),
        new FanInterstitialAdapter(activity), new FanRewardedAdapter(activity), new AdmobRewardedAdapter(activity),
        new AdxRewardedAdapter(activity)}) {
      listener.events.clear();
      adapter.setListener(listener);
      // An empty config has no id key, so each adapter reports failed 3 (invalid request), except
      // the Google rewarded adapters, which report nothing.
      adapter.loadAd(new JSONObject());
      idle();
      boolean googleRewarded = (adapter instanceof AdmobRewardedAdapter) || (adapter instanceof AdxRewardedAdapter);
      assertEquals(googleRewarded ? Collections.emptyList() : events(adapter, "failed 3"), listener.events);
    }
  }
  
  @Test
  public void googleRewardedLoadFailuresReachTheListener()
  {
    for (a adapter : new a[] {new AdmobRewardedAdapter(activity), new AdxRewardedAdapter(activity)})
    {
      listener.events.clear();
      adapter.setListener(listener);
      ((RewardedVideoAdListener)adapter).onRewardedVideoAdFailedToLoad(3);
      // The direct Google callback with code 3 (no fill) must come out as base code 2.
      assertEquals(events(adapter, "failed 2"), listener.events);
    }
  }
  
  @Test
  public void sdkErrorCodesMapToTheBaseCodes()
  {
    // Pairs of {SDK code, expected base code}; 9 and 2000 check that unknown codes fall back to 0.
    int[][] google = {{0, 0}, {1, 3}, {2, 1}, {3, 2}, {9, 0}};
    for (int[] codes : google) {
      assertEquals(codes[1], com.google.android.gms.auth.a.a(codes[0]));
    }
    int[][] audienceNetwork = {{1000, 1}, {1001, 2}, {1002, 3}, {2000, 0}};
    for (int[] codes : audienceNetwork) {
      assertEquals(codes[1], com.google.android.gms.games.video.a.a(new AdError(codes[0])));
    }
  }
  
  @Test
  public void audienceNetworkRefusesLoadsWhileAnInterstitialShows() throws Exception
  {
    JSONObject config = new JSONObject().put("k7VNDmZu", "placement");
    FanInterstitialAdapter other = new FanInterstitialAdapter(activity);
    other.setListener(listener);
    // other shares the listener and tries to load while showing's ad is on screen; its failed 3
    // must land between displayed and closed, so it is reported inside loadAd rather than queued.
    listener.whileDisplayed = () -> other.loadAd(config);
    FanInterstitialAdapter showing = new FanInterstitialAdapter(activity);
    play(showing, "k7VNDmZu");
    listener.whileDisplayed = null;
    other.loadAd(config);
    idle();
    // Both adapters are FanInterstitialAdapter, so every event carries the same name; the final
    // loaded is other's, after the show has ended.
    assertEquals(events(showing, "loaded", "displayed", "failed 3", "closed", "loaded"), listener.events);
  }
  
  @Test
  public void destroyedAdapterReportsNothing() throws Exception
  {
    a adapter = new AdmobInterstitialAdapter(activity);
    adapter.setListener(listener);
    adapter.loadAd(new JSONObject().put("k7VNDmZu", "unit"));
    // destroy runs before idle delivers the queued load callback, so that callback finds no
    // listener and nothing is recorded.
    adapter.destroy();
    idle();
    assertEquals(Collections.emptyList(), listener.events);
  }
}
