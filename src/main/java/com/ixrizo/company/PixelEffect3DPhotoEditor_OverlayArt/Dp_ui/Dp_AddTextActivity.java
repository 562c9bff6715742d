/*
 * Reads the typed text, refuses a blank one with a toast, and otherwise draws it in white onto a
 * tightly sized transparent bitmap. The bitmap goes into a static field rather than the result
 * intent, so the caller reads it after RESULT_OK, and it stays set after this screen finishes.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;

import unnamed.BaseActivity;

/**
 * Lets the user type a text. OK draws it into textBitmap, which Dp_EditActivity adds as a sticker.
 */
public class Dp_AddTextActivity extends BaseActivity {

    public static Bitmap textBitmap;

    public EditText textInput;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dp_activity_add_text);
        textInput = findViewById(R.id.text_input);
        findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Trimming makes a text of only spaces count as empty.
                String text = textInput.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(Dp_AddTextActivity.this, "Type a text first", Toast.LENGTH_SHORT).show();
                    return;
                }
                textBitmap = renderText(text);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public final Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 64 dp in pixels; at density 2 this is 128 px.
        paint.setTextSize(64 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.white));
        float size = paint.getTextSize();
        // Width is the measured text width rounded up plus one pixel; height is 1.3 times the text
        // size to leave room below the baseline, e.g. 166 px for 128 px text.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1, (int) (size * 1.3f),
                Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, size, paint);
        return bitmap;
    }
}
