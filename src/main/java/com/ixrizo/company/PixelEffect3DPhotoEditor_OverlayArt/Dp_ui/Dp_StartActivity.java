/*
 * Opens the system image picker on first creation, turns the chosen Uri into a local file path,
 * and starts Dp_CropActivity with it under the "image-path" extra. Content Uris are copied into
 * the cache because the crop screen receives a path, not a Uri. This screen finishes after any
 * outcome, so it never stays on the back stack.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.BaseActivity;

/**
 * Launcher: asks the system picker for a photo and hands its file path to Dp_CropActivity.
 */
public class Dp_StartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance has a non-null bundle, so recreation does not open a second picker.
        if (bundle == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick opens nothing.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                startActivity(new Intent(this, Dp_CropActivity.class).putExtra("image-path", pathOf(data.getData())));
            } catch (IOException e) {
                Toast.makeText(this, "Cannot read the photo", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * A file Uri gives its path; any other is copied to a file in the cache first.
     */
    public String pathOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name is fixed, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "picked-photo");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
