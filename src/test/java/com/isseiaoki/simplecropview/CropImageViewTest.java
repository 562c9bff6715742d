/*
 * One CropImageView is reused: each mode is set, then a wide and a tall blank bitmap are loaded
 * and the cropped size is checked. Expected sizes are the largest rectangle of the mode's ratio
 * that fits, so FREE and FIT_IMAGE keep the whole image. The last part checks that a quarter turn
 * swaps width and height.
 */
package com.isseiaoki.simplecropview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.CropImageView.CropMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void cropKeepsLargestCentredPartOfChosenRatioAndRotationTurnsImage() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        // null stands for the custom ratio setCustomRatio(4, 6).
        CropMode[] modes = {CropMode.FREE, CropMode.FIT_IMAGE, CropMode.SQUARE, CropMode.RATIO_3_4,
                CropMode.RATIO_16_9, null};
        // Expected crop: width, height of a 400x200 image, then of a 200x400 image.
        int[][] expected = {{400, 200, 200, 400}, {400, 200, 200, 400}, {200, 200, 200, 200},
                {150, 200, 200, 266}, {355, 200, 200, 112}, {133, 200, 200, 300}};
        // Fractions are dropped: 3:4 on 200x400 gives height 266 from 266.67, and 16:9 on 400x200
        // gives width 355 from 355.5.
        for (int i = 0; i < modes.length; i++) {
            if (modes[i] == null) {
                view.setCustomRatio(4, 6);
            } else {
                view.setCropMode(modes[i]);
            }
            for (int k = 0; k < 2; k++) {
                // A new bitmap each pass makes the crop follow the mode just set.
                view.setImageBitmap(Bitmap.createBitmap(k == 0 ? 400 : 200, k == 0 ? 200 : 400, Bitmap.Config.ARGB_8888));
                Bitmap crop = view.getCroppedBitmap();
                String what = modes[i] + (k == 0 ? " wide" : " tall");
                assertEquals(what + " width", expected[i][2 * k], crop.getWidth());
                assertEquals(what + " height", expected[i][2 * k + 1], crop.getHeight());
            }
        }

        view.setCropMode(CropMode.FREE);
        view.setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // 400x200 turned 90 degrees becomes 200x400.
        view.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        assertEquals(200, view.getImageBitmap().getWidth());
        assertEquals(400, view.getImageBitmap().getHeight());
    }
}
