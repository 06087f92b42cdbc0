/*
 * Connects the game to the platform and to outside services through methods called on the running
 * instance, which onCreate stores in myActivity. Most results go back as states set on
 * GpTouchGameInit for callers to read later, and only the rooting and installed-app checks return
 * theirs. Sign-in must come first, because storageUrl builds the account's address from the
 * sign-in flag and unique id that signIn records. Cloud save runs on its own thread and ends by
 * setting an upload or download state. A shown rewarded ad is dropped and must be loaded again,
 * while a Unity ad reloads itself after it completes.
 */
package com.cytavia.larvaheroesrenew.gptouchplus;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.cytavia.larvaheroesrenew.billingClient.BillingManager;
import com.cytavia.larvaheroesrenew.zip.ZipManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the game's activity: the account sign-in, the cloud save on the game's server, push
 * notices, purchases, rewarded ads and the calls on other apps that Natives hands on.
 */
public class GpTouchActivity extends Activity {
  private static final String TAG = "GpTouchActivity";

  /** Names the game server's base address as a Java system property. */
  public static final String SERVER_PROPERTY = "gptouch.server";
  /**
   * Used by getServerAddress whenever the SERVER_PROPERTY system property is unset.
   */
  private static final String DEFAULT_SERVER = "http://203.0.113.10:5900";

  /**
   * Name of the archive in the files folder; uploadStorage leaves it out of the files it zips, so
   * an earlier archive is not packed into the new one.
   */
  private static final String STORAGE_ARCHIVE = "storage.zip";
  private static final String REWARD_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  private static final String UNITY_PLACEMENT_ID = "Rewarded_Android";
  /**
   * checkRooting looks for a file named su in each of these folders, in this order.
   */
  private static final String[] SU_FOLDERS = {"/system/bin/", "/system/xbin/", "/sbin/",
          "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/",
          "/data/local/"};

  /**
   * Set in onCreate and read by other classes, such as GpTouchSound for its assets; it holds the
   * last activity created.
   */
  public static GpTouchActivity myActivity;

  private String mPackageName = "";
  private BillingManager mBillingManager;
  /**
   * Null until a rewarded ad loads, and set back to null on a failed load or a dismissal, so a
   * loaded ad is shown at most once.
   */
  private RewardedAd mRewardedAd;

  /**
   * Read on each call, so a server address set as a system property before a save or restore takes
   * effect.
   */
  public static String getServerAddress() {
    return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    myActivity = this;

    mBillingManager = new BillingManager(this);

    // Once Unity Ads starts, the first ad is loaded at once; a failed start sets Unity ad state 2,
    // the value a failed load also sets, and loads nothing.
    UnityAds.initialize(this, GpTouchGameInit.GetAppId(), false, new IUnityAdsInitializationListener() {
      public void onInitializationComplete() {
        loadUnityAd();
      }

      public void onInitializationFailed(String message) {
        Log.d(TAG, "Unity Ads initialization failed: " + message);
        GpTouchGameInit.SetUnityAdState(2);
      }
    });
  }

  public void setPackgeName(String packageName) {
    mPackageName = packageName;
  }

  /**
   * Takes the first account of type com.google, whose name becomes the id that storageUrl puts in
   * the save address. With no account the flag goes to 0 and any id stored before is left as it
   * was.
   */
  public void signIn() {
    Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
    if (accounts.length > 0) {
      GpTouchGameInit.SetNetworkUniqueID(accounts[0].name);
      GpTouchGameInit.SetGoogleSignin(1);
    } else {
      GpTouchGameInit.SetGoogleSignin(0);
    }
  }

  /** Zips the save files in the files folder and uploads them under the signed-in account. */
  public void nativeZip() {
    // State 1 is set before the thread starts so a caller polling it sees the upload in progress;
    // the thread then sets 0 on success or -1 on failure.
    GpTouchGameInit.SetUploadState(1);
    new Thread(new Runnable() {
      public void run() {
        GpTouchGameInit.SetUploadState(uploadStorage() ? 0 : -1);
      }
    }).start();
  }

  /** Downloads the account's archive into the files folder and restores the save files from it. */
  public void downloadStorage() {
    new Thread(new Runnable() {
      public void run() {
        // Download state becomes 1 once the archive is fetched and unpacked, or -1 on any failure.
        GpTouchGameInit.SetDownloadState(restoreStorage() ? 1 : -1);
      }
    }).start();
  }

  /**
   * Returns false with no request when nobody is signed in; any exception while listing, zipping
   * or sending is logged and also gives false.
   */
  private boolean uploadStorage() {
    try {
      URL url = storageUrl();
      if (url == null) {
        return false;
      }
      List<String> names = new ArrayList<>();
      // Only plain files at the top of the files folder are zipped; folders and their contents are
      // skipped.
      for (File file : getFilesDir().listFiles()) {
        if (file.isFile() && !file.getName().equals(STORAGE_ARCHIVE)) {
          names.add(file.getName());
        }
      }
      File archive = new File(getFilesDir(), STORAGE_ARCHIVE);
      ZipManager.zip(this, names.toArray(new String[0]), archive.getAbsolutePath());

      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      try {
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        // Closing the request body here, before getResponseCode, ends the PUT so the server can
        // answer.
        try (OutputStream out = conn.getOutputStream()) {
          Files.copy(archive.toPath(), out);
        }
        // Any 2xx answer counts as success: 200 / 100 and 204 / 100 both give 2, while 302 gives
        // 3.
        return conn.getResponseCode() / 100 == 2;
      } finally {
        conn.disconnect();
      }
    } catch (Exception e) {
      Log.e(TAG, "Upload failed", e);
      return false;
    }
  }

  /**
   * Unlike the upload, only HTTP 200 is accepted; the body replaces any archive in the files
   * folder and is unpacked after the connection closes. Exceptions, from the unpacking too, are
   * logged and give false.
   */
  private boolean restoreStorage() {
    try {
      URL url = storageUrl();
      if (url == null) {
        return false;
      }
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      try {
        conn.setConnectTimeout(10000);
        conn.setUseCaches(false);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
          return false;
        }
        try (InputStream in = conn.getInputStream()) {
          Files.copy(in, new File(getFilesDir(), STORAGE_ARCHIVE).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
      } finally {
        conn.disconnect();
      }
      ZipManager.unzip(this, STORAGE_ARCHIVE);
      return true;
    } catch (Exception e) {
      Log.e(TAG, "Download failed", e);
      return false;
    }
  }

  /** The account's archive on the game server, or null when nobody is signed in. */
  private static URL storageUrl() throws Exception {
    if (GpTouchGameInit.GetGoogleSignin() != 1) {
      return null;
    }
    return new URL(getServerAddress() + "/storage/" + URLEncoder.encode(GpTouchGameInit.GetNetworkUniqueiD(), "UTF-8"));
  }

  /**
   * The topic is the name given to setPackgeName, so that must be called first. The notification
   * state records the request at once, not the outcome of the subscription.
   */
  public void setSubscribeTopic(boolean subscribe) {
    if (subscribe) {
      FirebaseMessaging.getInstance().subscribeToTopic(mPackageName);
    } else {
      FirebaseMessaging.getInstance().unsubscribeFromTopic(mPackageName);
    }
    GpTouchGameInit.SetNotificationState(subscribe);
  }

  public void destroyApp() {
    finish();
  }

  /**
   * Stops at the first folder holding su; the result is both stored on GpTouchGameInit and
   * returned.
   */
  public boolean checkRooting() {
    boolean rooted = false;
    for (String folder : SU_FOLDERS) {
      if (new File(folder + "su").exists()) {
        rooted = true;
        break;
      }
    }
    GpTouchGameInit.SetRootingState(rooted);
    return rooted;
  }

  public boolean checkInstallApp(String packageName) {
    try {
      // Throws NameNotFoundException when the package is not installed, which becomes false.
      getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public void getPackageAppStart(String packageName) {
    // Null when the package is absent or has no launcher activity, and then nothing starts.
    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent != null) {
      startActivity(intent);
    }
  }

  /**
   * Rewarded state runs 0 while loading, 1 when loaded, 2 on a failed load and 3 once
   * showRewardVidowAd earns the reward. Closing the ad sets close state 1, clears the loaded flag
   * and drops the ad.
   */
  public void loadRewardVidowAd() {
    GpTouchGameInit.SetADMobRewardState(0);
    RewardedAd.load(this, REWARD_AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
      @Override
      public void onAdLoaded(RewardedAd rewardedAd) {
        mRewardedAd = rewardedAd;
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            mRewardedAd = null;
            GpTouchGameInit.SetADMobRewardCloseState(1);
            GpTouchGameInit.SetADLoaded(false);
          }
        });
        GpTouchGameInit.SetADLoaded(true);
        GpTouchGameInit.SetADMobRewardState(1);
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(TAG, "Rewarded ad failed to load: " + loadAdError.getMessage());
        mRewardedAd = null;
        GpTouchGameInit.SetADLoaded(false);
        GpTouchGameInit.SetADMobRewardState(2);
      }
    });
  }

  /** Shows the loaded rewarded ad, if there is one; call it on the UI thread. */
  public void showRewardVidowAd() {
    // With no ad loaded nothing happens and the states stay as they were, such as 2 after a failed
    // load.
    if (mRewardedAd != null) {
      mRewardedAd.show(this, new OnUserEarnedRewardListener() {
        public void onUserEarnedReward(RewardItem rewardItem) {
          Log.d(TAG, "Reward earned: " + rewardItem.getAmount() + " " + rewardItem.getType());
          GpTouchGameInit.SetADMobRewardState(3);
        }
      });
    }
  }

  private void loadUnityAd() {
    UnityAds.load(UNITY_PLACEMENT_ID, new IUnityAdsLoadListener() {
      public void onUnityAdsAdLoaded(String placementId) {
        GpTouchGameInit.SetUnityADLoaded(true);
        GpTouchGameInit.SetUnityAdState(1);
      }

      public void onUnityAdsFailedToLoad(String placementId, String message) {
        Log.d(TAG, "Unity ad failed to load: " + message);
        GpTouchGameInit.SetUnityADLoaded(false);
        GpTouchGameInit.SetUnityAdState(2);
      }
    });
  }

  public void SetUnityAdView(boolean bSet) {
    // Does nothing when asked to hide or when no ad is loaded; the show itself is posted to the UI
    // thread.
    if (!bSet || !GpTouchGameInit.GetUnityADLoaded()) {
      return;
    }
    runOnUiThread(new Runnable() {
      public void run() {
        UnityAds.show(GpTouchActivity.this, UNITY_PLACEMENT_ID, new IUnityAdsShowListener() {
          public void onUnityAdsShowComplete(String placementId) {
            // The loaded flag stays cleared until loadUnityAd's callback sets it again for the
            // next ad.
            GpTouchGameInit.SetUnityAdState(3);
            GpTouchGameInit.SetUnityAdCloseState(1);
            GpTouchGameInit.SetUnityADLoaded(false);
            loadUnityAd();
          }

          public void onUnityAdsShowFailure(String placementId, String message) {
            // A failed show is only logged; the states and loaded flag are left unchanged.
            Log.d(TAG, "Unity ad failed to show: " + message);
          }
        });
      }
    });
  }

  public void requestPurchase(int type, String code, byte[] message) {
    Log.d(TAG, "requestPurchase " + type + " " + code);
    mBillingManager.requestPurchase(type);
  }

  public void bpDestory() {
    mBillingManager.destroy();
  }
}
