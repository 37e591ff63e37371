/*
 * Adapts AdColony rewarded video ads to the shared VideoAdInterface slot callbacks. createWithKeys
 * stores the keys, posts a UI-thread task that configures the SDK once per process, builds this
 * zone's ad object and reports the slot initialized, then registers the adapter in a static zone
 * map. The static availability and reward listeners, and the per-ad listener, find the adapter by
 * zone ID in that map and forward events to the slot methods. Pause and resume share one static
 * active flag across all instances.
 */
package com.sytera.advertising;

import android.util.Log;

import com.sytera.VideoAdInterface;
import com.sytera.angrygranrunbase.AVUnityActivity;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AdColonyVideoAdapter extends VideoAdInterface {

	public static final String DebugTag = "AdColonyVideoAdapter";
	 
	/**
	 * Process-wide guard, so AdColony.configure and listener registration run only for the first
	 * adapter whose UI-thread task runs; zones of later adapters never reach configure.
	 */
	private static boolean m_WasConfigured		= false;
	/**
	 * Shared by all instances, so AdColony.pause and resume run once per transition however many
	 * adapters receive the lifecycle call.
	 */
	private static boolean m_IsActive			= false;
	/**
	 * LinkedHashMap keeps insertion order, which the reward listener depends on; a second adapter
	 * with the same zone ID replaces the first.
	 */
	private static HashMap<String,AdColonyVideoAdapter> m_ZoneIDMap	= new LinkedHashMap<String,AdColonyVideoAdapter>();
	
	public  AdColonyVideoAdapter()
	{
		
	}
	
	private AdColonyV4VCAd v4vc_ad = null;
	 
	private String m_ZoneID;
	private String m_AppID;
	private String m_Version;

	/**
	 * If called on the UI thread, runOnUiThread runs the task at once inside create, so
	 * configuration and SlotInitialized happen before the map entry below exists.
	 */
	public void createWithKeys(String appID,String zoneID)
	{
		m_AppID 	= appID;
		m_ZoneID 	= zoneID;
		// Fixed options string, passed to AdColony.configure only by the first adapter to
		// configure.
		m_Version 	= "version:1.0,store:google";
		
		create();
		
		m_ZoneIDMap.put( m_ZoneID , this );
		super.createWithKeys(appID, zoneID);
	}
	

	/**
	 * Loading starts in create, so caching only defers to the base class.
	 */
	public void cache() 
	{
		super.cache();
	}

	public boolean isReady() 
	{ 
		// v4vc_ad is set only once the UI-thread task posted by create has run; until then it is not ready.
		return v4vc_ad != null && v4vc_ad.isReady();
	}

	/**
	 * super.show() runs on the calling thread, so unless the caller is on the UI thread it runs
	 * before the posted task plays the ad and records the tracking event with the zone ID.
	 */
	public void show() 
	{
		AVUnityActivity.CurrentInstance.runOnUiThread( new Runnable() {
            @Override
            public void run() 
            {
            	v4vc_ad.show();

            	AVUnityActivity.CurrentInstance.FlurryTrackEventOneParam("showV4VCAdvert", m_ZoneID, "zoneID");
			}
	    } );
		super.show();
	}

	/**
	 * Registered once in configureAdColony; each availability change reaches the adapter mapped to
	 * its zone as SlotLoaded or SlotFailedToLoad.
	 */
	public static AdColonyAdAvailabilityListener adColonyAvailabilityListener = 
			new AdColonyAdAvailabilityListener() 
	{
		@Override
	    public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
			if(available) {
				AdColonyVideoAdapter adapter = m_ZoneIDMap.get(zone_id);
				adapter.SlotLoaded();
			} else {
				// Failed to load - make sure to call SlotFailedToLoad()			
				AdColonyVideoAdapter adapter = m_ZoneIDMap.get(zone_id);
				adapter.SlotFailedToLoad();
			}				
		}	
	};
	
	// HANDLE V4VC EVENTS!
	public static AdColonyV4VCListener AdColonyVideoListener = new AdColonyV4VCListener() 
	{
		// Only successful rewards are forwarded; with an empty map the iterator throws
		// NoSuchElementException, which is caught and printed instead of propagating.
		@Override
		public void onAdColonyV4VCReward(AdColonyV4VCReward reward) 
		{
			try
			{
				if (reward.success())
				{
					// reward goes to the first registered zone
					String first = m_ZoneIDMap.keySet().iterator().next();
					AdColonyVideoAdapter adapter = m_ZoneIDMap.get(first);
					adapter.SlotReward();
				}	
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Resumes only when marked inactive, so several adapters resuming together call
	 * AdColony.resume once; onPause mirrors this.
	 */
	public void onResume() 
	{
		if ( !m_IsActive )
		{ 
			AdColony.resume( AVUnityActivity.CurrentInstance );
			m_IsActive = true;
		}
	}

	public void onPause() 
	{
		if ( m_IsActive )
		{
			AdColony.pause();
			m_IsActive = false;
		}
	}
	
	/**
	 * Static and guarded: only the first caller's version, app ID and zone reach
	 * AdColony.configure, and both listeners are added once, so events are not delivered twice.
	 */
	private static void configureAdColony( String version , String appID , String zoneID )
	{
		if ( !m_WasConfigured )
		{
			m_WasConfigured = true;
			Log.v( DebugTag , String.format( "Configuring: Version[%s], AppID[%s], ZoneID[%s]" , version , appID , zoneID   ));
			AdColony.configure( AVUnityActivity.CurrentInstance , version , appID , zoneID );
			AdColony.addV4VCListener(AdColonyVideoListener);
			AdColony.addAdAvailabilityListener( adColonyAvailabilityListener );
		}
	}
	
	 /**
		 * Loads an interstitial ad
		 */
		public void create() 
		{
			// v4vc_ad is assigned inside the posted task, so this check stops re-creation only
			// after that task has run.
			if(v4vc_ad == null) 
			{
				AVUnityActivity.CurrentInstance.runOnUiThread( new Runnable() {
		            @Override
		            public void run() 
		            {
		            	// Configuration must come before the zone's ad is built, and
		            	// SlotInitialized is reported only once the ad object exists.
		            	configureAdColony( m_Version , m_AppID , m_ZoneID );
		            	loadInterstitial();
		            	m_IsActive = true;
		            	SlotInitialized();
						
					}
			    } );
			}			
		}

		/**
		 * Replaces any earlier ad object; its listener carries the zone ID so callbacks can find
		 * the adapter through the shared map.
		 */
		public void loadInterstitial() 
		{
			v4vc_ad = new AdColonyV4VCAd( m_ZoneID ).withListener( new AVAdColonyAdListener(m_ZoneID) );
		}
		   
		/**
		 * Looks the adapter up by zone at event time instead of holding it, turning the ad's start
		 * into SlotWillPresent and its finished attempt into SlotWillDismiss.
		 */
		public class AVAdColonyAdListener implements AdColonyAdListener 
		{
			private String m_ZoneID;
			public AVAdColonyAdListener( String zoneID )
			{
				m_ZoneID = zoneID;
			}
			public void onAdColonyAdStarted(AdColonyAd ad) 
			{
				AdColonyVideoAdapter adapter = m_ZoneIDMap.get(m_ZoneID);
				adapter.SlotWillPresent();
			}
			   
			public void onAdColonyAdAttemptFinished(AdColonyAd ad) 
			{
				AdColonyVideoAdapter adapter = m_ZoneIDMap.get(m_ZoneID);
				adapter.SlotWillDismiss();
			}		 
    }
}
