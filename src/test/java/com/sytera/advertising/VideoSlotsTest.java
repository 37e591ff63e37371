/*
 * Tests the video slots by reading back the Unity messages they send, which are logged under the
 * UnityPlayer tag, and comparing them with the expected method and slot order. Each test starts
 * from the analytics provider and a created activity and gets its own VideoInterstitialManager.
 */
package com.sytera.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sytera.angrygranrun.AnalyticsInitProvider;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.sytera.angrygranrunbase.AVUnityActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The video slots, as the game's scripts drive them through VideoInterstitialManager. */
@RunWith(RobolectricTestRunner.class)
public class VideoSlotsTest
{
  private final VideoInterstitialManager manager = new VideoInterstitialManager();
  
  @Before
  public void startApp()
  {
    Robolectric.setupContentProvider(AnalyticsInitProvider.class);
    Robolectric.buildActivity(AVUnityActivity.class).setup();
  }
  
  private static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }
  
  /** What the game's scripts were sent, method and slot, in order. */
  private static List<String> messages()
  {
    // Keeps the text after the first dot of each line; a line with no dot is kept whole, since
    // indexOf returns -1.
    return ShadowLog.getLogsForTag("UnityPlayer").stream()
        .map(log -> log.msg.substring(log.msg.indexOf('.') + 1)).toList();
  }
  
  private static List<String> messages(String slot, String... methods)
  {
    return Arrays.stream(methods).map(method -> method + "(" + slot + ")").toList();
  }
  
  /**
   * Needs the slot ready, and runs idle between onResume and onPause so the queued show callbacks
   * arrive while the slot is resumed.
   */
  private void play(String slot)
  {
    assertTrue(manager.isReady(slot));
    manager.getVideoSlot(slot).onResume();
    manager.show(slot);
    idle();
    manager.getVideoSlot(slot).onPause();
  }
  
  @Test
  public void adColonySlotLoadsShowsAndRewards()
  {
    manager.createVideoSlot("colony", new String[] {"app", "zone"}, "AdColonyVideoSlot");
    // SlotInitialized is sent inside createVideoSlot; SlotLoaded only comes once idle runs the
    // queued load.
    assertEquals(messages("colony", "SlotInitialized"), messages());
    idle();
    play("colony");
    assertEquals(messages("colony", "SlotInitialized", "SlotLoaded", "SlotWillPresent", "SlotReward", "SlotWillDismiss"),
        messages());
    // Index 1 is the second Flurry line; the show logs the zone it used, here "zone".
    assertEquals("logEvent showV4VCAdvert {zoneID=zone}", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
    // A shown ad is consumed, so the slot is not ready until it loads again.
    assertFalse(manager.isReady("colony"));
  }
  
  @Test
  public void adColonySlotsMadeOnTheGameThreadAreNotReadyYetAndTheRewardGoesToTheFirst() throws Exception
  {
    Boolean[] ready = new Boolean[1];
    // Slots made off the main thread are not ready straight away, and since idle never runs, no
    // SlotInitialized is logged for them here.
    Thread game = new Thread(() -> {
      manager.createVideoSlot("first", new String[] {"app", "zone"}, "AdColonyVideoSlot");
      manager.createVideoSlot("second", new String[] {"app", "second-zone"}, "AdColonyVideoSlot");
      ready[0] = manager.isReady("first");
    });
    game.start();
    game.join();
    assertEquals(Boolean.FALSE, ready[0]);
    // The static reward callback names no slot, yet only "first" gets SlotReward.
    AdColonyVideoAdapter.AdColonyVideoListener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
    assertEquals(messages("first", "SlotReward"), messages());
  }
  
  @Test
  public void unityAdsSlotCachesShowsAndRewards()
  {
    manager.createVideoSlot("unity", new String[] {"game", "video"}, "UnityAdsVideoSlot");
    // Ready straight after cache, without idle; the second SlotLoaded, after the dismiss, shows
    // the slot cached again.
    manager.cache("unity");
    play("unity");
    assertEquals(messages("unity", "SlotInitialized", "SlotLoaded", "SlotWillPresent", "SlotReward", "SlotWillDismiss",
        "SlotLoaded"),
        messages());
  }
  
  @Test
  public void skippedUnityAdsVideoEarnsNoReward() throws Exception
  {
    manager.createVideoSlot("skipped", new String[] {"game", "skipped-video"}, "UnityAdsVideoSlot");
    // Reads the private unityAdsListener field by reflection to fake a finish callback; renaming
    // that field breaks this test.
    Field listener = UnityAdsVideoAdapter.class.getDeclaredField("unityAdsListener");
    listener.setAccessible(true);
    ((IUnityAdsListener)listener.get(manager.getVideoSlot("skipped")))
        .onUnityAdsFinish("skipped-video", UnityAds.FinishState.SKIPPED);
    // There is no SlotLoaded because nothing was cached, and SKIPPED gives SlotWillDismiss with no
    // SlotReward.
    assertEquals(messages("skipped", "SlotInitialized", "SlotWillDismiss"), messages());
  }
  
  @Test
  public void unknownTypeAddsNoSlotAndUnknownNameIsNotReady()
  {
    manager.createVideoSlot("other", new String[] {"app", "zone"}, "OtherVideoSlot");
    assertNull(manager.getVideoSlot("other"));
    assertFalse(manager.isReady("other"));
    // An unknown type sends nothing at all, not even SlotInitialized.
    assertTrue(messages().isEmpty());
  }
}
