// Stand-in for Unity's BannerView: an empty view that never has an ad.
package com.unity3d.services.banners;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context, String placementId, UnityBannerSize size) {
        super(context);
    }

    public void load() {
    }
}
