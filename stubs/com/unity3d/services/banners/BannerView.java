// Stand-in for Unity's BannerView: an empty view of the banner's size that never has an ad.
package com.unity3d.services.banners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {
    public BannerView(Context context, String placementId, UnityBannerSize size) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void load() {
    }
}
