/* Stand-in for AdMob's RewardedAd (see AdNetwork): loaded, then shown once for one reward. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdNetwork;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
  private FullScreenContentCallback callback;
  private boolean shown;

  public static void load(Context context, String adUnitId, AdRequest request,
                          final RewardedAdLoadCallback loadCallback) {
    AdNetwork.load(new Runnable() {
      public void run() {
        loadCallback.onAdLoaded(new RewardedAd());
      }
    }, loadCallback::onAdFailedToLoad);
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity, final OnUserEarnedRewardListener listener) {
    AdNetwork.show(callback, shown, new Runnable() {
      public void run() {
        // The reward is fixed here, while AdMob reports the amount and type set for the ad unit.
        listener.onUserEarnedReward(new RewardItem(1, "reward"));
      }
    });
    shown = true;
  }
}
