/* Stand-in for Unity Ads' initialization listener (see UnityAds). */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
  void onInitializationComplete();

  void onInitializationFailed(String message);
}
