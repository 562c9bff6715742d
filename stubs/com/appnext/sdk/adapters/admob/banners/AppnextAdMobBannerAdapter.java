// Stand-in for Appnext's AdMob banner adapter: only its class is used, as an extras key.
package com.appnext.sdk.adapters.admob.banners;

public class AppnextAdMobBannerAdapter {
}
