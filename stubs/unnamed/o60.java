// Stand-in for AdMob's InterstitialAd: never loads, so every load reports a failure.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o60 {
    private e00 callback;

    private o60() {
    }

    public static void a(Context context, String adUnitId, AdRequest request, p60 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new AdError("No ad: stand-in")));
    }

    public void b(e00 c) {
        callback = c;
    }

    public void d(Activity activity) {
        if (callback != null) callback.a();
    }
}
