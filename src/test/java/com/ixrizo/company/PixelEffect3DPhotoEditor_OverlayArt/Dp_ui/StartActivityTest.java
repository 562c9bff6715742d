/*
 * Checks the launcher screen. It must ask for a photo with ACTION_GET_CONTENT, and a picked
 * content URI must lead to Dp_CropActivity with an image-path extra naming a file that holds the
 * URI's bytes. A cancelled pick must start nothing and finish the launcher.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void pickedPhotoReachesCropScreenAndCancelOpensNothing() throws Exception {
        Dp_StartActivity start = Robolectric.buildActivity(Dp_StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(start);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://photos/1");
        // The shadow content resolver returns these three bytes for this URI, so the copy can be
        // checked byte for byte.
        shadowOf(start.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(Dp_CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen gets a file path rather than the URI, and that file must hold exactly
        // the registered bytes.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(Paths.get(crop.getStringExtra("image-path"))));

        Dp_StartActivity cancelled = Robolectric.buildActivity(Dp_StartActivity.class).setup().get();
        Intent cancelledPick = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        // The pick request is removed so that the null check below sees only what the cancellation
        // started.
        shadowOf(cancelled).clearNextStartedActivities();
        shadowOf(cancelled).receiveResult(cancelledPick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertTrue(cancelled.isFinishing());
    }
}
