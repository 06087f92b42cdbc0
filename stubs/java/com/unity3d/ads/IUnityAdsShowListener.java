/* Stand-in for Unity Ads' show listener (see UnityAds). */
package com.unity3d.ads;

public interface IUnityAdsShowListener {
  void onUnityAdsShowComplete(String placementId);

  void onUnityAdsShowFailure(String placementId, String message);
}
