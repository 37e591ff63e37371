/*
 * Tests the Unity Ads adapters and the shared router that forwards Unity Ads callbacks to them.
 * Load results are reported inside loadAd with no idle, while show's callbacks need idle. Some
 * tests call the router directly to fake a callback, which reaches the adapter that was loaded
 * last.
 */
package com.sytera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.internal.extra.a;
import com.sytera.angrygranrunbase.AVUnityActivity;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Unity Ads adapters and their router. */
@RunWith(RobolectricTestRunner.class)
public class UnityAdaptersTest
{
  private final Activity activity = Robolectric.buildActivity(AVUnityActivity.class).setup().get();
  private final RecordingListener listener = new RecordingListener();
  
  private static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }
  
  private a load(a adapter, String placementKey, String gameId) throws Exception
  {
    adapter.setListener(listener);
    // FLefa07D is the key the adapters read the game id from; the placement id is "placement-"
    // plus the key, which the skipped test must repeat exactly.
    adapter.loadAd(new JSONObject().put("FLefa07D", gameId).put(placementKey, "placement-" + placementKey));
    return adapter;
  }
  
  @Test
  public void interstitialLoadsShowsAndCloses() throws Exception
  {
    // show is called right after load without idle, so the ad must already be loaded when loadAd
    // returns.
    load(new UnityInterstitialAdapter(activity), "k7VNDmZu", "game").show();
    idle();
    assertEquals(Arrays.asList("UnityInterstitialAdapter loaded", "UnityInterstitialAdapter displayed",
        "UnityInterstitialAdapter closed"), listener.events);
  }
  
  @Test
  public void rewardedLoadsShowsRewardsAndCloses() throws Exception
  {
    load(new UnityRewardedAdapter(activity), "Px0mSVDU", "game").show();
    idle();
    assertEquals(Arrays.asList("UnityRewardedAdapter loaded", "UnityRewardedAdapter displayed",
        "UnityRewardedAdapter reward", "UnityRewardedAdapter closed"), listener.events);
  }
  
  @Test
  public void reloadWhileTheShownPlacementCachesLoadsOnceItIsReady() throws Exception
  {
    for (a adapter : new a[] {new UnityInterstitialAdapter(activity), new UnityRewardedAdapter(activity)})
    {
      // whenClosed captures this round's adapter, so the closing callback reloads that same
      // adapter with the same config.
      String key = (adapter instanceof UnityInterstitialAdapter) ? "k7VNDmZu" : "Px0mSVDU";
      JSONObject config = new JSONObject().put("FLefa07D", "game").put(key, "placement-" + key);
      listener.whenClosed = () -> adapter.loadAd(config);
      load(adapter, key, "game").show();
      idle();
      String name = adapter.getClass().getSimpleName();
      // The list is not cleared between rounds, so only the last two entries are checked: the
      // reload must report loaded after closed.
      assertEquals(Arrays.asList(name + " closed", name + " loaded"),
          listener.events.subList(listener.events.size() - 2, listener.events.size()));
    }
  }
  
  @Test
  public void skippedVideoClosesWithoutReward() throws Exception
  {
    load(new UnityRewardedAdapter(activity), "Px0mSVDU", "game");
    // Fakes the Unity Ads finish callback through the shared router; SKIPPED must close without a
    // reward, and the id must match the one loaded.
    android.support.constraint.a.a().onUnityAdsFinish("placement-Px0mSVDU", UnityAds.FinishState.SKIPPED);
    assertEquals(Arrays.asList("UnityRewardedAdapter loaded", "UnityRewardedAdapter closed"), listener.events);
  }
  
  @Test
  public void missingPlacementFailsAsNoFill() throws Exception
  {
    // With the placement under "other", the adapters find no id under their own key and report
    // failed 2 (no fill), a code the Unity mapper never returns.
    load(new UnityInterstitialAdapter(activity), "other", "game");
    load(new UnityRewardedAdapter(activity), "other", "game");
    assertEquals(Arrays.asList("UnityInterstitialAdapter failed 2", "UnityRewardedAdapter failed 2"), listener.events);
  }
  
  @Test
  public void destroyedAdapterGetsNothing() throws Exception
  {
    a adapter = load(new UnityInterstitialAdapter(activity), "k7VNDmZu", "game");
    adapter.show();
    // Destroying before idle drops the queued displayed and closed callbacks; loaded has already
    // arrived inside loadAd.
    adapter.destroy();
    idle();
    assertEquals(Arrays.asList("UnityInterstitialAdapter loaded"), listener.events);
  }
  
  @Test
  public void routerPassesEachEventToItsListenerUntilCleared()
  {
    List<String> calls = new ArrayList<>();
    android.support.constraint.a router = android.support.constraint.a.a();
    router.a(new android.support.constraint.a.a_2()
    {
      @Override
      public void a(String placementId)
      {
        calls.add("ready " + placementId);
      }
      
      @Override
      public void b(String placementId)
      {
        calls.add("start " + placementId);
      }
      
      @Override
      public void a(String placementId, UnityAds.FinishState finishState)
      {
        calls.add("finish " + placementId + " " + finishState);
      }
      
      @Override
      public void a(UnityAds.UnityAdsError error, String message)
      {
        calls.add("error " + error + " " + message);
      }
    });
    // The listener is cleared at the end of round 0, so round 1's four callbacks are dropped and
    // calls keeps only four entries.
    for (int round = 0; round < 2; round++)
    {
      router.onUnityAdsReady("p");
      router.onUnityAdsStart("p");
      router.onUnityAdsFinish("p", UnityAds.FinishState.COMPLETED);
      router.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "m");
      router.a((android.support.constraint.a.a_2)null);
    }
    assertEquals(Arrays.asList("ready p", "start p", "finish p COMPLETED", "error SHOW_ERROR m"), calls);
  }
  
  @Test
  public void unityAdsErrorsMapToTheBaseCodes()
  {
    // 3 is the invalid-request code, 1 the network code and 0 the internal code, from the
    // constants of the adapter base.
    assertEquals(3, com.google.android.exoplayer2.extractor.ogg.a.a(UnityAds.UnityAdsError.NOT_INITIALIZED));
    assertEquals(3, com.google.android.exoplayer2.extractor.ogg.a.a(UnityAds.UnityAdsError.INVALID_ARGUMENT));
    assertEquals(1, com.google.android.exoplayer2.extractor.ogg.a.a(UnityAds.UnityAdsError.AD_BLOCKER_DETECTED));
    assertEquals(0, com.google.android.exoplayer2.extractor.ogg.a.a(UnityAds.UnityAdsError.SHOW_ERROR));
  }
}
