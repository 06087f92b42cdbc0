/* Stand-in for Unity Ads' load listener (see UnityAds). */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
  void onUnityAdsAdLoaded(String placementId);

  void onUnityAdsFailedToLoad(String placementId, String message);
}
