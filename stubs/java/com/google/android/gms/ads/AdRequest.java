/* Stand-in for AdMob's AdRequest (see AdNetwork): the request that a load fills. */
package com.google.android.gms.ads;

public class AdRequest {
  private AdRequest() {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
