// Working replacement for the colour picker's view, written from its callers: a row of swatches.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class gy extends LinearLayout {
    public enum c { FLOWER }

    public final Integer[] colors;
    public int selectedColor;

    public gy(Context context, int density, int initial, iy listener) {
        super(context);
        selectedColor = initial;
        colors = new Integer[Math.max(density, 1)];
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < colors.length; k++) {
            int colour = Color.HSVToColor(new float[] {360f * k / colors.length, 1f, 1f});
            colors[k] = colour;
            View v = new View(context);
            v.setBackgroundColor(colour);
            v.setOnClickListener(x -> {
                selectedColor = colour;
                if (listener != null) listener.a(colour);
            });
            addView(v, new LayoutParams(0, size, 1));
        }
    }
}
