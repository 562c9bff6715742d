// Working replacement for the sticker library's drawable sticker, written from its callers.
package com.xiaopo.flying.sticker;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    public final Drawable drawable;
    // Centre in the sticker view; NaN until placed.
    public float x = Float.NaN, y = Float.NaN;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    // Intrinsic size, or 200px for a drawable without one.
    public Rect bounds() {
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        if (w <= 0) w = 200;
        if (h <= 0) h = 200;
        int l = Math.round(x - w / 2f), t = Math.round(y - h / 2f);
        return new Rect(l, t, l + w, t + h);
    }
}
