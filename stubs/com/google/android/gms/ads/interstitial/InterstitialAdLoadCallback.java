// Stand-in for AdMob's interstitial load callback.
package com.google.android.gms.ads.interstitial;

import unnamed.AdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(AdError error);
}
