// Working replacement for the colour picker dialog's builder, written from its callers.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

public class py {
    private final Context context;
    private CharSequence title, okText, cancelText;
    private int initial = Color.WHITE, density = 10;
    private iy pick;
    private oy ok;
    private DialogInterface.OnClickListener cancel;

    private py(Context context) {
        this.context = context;
    }

    public static py n(Context context) {
        return new py(context);
    }

    public py l(CharSequence t) { title = t; return this; }

    public py g(int colour) { initial = colour; return this; }

    public py m(gy.c type) { return this; }

    public py c(int d) { density = d; return this; }

    public py j(iy l) { pick = l; return this; }

    public py k(CharSequence t, oy l) { okText = t; ok = l; return this; }

    public py i(CharSequence t, DialogInterface.OnClickListener l) { cancelText = t; cancel = l; return this; }

    public AlertDialog b() {
        gy view = new gy(context, density, initial, pick);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setView(view);
        if (okText != null) b.setPositiveButton(okText, (d, w) -> {
            if (ok != null) ok.a(d, view.selectedColor, view.colors);
        });
        if (cancelText != null) b.setNegativeButton(cancelText, cancel);
        return b.create();
    }
}
