// Stand-in for the Unity engine's player (the engine is not rebuilt): a message to the game's
// scripts is written to the log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
  public static void UnitySendMessage(String gameObject, String method, String message)
  {
    Log.i("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
  }
}
