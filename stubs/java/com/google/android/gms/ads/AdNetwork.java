/*
 * Stand-in for the AdMob ad network (not served by any registry here): ads are filled at once,
 * callbacks come on the main thread as the real service sends them, and a show is closed right
 * after it opens, as a person closing the ad would. A test's own call may make the next load fail.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdNetwork {
  private static LoadAdError nextFailure;

  private AdNetwork() {
  }

  /** Makes the next load fail with that error (for tests). */
  public static synchronized void failNextLoad(int code, String message) {
    nextFailure = new LoadAdError(code, message);
  }

  /** Fills a load on the main thread, or fails it when a failure was set for it. */
  public static void load(final Runnable loaded, final Consumer<LoadAdError> failed) {
    final LoadAdError failure;
    synchronized (AdNetwork.class) {
      failure = nextFailure;
      nextFailure = null;
    }
    deliver(new Runnable() {
      public void run() {
        if (failure != null) {
          failed.accept(failure);
        } else {
          loaded.run();
        }
      }
    });
  }

  public static void deliver(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }

  /** Opens a full screen ad; the reward, when there is one, is told before the ad closes. */
  public static void show(final FullScreenContentCallback callback, boolean alreadyShown,
                          final Runnable reward) {
    if (alreadyShown) {
      if (callback != null) {
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
      }
      return;
    }
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
    }
    deliver(new Runnable() {
      public void run() {
        if (reward != null) {
          reward.run();
        }
        if (callback != null) {
          callback.onAdDismissedFullScreenContent();
        }
      }
    });
  }
}
