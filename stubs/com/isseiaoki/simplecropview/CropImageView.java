// Working replacement for SimpleCropView's CropImageView, written from its callers.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode { FREE, FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9 }
    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private static final int[] RATIOS = {0, 0, 0, 0, 1, 1, 3, 4, 4, 3, 9, 16, 16, 9};
    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private CropMode mode = CropMode.FREE;
    // Crop ratio width:height; 0 means the whole image.
    public int ratioX, ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    // Null after setCustomRatio.
    public CropMode getCropMode() {
        return mode;
    }

    public void setCropMode(CropMode m) {
        mode = m;
        ratioX = RATIOS[m.ordinal() * 2];
        ratioY = RATIOS[m.ordinal() * 2 + 1];
        invalidate();
    }

    public void setCustomRatio(int w, int h) {
        // SimpleCropView reports CropMode.CUSTOM after a custom ratio, rather than null.
        mode = null;
        ratioX = w;
        ratioY = h;
        invalidate();
    }

    public void rotateImage(RotateDegrees d) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(d == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    private Rect cropRect(int w, int h) {
        // Unlike SimpleCropView, where the user drags the frame, the crop is fixed to the largest
        // centred rectangle of the ratio; for example, 400x300 at 16:9 gives 400x225 from (0,37).
        if (ratioX <= 0 || ratioY <= 0) return new Rect(0, 0, w, h);
        int cw = w, ch = w * ratioY / ratioX;
        if (ch > h) {
            ch = h;
            cw = h * ratioX / ratioY;
        }
        int x = (w - cw) / 2, y = (h - ch) / 2;
        return new Rect(x, y, x + cw, y + ch);
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        Rect r = cropRect(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF(cropRect(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(r, paint);
    }
}
