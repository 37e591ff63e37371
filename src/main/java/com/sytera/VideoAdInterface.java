/*
 * Base for the video slots: subclasses supply readiness and the pause and resume handling, while
 * the base createWithKeys, cache and show only write a debug line. Each Slot* method sends a Unity
 * message of the same name to the VideoInterstitialManager object, with the slot's name as its
 * argument, which is how the game's scripts tell the slots apart.
 */
package com.sytera;

import com.sytera.utility.AVUtility;
import com.unity3d.player.UnityPlayer;

/**
 * The base of the video slots: each slot reports its events to the game's scripts by its name.
 */
public abstract class VideoAdInterface {

	public static final String DebugTag = "VideoAdInterface";
	
	// The game object whose scripts receive the slots' messages.
	private static final String m_GameObjectName = "VideoInterstitialManager";
	
	/**
	 * Must be set before any Slot* call, since it is the only argument the scripts receive.
	 */
	public String name;
	
	public void createWithKeys(String appID, String zoneID)
	{
		AVUtility.DebugOut(DebugTag, "createWithKeys: " + name + " [" + appID + "] [" + zoneID + "]");
	}
	
	public void cache()
	{
		AVUtility.DebugOut(DebugTag, "cache: " + name);
	}
	
	public void show()
	{
		AVUtility.DebugOut(DebugTag, "show: " + name);
	}
	
	public abstract boolean isReady();
	
	public abstract void onResume();
	
	public abstract void onPause();
	
	public void SlotInitialized()
	{
		UnityPlayer.UnitySendMessage(m_GameObjectName, "SlotInitialized", name);
	}
	
	public void SlotLoaded()
	{
		UnityPlayer.UnitySendMessage(m_GameObjectName, "SlotLoaded", name);
	}
	
	public void SlotFailedToLoad()
	{
		UnityPlayer.UnitySendMessage(m_GameObjectName, "SlotFailedToLoad", name);
	}
	
	public void SlotWillPresent()
	{
		UnityPlayer.UnitySendMessage(m_GameObjectName, "SlotWillPresent", name);
	}
	
	public void SlotReward()
	{
		UnityPlayer.UnitySendMessage(m_GameObjectName, "SlotReward", name);
	}
	
	public void SlotWillDismiss()
	{
		UnityPlayer.UnitySendMessage(m_GameObjectName, "SlotWillDismiss", name);
	}
}
