/*
 * Each numbered filter calls apply with fixed numbers, and apply turns them into one ColorMatrix
 * set as the view's colour filter. Because setColorFilter replaces the previous filter, picking a
 * new effect does not stack on the old one.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the effect list, one per icon position.
 */
public class EffectFilters {

    /**
     * Sets the saturation, then scales the red, green and blue channels.
     */
    public static void apply(ImageView imageView, float saturation, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives grey, 1 keeps colours, above 1 strengthens them.
        matrix.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        // Alpha scale 1 leaves transparency untouched.
        scale.setScale(red, green, blue, 1f);
        // postConcat applies the scale after the saturation step: for Sepia a grey value of 200
        // becomes red 200, green 170, blue 120.
        matrix.postConcat(scale);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Grey
    public static void applyFilter0(ImageView imageView) {
        apply(imageView, 0f, 1f, 1f, 1f);
    }

    // Sepia
    public static void applyFilter1(ImageView imageView) {
        apply(imageView, 0f, 1f, 0.85f, 0.6f);
    }

    // Vivid
    public static void applyFilter2(ImageView imageView) {
        apply(imageView, 1.8f, 1f, 1f, 1f);
    }

    // Faded
    public static void applyFilter3(ImageView imageView) {
        apply(imageView, 0.4f, 1f, 1f, 1f);
    }

    // Warm
    public static void applyFilter4(ImageView imageView) {
        // Red up, blue down: a pixel of 200, 200, 200 becomes 240, 200, 160.
        apply(imageView, 1f, 1.2f, 1f, 0.8f);
    }

    // Cool
    public static void applyFilter5(ImageView imageView) {
        apply(imageView, 1f, 0.8f, 1f, 1.2f);
    }

    // Red
    public static void applyFilter6(ImageView imageView) {
        apply(imageView, 1f, 1.3f, 0.8f, 0.8f);
    }

    // Green
    public static void applyFilter7(ImageView imageView) {
        apply(imageView, 1f, 0.8f, 1.3f, 0.8f);
    }

    // Blue
    public static void applyFilter8(ImageView imageView) {
        apply(imageView, 1f, 0.8f, 0.8f, 1.3f);
    }

    // Dark
    public static void applyFilter9(ImageView imageView) {
        apply(imageView, 1f, 0.7f, 0.7f, 0.7f);
    }

    // Bright
    public static void applyFilter10(ImageView imageView) {
        // Results above 255 clip, so a channel of 220 ends at 255 rather than 286.
        apply(imageView, 1f, 1.3f, 1.3f, 1.3f);
    }

    // Rose
    public static void applyFilter11(ImageView imageView) {
        apply(imageView, 0.6f, 1.2f, 0.8f, 1f);
    }

    // Teal grey
    public static void applyFilter12(ImageView imageView) {
        // Grey first, then red cut to 0.7: a grey of 200 turns into 140, 200, 200.
        apply(imageView, 0f, 0.7f, 1f, 1f);
    }

    // Gold
    public static void applyFilter13(ImageView imageView) {
        apply(imageView, 0.5f, 1.3f, 1.1f, 0.5f);
    }

    // Purple
    public static void applyFilter14(ImageView imageView) {
        apply(imageView, 1f, 1.2f, 0.7f, 1.3f);
    }

    // Blue grey
    public static void applyFilter15(ImageView imageView) {
        apply(imageView, 0f, 0.6f, 0.8f, 1.2f);
    }

    // Pop
    public static void applyFilter16(ImageView imageView) {
        // Strongest saturation here, then every channel raised by a tenth.
        apply(imageView, 2.5f, 1.1f, 1.1f, 1.1f);
    }

    // Lime
    public static void applyFilter17(ImageView imageView) {
        apply(imageView, 1.2f, 1f, 1.3f, 0.6f);
    }

    // Night
    public static void applyFilter18(ImageView imageView) {
        // Mostly grey with red and green lowered, so the result leans blue.
        apply(imageView, 0.3f, 0.6f, 0.7f, 1f);
    }
}
