/*
 * Follows the ad state codes through Natives: 1 loaded, 2 failed, 3 shown or rewarded, with close
 * states set on closing. AdNetwork.failNextLoad makes the next load fail with the given code and
 * message.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdNetwork;

import org.junit.Test;

public class AdsTest extends GameTest {
  @Test
  public void interstitialShowsAndCloses() {
    // The interstitial is already loaded once setup has finished.
    assertEquals(1, Natives.OnGetFullAdState());
    Natives.OnSetFullAdView(true);
    idle();
    assertEquals(3, Natives.OnGetFullAdState());

    AdNetwork.failNextLoad(3, "No fill.");
    Natives.OnSetFullAdMob(true);
    idle();
    assertEquals(2, Natives.OnGetFullAdState());
  }

  @Test
  public void rewardedVideoRewardsThenCloses() {
    Natives.getADMobRewardLoading();
    // State 0 right after the request; the load callback only arrives when idle runs the looper.
    assertEquals(0, Natives.OnGetADMobRewardState());
    idle();
    assertTrue(Natives.onGetADMobRewardCanShow());
    assertEquals(1, Natives.OnGetADMobRewardState());
    Natives.OnSetADMobRewardView(true);
    idle();
    assertEquals(3, Natives.OnGetADMobRewardState());
    assertEquals(1, Natives.OnGetADMobRewardCloseState());
    assertFalse(Natives.onGetADMobRewardCanShow());
    Natives.setRewardADInit();
    assertEquals(0, Natives.OnGetADMobRewardCloseState());
  }

  @Test
  public void aRewardedVideoThatFailsToLoadIsNotShown() {
    AdNetwork.failNextLoad(3, "No fill.");
    Natives.getADMobRewardLoading();
    idle();
    assertEquals(2, Natives.OnGetADMobRewardState());
    assertFalse(Natives.onGetADMobRewardCanShow());
    Natives.OnSetADMobRewardView(true);
    idle();
    assertEquals(2, Natives.OnGetADMobRewardState());
    assertEquals(0, Natives.OnGetADMobRewardCloseState());
  }

  @Test
  public void unityAdCompletesAndTheNextOneLoads() {
    assertTrue(Natives.onGetUnityCanShow());
    Natives.OnSetUnityAdView(true);
    // Runs just the posted show, so the ad is checked as closed and unloaded before idle delivers
    // the reload.
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertEquals(3, Natives.OnGetUnityAdState());
    assertEquals(1, Natives.OnGetUnityAdCloseState());
    assertFalse(Natives.onGetUnityCanShow());
    idle();
    assertTrue(Natives.onGetUnityCanShow());
    assertEquals(1, Natives.OnGetUnityAdState());
  }
}
