/*
 * Adapts Unity Ads video to VideoAdInterface slots. The first createWithKeys initializes the SDK
 * with its game ID and one listener; later calls only add slots to a static list. Start and finish
 * callbacks go to one static current slot, which createWithKeys, cache and show set before acting,
 * while ready events reach slots whose zone matches the placement and errors reach every slot.
 */
package com.sytera.advertising;

import android.util.Log;

import com.sytera.VideoAdInterface;
import com.sytera.angrygranrunbase.AVUnityActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class UnityAdsVideoAdapter extends VideoAdInterface {

	
	private boolean _enableDebug = true;	
	private UnityAdsListener unityAdsListener;
	
	/**
	 * Static, so UnityAds.initialize runs once per process and game IDs given to later adapters
	 * are ignored.
	 */
	private static boolean m_HasInit 	= false;
	private static String m_GameID;
	
	private String m_ZoneID;
	
	/**
	 * The slot last created, cached or shown; if another slot's cache runs between a show and its
	 * callbacks, start, reward and dismissal go to that other slot.
	 */
	private static UnityAdsVideoAdapter m_CurrentSlot;
	private static ArrayList<UnityAdsVideoAdapter> m_AllSlots = new ArrayList<UnityAdsVideoAdapter>();
	
	public UnityAdsVideoAdapter()
	{
		unityAdsListener = new UnityAdsListener();
	}

	public void createWithKeys(String gameID,String zoneID)
	{
		Log.w("AVSharedScripts", "UnityAdsVideoAdapter.createWithKeys: " + gameID + " / " + zoneID);
		
		m_ZoneID = zoneID;
		m_CurrentSlot = this;
		
		init( gameID );
		// Initialization is reported at once, without waiting for any SDK ready event.
		SlotInitialized();
		
		m_AllSlots.add( this );
	}

	public void cache() 
	{
		Log.w("AVSharedScripts", "UnityAdsVideoAdapter.cache: " + m_ZoneID);
		
		m_CurrentSlot = this;
		// Loaded is reported immediately only if the SDK already reports ready; otherwise the slot
		// waits for onUnityAdsReady with its placement.
		if ( UnityAds.isReady() )
		{
			m_CurrentSlot.SlotLoaded();
		}
			
	}

	/**
	 * The SDK is asked without this slot's zone, so every slot gets the same answer.
	 */
	public boolean isReady() 
	{ 
		return UnityAds.isReady();
	}

	public void show() 
	{
		Log.w("AVSharedScripts", "UnityAdsVideoAdapter.show: " + m_ZoneID);
		
		m_CurrentSlot = this;
		UnityAds.show(AVUnityActivity.CurrentInstance, m_ZoneID);
		
	}
	
	public void onResume() 
	{
		Log.w("AVSharedScripts", "UnityAdsVideoAdapter.onResume: " + m_ZoneID);
	}

	public void onPause() 
	{
		Log.w("AVSharedScripts", "UnityAdsVideoAdapter.onPause: " + m_ZoneID);
	}
	
	private void init(String gameID) {
	    if(!m_HasInit) {
	        m_GameID = gameID;
	        UnityAds.initialize(AVUnityActivity.CurrentInstance, gameID, unityAdsListener);
	        UnityAds.setDebugMode(_enableDebug);
	        m_HasInit = true;
	    }
	}
				    
	/**
	 * A ready event goes to the slots of its placementId; error events go to every slot.
	 */
	private static void ReportLoaded( String placementId )
	{
		// A placement with no matching slot is ignored; two slots sharing a zone both get
		// SlotLoaded.
		for ( UnityAdsVideoAdapter adapter : m_AllSlots ) {
			if ( placementId.equals( adapter.m_ZoneID ) )
				adapter.SlotLoaded();
	    }
	}

	private static void ReportFailedLoad( )
	{
		for ( UnityAdsVideoAdapter adapter : m_AllSlots ) {
	    	adapter.SlotFailedToLoad();
	    }
	}
	
	
	
	/**
	 * Each adapter builds one, but only the instance given to the first init receives events; it
	 * uses the static slot fields, not its outer adapter.
	 */
	private class UnityAdsListener implements IUnityAdsListener {
	    @Override
	    public void onUnityAdsReady(String placementId) {
	    	Log.w("AVSharedScripts", "UnityAdsVideoAdapter.unityAdsListener.onUnityAdsReady: " + m_CurrentSlot.m_ZoneID);
	        ReportLoaded( placementId );
	    }

	    @Override
	    public void onUnityAdsStart(String placementId) {
	    	Log.w("AVSharedScripts", "UnityAdsVideoAdapter.unityAdsListener.onUnityAdsStart: " + m_CurrentSlot.m_ZoneID);
	    	m_CurrentSlot.SlotWillPresent();
	    }

	    @Override
	    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
	    	Log.w("AVSharedScripts", "UnityAdsVideoAdapter.unityAdsListener.onUnityAdsFinish: " + m_CurrentSlot.m_ZoneID);
	        // Do not reward the user for skipping the ad.
	        if (finishState != UnityAds.FinishState.SKIPPED) {
	        	m_CurrentSlot.SlotReward();
	        }
	        // Dismissal is reported for every finish state, after any reward.
	        m_CurrentSlot.SlotWillDismiss();
	    }

	    @Override
	    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
	    	Log.w("AVSharedScripts", "UnityAdsVideoAdapter.unityAdsListener.onUnityAdsError: " + unityAdsError.toString());
	        ReportFailedLoad();
	    }
	}
}
