// Working replacement for the sticker library's StickerView, written from its callers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    public final List<DrawableSticker> stickers = new ArrayList<>();
    public boolean locked;
    private final Paint paint = new Paint();
    private DrawableSticker picked;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    // Adds a sticker in the middle (placed at first draw if the view is not laid out yet).
    public void addSticker(DrawableSticker s) {
        if (getWidth() > 0) {
            s.x = getWidth() / 2f;
            s.y = getHeight() / 2f;
        }
        stickers.add(s);
        invalidate();
    }

    public void setLocked(boolean lock) {
        locked = lock;
        if (lock) picked = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawableSticker s : stickers) {
            if (Float.isNaN(s.x)) {
                s.x = getWidth() / 2f;
                s.y = getHeight() / 2f;
            }
            Rect b = s.bounds();
            s.drawable.setBounds(b);
            s.drawable.draw(canvas);
            if (!locked) canvas.drawRect(b, paint);
        }
    }

    /**
     * Only one-finger dragging of the topmost sticker under the finger is handled here. The
     * library's StickerView also scales and rotates stickers by gesture and by its icons, which
     * this one never does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            picked = null;
            for (int i = stickers.size() - 1; i >= 0 && picked == null; i--) {
                if (stickers.get(i).bounds().contains((int) x, (int) y)) picked = stickers.get(i);
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && picked != null) {
            picked.x += x - lastX;
            picked.y += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return picked != null;
    }
}
