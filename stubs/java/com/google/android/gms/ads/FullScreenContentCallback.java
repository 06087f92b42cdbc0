/* Stand-in for AdMob's FullScreenContentCallback (see AdNetwork): what a full screen ad tells. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }
}
