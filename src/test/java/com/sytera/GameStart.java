/*
 * Log output goes to standard output first, and every declared provider is created before the
 * activity. Then each of the eight adapters is loaded, shown if ready, and destroyed in turn, with
 * one shared config and one listener whose events are printed and cleared after each adapter.
 * Last, all slots are created, and a second pass caches and shows each one. The input file holds a
 * "config" object and a "slots" array of objects with name, app, zone and type.
 */
package com.sytera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.facebook.ads.internal.extra.a;
import com.sytera.advertising.VideoInterstitialManager;
import com.sytera.angrygranrunbase.AVUnityActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, not a test: it plays the Unity engine's part. It starts the app as Android does, then
 * drives the ad adapters and the video slots as the game's scripts would, with the input that
 * -Dinput names, and prints every event that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
  private static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }
  
  @Test
  public void run() throws Exception
  {
    ShadowLog.stream = System.out;
    // The path comes from the input system property; without it, Paths.get receives null and
    // throws NullPointerException.
    JSONObject input = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("input")))));
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    for (ProviderInfo provider : packageManager.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
        PackageManager.GET_PROVIDERS).providers) {
      Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
    }
    Activity activity = Robolectric.buildActivity(AVUnityActivity.class).setup().get();
    
    RecordingListener listener = new RecordingListener();
    JSONObject config = input.getJSONObject("config");
    // Every adapter gets the same config, so it must hold every adapter's keys; an adapter whose
    // key is absent reports a failure or, for the Google rewarded ones, nothing.
    for (a adapter : new a[] {new AdmobInterstitialAdapter(activity), new AdmobRewardedAdapter(activity),
        new AdxInterstitialAdapter(activity), new AdxRewardedAdapter(activity), new FanInterstitialAdapter(activity),
        new FanRewardedAdapter(activity), new UnityInterstitialAdapter(activity), new UnityRewardedAdapter(activity)}) {
      adapter.setListener(listener);
      adapter.loadAd(config);
      idle();
      // Show only after the load callback has run; an ad that failed to load is skipped.
      if (adapter.isLoaded())
      {
        adapter.show();
        idle();
      }
      // destroy comes after the last idle, so all queued callbacks have already been recorded.
      adapter.destroy();
      listener.events.forEach(event -> System.out.println("event: " + event));
      listener.events.clear();
    }
    
    VideoInterstitialManager manager = new VideoInterstitialManager();
    JSONArray slots = input.getJSONArray("slots");
    for (int i = 0; i < slots.length(); i++)
    {
      JSONObject slot = slots.getJSONObject(i);
      // The two keys are passed in the order {app, zone}; a type with no matching slot class adds
      // no slot.
      manager.createVideoSlot(slot.getString("name"), new String[] {slot.getString("app"), slot.getString("zone")},
          slot.getString("type"));
      idle();
    }
    for (int i = 0; i < slots.length(); i++)
    {
      String name = slots.getJSONObject(i).getString("name");
      manager.cache(name);
      idle();
      System.out.println("slot " + name + " ready: " + manager.isReady(name));
      // An unknown type leaves no slot, so getVideoSlot returns null and the show is skipped;
      // isReady has already printed false.
      if (manager.getVideoSlot(name) != null)
      {
        manager.getVideoSlot(name).onResume();
        manager.show(name);
        idle();
        manager.getVideoSlot(name).onPause();
      }
    }
  }
}
