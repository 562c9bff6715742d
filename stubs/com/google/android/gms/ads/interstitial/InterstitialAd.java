// Stand-in for AdMob's InterstitialAd: never loads, so every load reports a failure.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdError;
import unnamed.AdRequest;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new AdError("No ad: stand-in")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback c) {
        callback = c;
    }

    /**
     * Reports dismissal at once and shows nothing; AdMob reports it only when a shown ad closes.
     */
    public void show(Activity activity) {
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
