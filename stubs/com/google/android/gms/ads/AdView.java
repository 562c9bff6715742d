// Stand-in for AdMob's AdView: never has an ad and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdError;
import unnamed.AdListenerAdapter;
import unnamed.AdRequest;

public class AdView extends View {
    private AdListenerAdapter listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListenerAdapter l) {
        listener = l;
    }

    // Reports "no ad" once the caller has returned (and set its listener).
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(new AdError("No ad: stand-in"));
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * pause and resume do nothing here, while AdMob's pause and resume the ad view's extra
     * processing.
     */
    public void pause() {
    }

    public void resume() {
    }
}
