// Stand-in for the Unity Ads SDK: no placement is ever ready and nothing reaches the network.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityAds {
    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }
    public enum PlacementState { READY, NOT_AVAILABLE, NO_FILL }
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    // No ad is ever shown, so the listener is never called.
    public static void setListener(IUnityAdsExtendedListener l) {
    }
}
