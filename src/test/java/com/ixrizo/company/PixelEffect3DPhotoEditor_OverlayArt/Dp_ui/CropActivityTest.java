/*
 * Drives Dp_CropActivity through Robolectric with black PNGs written to temp files. The tests
 * cover how the photo is shown on open, which ratio control is highlighted, both rotate buttons,
 * the OK and cancel paths into the edit screen, and the ad area with and without a network. Each
 * test opens a fresh activity by passing the file path in the "image-path" extra.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;
import com.unity3d.services.banners.BannerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /**
     * A black PNG of the given size.
     */
    public static String photo(int width, int height) throws IOException {
        // A new TYPE_INT_RGB image starts with every pixel 0, which is black.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    public static Dp_CropActivity open(String path) {
        // The photo is passed by path, as the start screen does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dp_CropActivity.class).putExtra("image-path", path);
        // setup() takes the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(Dp_CropActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePhotoFittedToTheScreenOrNothingForAMissingFile() throws IOException {
        // The screen is 320 pixels wide: a 400x200 photo is fitted to 320x160.
        Bitmap shown = open(photo(400, 200)).cropView.getImageBitmap();
        // Scale 320/400 = 0.8, so height 200 becomes 160.
        assertEquals(320, shown.getWidth());
        assertEquals(160, shown.getHeight());

        // As on a device, a file that is not there decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Dp_CropActivity missing = open("/no/such/photo.png");
        assertNull(missing.cropView.getImageBitmap());
        // A failed decode leaves the screen open with an empty crop view.
        assertFalse(missing.isFinishing());
    }

    @Test
    public void onlyTheTappedRatioIsHighlightedAndSetsTheMode() throws IOException {
        Dp_CropActivity crop = open(photo(400, 200));
        int primary = crop.getColor(R.color.colorPrimary);
        ImageView[] icons = {crop.iconFree, crop.iconOriginal, crop.icon1_1, crop.icon3_4, crop.icon4_3,
                crop.icon4_6, crop.icon6_4, crop.icon9_16, crop.icon16_9};
        TextView[] labels = {crop.labelFree, crop.labelOriginal, crop.label1_1, crop.label3_4, crop.label4_3,
                crop.label4_6, crop.label6_4, crop.label9_16, crop.label16_9};

        crop.frame3_4.performClick();
        assertEquals(CropImageView.CropMode.RATIO_3_4, crop.cropView.getCropMode());
        // Position 3 in icons and labels is the 3:4 pair, 6 the 6:4 pair.
        assertOnlyHighlighted(3, icons, labels, primary);

        crop.frame6_4.performClick();
        // 6:4 is checked through the view's ratio fields rather than a mode.
        assertEquals(6, crop.cropView.ratioX);
        assertEquals(4, crop.cropView.ratioY);
        assertOnlyHighlighted(6, icons, labels, primary);
    }

    public static void assertOnlyHighlighted(int selected, ImageView[] icons, TextView[] labels, int primary) {
        for (int i = 0; i < icons.length; i++) {
            // The chosen icon carries a SRC_ATOP tint in the primary colour; every other icon has
            // no filter.
            assertEquals(i == selected ? new PorterDuffColorFilter(primary, PorterDuff.Mode.SRC_ATOP) : null, icons[i].getColorFilter());
            // Labels switch between the primary colour and white.
            assertEquals(i == selected ? primary : Color.WHITE, labels[i].getCurrentTextColor());
        }
    }

    @Test
    public void rotateButtonsTurnTheImageBothWays() throws IOException {
        Dp_CropActivity crop = open(photo(400, 200));
        // A left turn of the 320x160 image gives 160x320.
        crop.rotateLeftButton.performClick();
        assertEquals(160, crop.cropView.getImageBitmap().getWidth());
        // Robolectric's bitmaps keep the matrix they were turned by: x's unit vector goes to -y.
        assertTurn(-1, crop.cropView.getImageBitmap());
        // Turning right gives 320 wide again; that bitmap's matrix sends x to +y.
        crop.rotateRightButton.performClick();
        assertEquals(320, crop.cropView.getImageBitmap().getWidth());
        assertTurn(1, crop.cropView.getImageBitmap());
    }

    public static void assertTurn(int sign, Bitmap bitmap) {
        float[] vector = {1, 0};
        // Only the direction of the turn is checked: x's unit vector must land on (0, sign).
        shadowOf(bitmap).getCreatedFromMatrix().mapVectors(vector);
        assertEquals(0, vector[0], 1e-4);
        assertEquals(sign, vector[1], 1e-4);
    }

    @Test
    public void okOpensTheEditScreenWithTheCropAndCancelCloses() throws IOException {
        Dp_CropActivity crop = open(photo(400, 200));
        // 1:1 on the shown 320x160 image keeps the largest square, 160x160.
        crop.frame1_1.performClick();
        crop.okButton.performClick();
        assertEquals(160, Dp_CropActivity.croppedBitmap.getWidth());
        assertEquals(160, Dp_CropActivity.croppedBitmap.getHeight());
        // OK hands the crop over in a static field and closes this screen.
        assertTrue(crop.isFinishing());
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(Dp_EditActivity.class.getName(), next.getComponent().getClassName());
        Dp_EditActivity edit = Robolectric.buildActivity(Dp_EditActivity.class, next).setup().get();
        // The edit screen's main image must show the cropped bitmap.
        assertEquals(Dp_CropActivity.croppedBitmap, ((android.graphics.drawable.BitmapDrawable) edit.mainImage.getDrawable()).getBitmap());

        Dp_CropActivity cancelled = open(photo(400, 200));
        cancelled.cancelButton.performClick();
        assertTrue(cancelled.isFinishing());
        // Cancel closes without starting any screen.
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void adsAreHiddenOfflineAndFallBackToUnityBannerOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network is saved so the online half can restore it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        for (Class<? extends Activity> screen : new Class[] {Dp_CropActivity.class, Dp_EditActivity.class}) {
            // A null active network makes the screen see itself offline.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Activity offline = Robolectric.buildActivity(screen).setup().get();
            // Idling the main looper runs work the screen posted during setup, so visibility is
            // checked after it.
            shadowOf(Looper.getMainLooper()).idle();
            // Offline, both linerdata and adView are gone.
            assertEquals(View.GONE, offline.findViewById(R.id.linerdata).getVisibility());
            assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());

            shadowOf(connectivity).setActiveNetworkInfo(network);
            Activity online = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout banner = online.findViewById(R.id.bottomBanner);
            assertEquals(View.VISIBLE, online.findViewById(R.id.linerdata).getVisibility());
            assertEquals(View.VISIBLE, banner.getVisibility());
            // Online, the bottom banner holds a Unity BannerView as its first child.
            assertTrue(banner.getChildAt(0) instanceof BannerView);
        }
    }
}
