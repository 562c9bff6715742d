// Working replacement for the colour picker dialog's builder, written from its callers.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final Context context;
    private CharSequence title, okText, cancelText;
    private int initial = Color.WHITE, density = 10;
    private OnColorSelectedListener pick;
    private ColorPickerClickListener ok;
    private DialogInterface.OnClickListener cancel;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(CharSequence t) { title = t; return this; }

    public ColorPickerDialogBuilder initialColor(int colour) { initial = colour; return this; }

    /**
     * The wheel type is ignored here, while the library uses it to choose how the wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) { return this; }

    public ColorPickerDialogBuilder density(int d) { density = d; return this; }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener l) { pick = l; return this; }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence t, ColorPickerClickListener l) { okText = t; ok = l; return this; }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence t, DialogInterface.OnClickListener l) { cancelText = t; cancel = l; return this; }

    public AlertDialog build() {
        ColorPickerView view = new ColorPickerView(context, density, initial, pick);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setView(view);
        if (okText != null) b.setPositiveButton(okText, (d, w) -> {
            if (ok != null) ok.onClick(d, view.selectedColor, view.colors);
        });
        if (cancelText != null) b.setNegativeButton(cancelText, cancel);
        return b.create();
    }
}
