/*
 * Drives the photo edit screen under Robolectric through its buttons and list rows, and checks
 * what each action leaves behind: on the image views, the sticker view, the started screens and
 * the toasts. Every test starts with open, which puts a 200x200 bitmap into the static
 * Dp_CropActivity.croppedBitmap and only then builds the activity. The three ImageView helpers
 * read back what a view holds: its bitmap, the resource that bitmap was decoded from, and the
 * matrix of its colour filter. EditorState.savedBitmap and savedImagePath are static, so the save
 * tests fill them and the share test sets them by hand before starting Dp_ShareActivity.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;
import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.EditorState;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    public static Dp_EditActivity open() {
        Dp_CropActivity.croppedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Dp_EditActivity edit = Robolectric.buildActivity(Dp_EditActivity.class).setup().get();
        // Runs the messages queued on the main looper during setup before the caller looks at any
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /**
     * Throws ClassCastException if the view holds a drawable that is not a BitmapDrawable. The
     * cleared-overlay checks below expect a BitmapDrawable whose bitmap is null, not an empty
     * view.
     */
    public static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Robolectric's bitmap shadow records the resource id a bitmap was decoded from, which lets a
     * test tell which drawable a view shows.
     */
    public static int resourceOf(ImageView view) {
        return shadowOf(bitmapOf(view)).getCreatedFromResId();
    }

    /**
     * Copies the filter's 4x5 matrix into a fresh ColorMatrix and returns its 20 floats. Fails
     * with ClassCastException when the view's filter is not a ColorMatrixColorFilter.
     */
    public static float[] colourMatrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void pixelPanelOpensAloneAndTemplateSetsAndClearsTheOverlay() {
        Dp_EditActivity edit = open();
        edit.pixelEffectButton.performClick();
        // Opening the pixel-effect panel must leave it as the only visible one of the three
        // panels.
        assertEquals(View.VISIBLE, edit.templateLayout.getVisibility());
        assertEquals(View.GONE, edit.frameLayout.getVisibility());
        assertEquals(View.GONE, edit.effectLayout.getVisibility());

        // A frame is chosen first so the end of the test can prove that clearing the effect keeps
        // the frame: row 0 must leave dp_c_thumb_1 on frameImage.
        edit.frameListView.row.getChildAt(0).performClick();
        // Child 10 is the eleventh template, so both its thumbnail and the overlay it sets must be
        // dp_thumb11.
        ImageView template11 = (ImageView) edit.templateListView.row.getChildAt(10);
        assertEquals(R.drawable.dp_thumb11, shadowOf(template11.getDrawable()).getCreatedFromResId());
        template11.performClick();
        assertEquals(R.drawable.dp_thumb11, resourceOf(edit.effectImage));

        // No effect must empty the overlay's bitmap and leave the frame chosen above in place.
        edit.noEffectButton.performClick();
        assertNull(bitmapOf(edit.effectImage));
        assertEquals(R.drawable.dp_c_thumb_1, resourceOf(edit.frameImage));
    }

    @Test
    public void frameSetsAndNoFrameClearsTheFrameImage() {
        Dp_EditActivity edit = open();
        edit.framesButton.performClick();
        assertEquals(View.VISIBLE, edit.frameLayout.getVisibility());
        // A template is chosen first, row 0 being dp_thumb1, so the test can show that clearing
        // the frame keeps the overlay.
        edit.templateListView.row.getChildAt(0).performClick();
        // Child 9 is the tenth frame, so frameImage must show dp_c_thumb_10.
        edit.frameListView.row.getChildAt(9).performClick();
        assertEquals(R.drawable.dp_c_thumb_10, resourceOf(edit.frameImage));

        edit.noFrameButton.performClick();
        assertNull(bitmapOf(edit.frameImage));
        assertEquals(R.drawable.dp_thumb1, resourceOf(edit.effectImage));
    }

    @Test
    public void tappedEffectIsSelectedAndRecoloursThePhoto() {
        Dp_EditActivity edit = open();
        edit.effectButton.performClick();
        assertEquals(View.VISIBLE, edit.effectLayout.getVisibility());
        edit.effectListView.row.getChildAt(3).performClick();
        // Only the tapped row is selected; row 4 is checked as unselected before it is tapped
        // itself.
        assertTrue(edit.effectListView.row.getChildAt(3).isSelected());
        assertFalse(edit.effectListView.row.getChildAt(4).isSelected());
        float[] third = colourMatrixOf(edit.mainImage);
        edit.effectListView.row.getChildAt(4).performClick();
        float[] fourth = colourMatrixOf(edit.mainImage);
        // A different effect must replace the photo's filter, so the two matrices read back must
        // differ. An effect that leaves the filter unchanged fails here.
        assertFalse(Arrays.equals(third, fourth));
    }

    @Test
    public void pickerOkTintsTheOverlay() {
        Dp_EditActivity edit = open();
        edit.colorButton.performClick();
        // The colour button must show an AlertDialog whose view is the ColorPickerView.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView picker = (ColorPickerView) shadowOf(dialog).getView();
        // Taps the fifth swatch, then OK. With the picker used here, OK passes the last tapped
        // swatch's colour, so colors[4] is the expected tint.
        picker.getChildAt(4).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the OK click and the dialog's dismissal before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay must carry a MULTIPLY tint of exactly that swatch colour.
        assertEquals(new PorterDuffColorFilter(picker.colors[4], PorterDuff.Mode.MULTIPLY), edit.effectImage.getColorFilter());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typedTextComesBackAsStickerAndEmptyTextIsRefused() {
        Dp_EditActivity edit = open();
        edit.textButton.performClick();
        // Robolectric records a started activity but does not launch it. The recorded request
        // intent is therefore reused to build Dp_AddTextActivity by hand.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        Dp_AddTextActivity text = Robolectric.buildActivity(Dp_AddTextActivity.class, request).setup().get();
        // OK on an empty field must keep the text screen open and explain why in a toast.
        text.findViewById(R.id.text_ok).performClick();
        assertFalse(text.isFinishing());
        assertEquals("Type a text first", ShadowToast.getTextOfLatestToast());

        ((EditText) text.findViewById(R.id.text_input)).setText("Hello");
        text.findViewById(R.id.text_ok).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The result is handed back by hand, with null data. The sticker must therefore come from
        // the static Dp_AddTextActivity.textBitmap and not from the intent.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, edit.stickerView.stickers.size());
        assertEquals(Dp_AddTextActivity.textBitmap, ((BitmapDrawable) edit.stickerView.stickers.get(0).drawable).getBitmap());
    }

    @Test
    public void tappedStickerIsAdded() {
        Dp_EditActivity edit = open();
        edit.stickerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        // The sticker dialog's grid must offer 32 stickers.
        assertEquals(32, grid.getAdapter().getCount());
        // A click at position 5 with a null view is enough to add one sticker and close the
        // dialog.
        grid.performItemClick(null, 5, 5);
        assertEquals(1, edit.stickerView.stickers.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws Exception {
        Dp_EditActivity edit = open();
        // Background work of paused-looper AsyncTasks then runs on the calling thread, so the save
        // is complete after the click and the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        edit.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stickers must be locked for the save. In the StickerView used here, locking also
        // stops the white outline from being drawn.
        assertTrue(edit.stickerView.locked);
        // The saved bitmap must be as wide as the canvas layout.
        assertEquals(edit.canvasLayout.getWidth(), EditorState.savedBitmap.getWidth());
        File saved = new File(EditorState.savedImagePath);
        // The PNG must go into a Pixel Photo Editor folder under the public Pictures directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pixel Photo Editor"), saved.getParentFile());
        // Every PNG file begins with byte 0x89 followed by the letters PNG.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(Files.readAllBytes(saved.toPath()), 4));
        assertEquals(Dp_ShareActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen is started by a successful save.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void saveThatCannotWriteOpensNoShareScreen() throws Exception {
        // Pictures is created first so that the blocking file below can be made inside it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file where the app's folder should be: the folder cannot be made and the PNG cannot be written.
        new File(pictures, "Pixel Photo Editor").createNewFile();
        Dp_EditActivity edit = open();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        edit.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A failed write must start nothing and report the failure in a toast.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("Cannot save the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedFileAndItsResultClosesTheEditScreen() throws Exception {
        // Builds by hand what a save leaves behind, a two-byte file and a 10x10 bitmap, so the
        // share screen is tested without saving.
        File saved = File.createTempFile("saved", ".png");
        Files.write(saved.toPath(), new byte[] {7, 8});
        EditorState.savedImagePath = saved.getPath();
        EditorState.savedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Dp_ShareActivity share = Robolectric.buildActivity(Dp_ShareActivity.class).setup().get();
        assertEquals(EditorState.savedBitmap, bitmapOf(share.findViewById(R.id.share_image)));

        share.findViewById(R.id.share_button).performClick();
        // Sharing must start a chooser for a result, with the ACTION_SEND intent wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Reading the stream through the content resolver checks that the URI gives back the saved
        // file's bytes, 7 and 8.
        try (InputStream in = share.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(new byte[] {7, 8}, in.readAllBytes());
        }
        // An OK from the chooser must become the share screen's own OK result, and that screen
        // must finish.
        shadowOf(share).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());

        Dp_EditActivity edit = open();
        // onActivityResult is called directly with request code 1 and OK, the case the test
        // expects to close the edit screen.
        edit.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(edit.isFinishing());
    }
}
