// Stand-in for Appnext's AdMob interstitial adapter: only its class is used, as an extras key.
package com.appnext.sdk.adapters.admob.ads;

public class AppnextAdMobCustomEventInterstitial {
}
