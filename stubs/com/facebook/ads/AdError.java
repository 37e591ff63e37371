// Stand-in for the Audience Network SDK (an ad service, not rebuilt): a load error.
package com.facebook.ads;

public class AdError
{
  private final int errorCode;
  
  /**
   * Takes only a code; the SDK's AdError also carries a message.
   */
  public AdError(int errorCode)
  {
    this.errorCode = errorCode;
  }
  
  public int getErrorCode()
  {
    return errorCode;
  }
}
