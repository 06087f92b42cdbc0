/* Stand-in for AdMob's InterstitialAd (see AdNetwork): loaded, then shown once. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdNetwork;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
  private FullScreenContentCallback callback;
  private boolean shown;

  /**
   * The ad unit id and request are ignored here, while AdMob loads by them.
   */
  public static void load(Context context, String adUnitId, AdRequest request,
                          final InterstitialAdLoadCallback loadCallback) {
    AdNetwork.load(new Runnable() {
      public void run() {
        loadCallback.onAdLoaded(new InterstitialAd());
      }
    }, loadCallback::onAdFailedToLoad);
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    AdNetwork.show(callback, shown, null);
    shown = true;
  }
}
