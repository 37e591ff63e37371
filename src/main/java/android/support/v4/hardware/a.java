/*
 * Broadcast receiver whose onReceive ignores every intent it is given and does nothing.
 */
package android.support.v4.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a
  extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent) {}
}
