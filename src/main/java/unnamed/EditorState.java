/*
 * Static fields only, so every screen in the process reads and writes the same values. Positions
 * in the two lists index the two arrays directly, and the saved image is kept both as a bitmap for
 * display and as a file path for sharing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;

/**
 * State shared by the edit and share screens: the overlay art behind the template and frame lists
 * (in their order) and the last saved image.
 */
public class EditorState {
    /**
     * 38 entries, so valid list positions are 0 to 37.
     */
    public static final int[] effectResIds = {
            R.drawable.dp_thumb1, R.drawable.dp_thumb2, R.drawable.dp_thumb3, R.drawable.dp_thumb4,
            R.drawable.dp_thumb5, R.drawable.dp_thumb6, R.drawable.dp_thumb7, R.drawable.dp_thumb8,
            R.drawable.dp_thumb9, R.drawable.dp_thumb10, R.drawable.dp_thumb11, R.drawable.dp_thumb12,
            R.drawable.dp_thumb13, R.drawable.dp_thumb14, R.drawable.dp_thumb15, R.drawable.dp_thumb16,
            R.drawable.dp_thumb17, R.drawable.dp_thumb18, R.drawable.dp_thumb19, R.drawable.dp_thumb20,
            R.drawable.dp_thumb21, R.drawable.dp_thumb22, R.drawable.dp_thumb23, R.drawable.dp_thumb24,
            R.drawable.dp_thumb25, R.drawable.dp_thumb26, R.drawable.dp_thumb27, R.drawable.dp_thumb28,
            R.drawable.dp_thumb29, R.drawable.dp_thumb30, R.drawable.dp_thumb31, R.drawable.dp_thumb32,
            R.drawable.dp_thumb33, R.drawable.dp_thumb34, R.drawable.dp_thumb35, R.drawable.dp_thumb36,
            R.drawable.dp_thumb37, R.drawable.dp_thumb38};

    /**
     * 10 entries, positions 0 to 9.
     */
    public static final int[] frameResIds = {
            R.drawable.dp_c_thumb_1, R.drawable.dp_c_thumb_2, R.drawable.dp_c_thumb_3, R.drawable.dp_c_thumb_4,
            R.drawable.dp_c_thumb_5, R.drawable.dp_c_thumb_6, R.drawable.dp_c_thumb_7, R.drawable.dp_c_thumb_8,
            R.drawable.dp_c_thumb_9, R.drawable.dp_c_thumb_10};

    /**
     * Null until something assigns it; the share screen shows it as is.
     */
    public static Bitmap savedBitmap;
    /**
     * SavedImageProvider opens this path directly, so it must name a readable file.
     */
    public static String savedImagePath;
}
