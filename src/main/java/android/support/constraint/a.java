/*
 * Forwards Unity Ads callbacks to one adapter at a time. a() lazily makes the shared instance, the
 * initialize method registers that instance with Unity Ads, and each callback goes to the a_2 that
 * was set last, or is dropped when none is set. Setting a new a_2 replaces the old one, so an
 * adapter that is no longer set hears nothing.
 */
package android.support.constraint;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * The one router between Unity Ads and the Unity adapters: it passes the Unity Ads events to the
 * adapter that is set, if any.
 */
public class a
  implements IUnityAdsListener
{
  /**
   * a(String) receives ready and b(String) receives start; the other two overloads receive finish
   * and error.
   */
  public interface a_2
  {
    void a(String placementId);
    
    void b(String placementId);
    
    void a(String placementId, UnityAds.FinishState finishState);
    
    void a(UnityAds.UnityAdsError error, String message);
  }
  
  private static a instance;
  private a_2 listener;
  private boolean initialized;
  
  public static a a()
  {
    if (instance == null) {
      instance = new a();
    }
    return instance;
  }
  
  /**
   * Sets the adapter that receives the events; null clears it.
   */
  public void a(a_2 listener)
  {
    this.listener = listener;
  }
  
  /**
   * Initializes Unity Ads with the router as its listener, on the first call only.
   */
  public void a(Activity activity, String gameId)
  {
    if (!initialized)
    {
      // The flag is set before the call, so every later call is ignored, even one with another
      // game id.
      initialized = true;
      UnityAds.initialize(activity, gameId, this);
    }
  }
  
  @Override
  public void onUnityAdsReady(String placementId)
  {
    if (listener != null) {
      listener.a(placementId);
    }
  }
  
  @Override
  public void onUnityAdsStart(String placementId)
  {
    if (listener != null) {
      listener.b(placementId);
    }
  }
  
  @Override
  public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
  {
    if (listener != null) {
      listener.a(placementId, finishState);
    }
  }
  
  @Override
  public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
  {
    if (listener != null) {
      listener.a(error, message);
    }
  }
}
