/*
 * Keeps named video ad slots and routes calls to them by name. createVideoSlot chooses an adapter
 * class from a type string, stores it under the slot name, then creates it with an app or game ID
 * and a zone ID. show, cache and isReady look the name up and do nothing, or return false, when no
 * slot has it.
 */
package com.sytera.advertising;

import com.sytera.VideoAdInterface;
import com.sytera.utility.AVUtility;

import java.util.HashMap;

public class VideoInterstitialManager {

	private HashMap<String,VideoAdInterface> m_VideoSlots = new HashMap<String,VideoAdInterface>();
	
	
	private void insertNewVideoSlot(String name, VideoAdInterface slot) {
		m_VideoSlots.put(name, slot);
	}
	
	public void createVideoSlot(String slotName, String[] appZone, String slotType)
	{
		VideoAdInterface slot = null;
		// Unknown types are logged and nothing is stored.
		if(slotType.equals("AdColonyVideoSlot")) {
			slot = new AdColonyVideoAdapter();
		} else if (slotType.equals("UnityAdsVideoSlot")) {
			slot = new UnityAdsVideoAdapter();
		} else {
			AVUtility.DebugOut("VideoInterstitialManager", "createVideoSlot failed adapter type check: " + slotType);
			return;
		}
		
		// A name already in use is overwritten by the new slot.
		insertNewVideoSlot(slotName, slot);
		slot.name = slotName;
		// appZone[0] is the app or game ID and appZone[1] the zone; a shorter array throws
		// ArrayIndexOutOfBoundsException after the slot is already stored and named.
		slot.createWithKeys(appZone[0], appZone[1]);
	}
	
	public VideoAdInterface getVideoSlot(String slotName) 
	{
		VideoAdInterface answer = null;
		
		if ( m_VideoSlots.containsKey(slotName) )
		{
			answer = m_VideoSlots.get(slotName);
		}
		
		return answer;
	}

	public void show(String slotName) 
	{
		VideoAdInterface slot = getVideoSlot( slotName );
		if ( slot != null )
			slot.show();
	}
	
	public void cache(String slotName) 
	{
		VideoAdInterface slot = getVideoSlot( slotName );
		if ( slot != null )
			slot.cache();
	}
	
	public boolean isReady(String slotName) 
	{
		VideoAdInterface slot = getVideoSlot( slotName );
		boolean result = false;
		
		if ( slot != null )
			result = slot.isReady();
		
		return result;
	}
	
	
}
