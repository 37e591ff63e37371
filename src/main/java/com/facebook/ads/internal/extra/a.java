/*
 * Base for the ad adapters. The caller sets a Listener, passes a JSON config to loadAd, which
 * hands it straight to the subclass's internalLoadAd, and later checks isLoaded and calls show.
 * Subclasses report through the protected on* methods, which pass this adapter to the current
 * listener and do nothing when none is set. destroy clears that listener, so callbacks an SDK
 * still delivers afterwards are dropped.
 */
package com.facebook.ads.internal.extra;

import android.content.Context;
import android.support.annotation.Keep;

import org.json.JSONObject;

/**
 * The base of every interstitial adapter: keeps the Context, hands the ad config to the adapter and
 * passes its events, each naming the adapter, to the one listener that the caller hands in.
 */
public abstract class a
{
  /** The codes of onAdLoadFailed. */
  public static final int ERROR_INTERNAL = 0;
  /**
   * The error mappers in the other packages return only these four constants, so onAdLoadFailed
   * codes range from 0 to 3.
   */
  public static final int ERROR_NETWORK = 1;
  public static final int ERROR_NO_FILL = 2;
  public static final int ERROR_INVALID_REQUEST = 3;
  
  public interface Listener
  {
    void onAdLoaded(a adapter);
    
    void onAdLoadFailed(a adapter, int errorCode);
    
    void onAdDisplayed(a adapter);
    
    void onAdClicked(a adapter);
    
    void onAdClosed(a adapter);
  }
  
  private final Context context;
  private Listener listener;
  
  public a(Context context)
  {
    this.context = context;
  }
  
  protected Context getContext()
  {
    return context;
  }
  
  protected Listener getListener()
  {
    return listener;
  }
  
  /**
   * Keep stops code shrinking from removing or renaming these public entry points.
   */
  @Keep
  public void setListener(Listener listener)
  {
    this.listener = listener;
  }
  
  @Keep
  public void loadAd(JSONObject config)
  {
    internalLoadAd(config);
  }
  
  protected abstract void internalLoadAd(JSONObject config);
  
  @Keep
  public abstract boolean isLoaded();
  
  @Keep
  public abstract void show();
  
  /**
   * After the teardown the adapter reports nothing more.
   */
  @Keep
  public void destroy()
  {
    listener = null;
  }
  
  protected void onAdLoaded()
  {
    if (listener != null) {
      listener.onAdLoaded(this);
    }
  }
  
  protected void onAdLoadFailed(int errorCode)
  {
    if (listener != null) {
      listener.onAdLoadFailed(this, errorCode);
    }
  }
  
  protected void onAdDisplayed()
  {
    if (listener != null) {
      listener.onAdDisplayed(this);
    }
  }
  
  protected void onAdClicked()
  {
    if (listener != null) {
      listener.onAdClicked(this);
    }
  }
  
  protected void onAdClosed()
  {
    if (listener != null) {
      listener.onAdClosed(this);
    }
  }
}
