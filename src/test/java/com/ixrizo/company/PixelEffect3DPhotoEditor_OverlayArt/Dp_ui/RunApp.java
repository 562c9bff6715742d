/*
 * Runs the launcher and answers its photo pick with the file named by the image system property.
 * If a crop screen is then started, it builds that screen and prints its class name and the size
 * of the bitmap in its crop view.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric, the Android host here: the launcher asks for a photo, the
 * image file given as -Dimage=PATH answers the pick (the picker is another app: the host's part),
 * and the screen reached is printed. Not a test: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(Dp_StartActivity.class).setup().get());
        Intent pick = launcher.getNextStartedActivityForResult().intent;
        // The pick request also sits in the plain started list, so it is cleared;
        // getNextStartedActivity below then returns only what the result started.
        launcher.clearNextStartedActivities();
        // Without -Dimage, System.getProperty gives null and new File(null) throws
        // NullPointerException before any result is delivered.
        launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(System.getProperty("image")))));
        Intent next = launcher.getNextStartedActivity();
        // Null means the launcher started nothing in answer to the result.
        if (next == null) {
            System.out.println("Screen: none (the pick was not answered)");
            return;
        }
        Dp_CropActivity crop = Robolectric.buildActivity(Dp_CropActivity.class, next).setup().get();
        // Null when the crop screen put no bitmap into its view, which prints as none.
        Bitmap shown = crop.cropView.getImageBitmap();
        System.out.println("Screen: " + crop.getClass().getSimpleName() + ", image in the crop view: "
                + (shown == null ? "none" : shown.getWidth() + "x" + shown.getHeight()));
    }
}
