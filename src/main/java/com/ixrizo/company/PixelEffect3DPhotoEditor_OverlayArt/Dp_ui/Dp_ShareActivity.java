/*
 * Displays EditorState.savedBitmap and, when the button is tapped, offers the file at
 * EditorState.savedImagePath through an ACTION_SEND chooser. The file goes out as a content Uri
 * from SavedImageProvider with a read grant, so the receiving app opens it through the provider.
 * The chooser is started for a result so that its return can end this screen.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;

import unnamed.BaseActivity;
import unnamed.EditorState;
import unnamed.SavedImageProvider;

/**
 * Shows the saved image and shares the saved PNG. Once sharing is done it returns RESULT_OK, which
 * closes the edit screen too.
 */
public class Dp_ShareActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dp_activity_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(EditorState.savedBitmap);
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareImage();
            }
        });
    }

    /**
     * Sends the PNG that the edit screen saved, through the system chooser.
     */
    public final void shareImage() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, SavedImageProvider.uriFor(this, EditorState.savedImagePath));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(send, "Share"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancelled chooser, is reported as RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
