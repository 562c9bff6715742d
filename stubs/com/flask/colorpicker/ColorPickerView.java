// Working replacement for the colour picker's view, written from its callers: a row of swatches.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {
    public enum WHEEL_TYPE { FLOWER }

    public final Integer[] colors;
    public int selectedColor;

    public ColorPickerView(Context context, int density, int initial, OnColorSelectedListener listener) {
        super(context);
        selectedColor = initial;
        colors = new Integer[Math.max(density, 1)];
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < colors.length; k++) {
            // Swatch hues are spaced evenly, 0, 36 … 324 degrees for density 10, where the library
            // draws a colour wheel.
            int colour = Color.HSVToColor(new float[] {360f * k / colors.length, 1f, 1f});
            colors[k] = colour;
            View v = new View(context);
            v.setBackgroundColor(colour);
            v.setOnClickListener(x -> {
                selectedColor = colour;
                if (listener != null) listener.onColorSelected(colour);
            });
            addView(v, new LayoutParams(0, size, 1));
        }
    }
}
