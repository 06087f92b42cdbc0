/*
 * Stand-in for the Unity Ads service (not served by any registry here): after initialize with a
 * game id, a placement loads at once and can be shown once; a show completes as soon as it
 * opens, as if watched to the end. Callbacks come on the main thread, as the real service sends
 * them.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
  private static boolean initialized;
  private static final Set<String> loaded = new HashSet<>();

  private UnityAds() {
  }

  public static void initialize(Context context, final String gameId, boolean testMode,
                                final IUnityAdsInitializationListener listener) {
    deliver(new Runnable() {
      public void run() {
        initialized = gameId != null && !gameId.isEmpty();
        if (initialized) {
          listener.onInitializationComplete();
        } else {
          listener.onInitializationFailed("No game id.");
        }
      }
    });
  }

  public static void load(final String placementId, final IUnityAdsLoadListener listener) {
    deliver(new Runnable() {
      public void run() {
        if (initialized) {
          loaded.add(placementId);
          listener.onUnityAdsAdLoaded(placementId);
        } else {
          listener.onUnityAdsFailedToLoad(placementId, "Unity Ads is not initialized.");
        }
      }
    });
  }

  public static void show(Activity activity, final String placementId,
                          final IUnityAdsShowListener listener) {
    deliver(new Runnable() {
      public void run() {
        if (loaded.remove(placementId)) {
          listener.onUnityAdsShowComplete(placementId);
        } else {
          listener.onUnityAdsShowFailure(placementId, "No ad is loaded for this placement.");
        }
      }
    });
  }

  private static void deliver(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }
}
