/*
 * Checks what the manifest sets up at launch: the launcher intent resolves to AVUnityActivity, the
 * declared content providers start analytics, and the receiver class a is declared.
 */
package com.sytera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.hardware.a;

import com.sytera.angrygranrunbase.AVUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
  private final Application app = RuntimeEnvironment.getApplication();
  
  @Test
  public void launcherOpensTheGameActivity()
  {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(AVUnityActivity.class.getName(), launch.getComponent().getClassName());
    // Building the activity runs onCreate, which must store it in CurrentInstance.
    AVUnityActivity activity = Robolectric.buildActivity(AVUnityActivity.class, launch).setup().get();
    assertSame(activity, AVUnityActivity.CurrentInstance);
  }
  
  @Test
  public void analyticsEventsReachTheLogOnceTheProviderStartedAnalytics() throws Exception
  {
    AVUnityActivity activity = Robolectric.buildActivity(AVUnityActivity.class).setup().get();
    activity.FlurryTrackEventOneParam("levelEnd", "3", "level");
    // No provider has been created yet, so the event is dropped, and the last FlurryAgent line
    // says so.
    assertEquals("not initialized, event dropped: levelEnd", lastAnalyticsLine());
    
    // Android creates each provider that the manifest declares at process start.
    for (ProviderInfo provider : app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      // The providers are created by hand here; before this loop runs, events are dropped, as the
      // first assertion shows.
      Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
    }
    activity.FlurryTrackEventOneParam("levelEnd", "3", "level");
    // Once a provider has started analytics, the same call is logged with its parameter map.
    assertEquals("logEvent levelEnd {level=3}", lastAnalyticsLine());
  }
  
  @Test
  public void receiverIsDeclared() throws Exception
  {
    // getReceiverInfo throws NameNotFoundException when the manifest lacks the receiver, so that
    // exception, not the null check, is what fails the test.
    assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, a.class), 0));
  }
  
  private static String lastAnalyticsLine()
  {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FlurryAgent");
    // Throws IndexOutOfBoundsException when nothing has been logged under the tag.
    return logs.get(logs.size() - 1).msg;
  }
}
