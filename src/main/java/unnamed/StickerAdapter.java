/*
 * ImageAdapter whose items are drawable ids, so the base mapping serves unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class StickerAdapter extends ImageAdapter<Integer> {
    public StickerAdapter(Context context, List<Integer> stickerIds) {
        super(context, stickerIds);
    }
}
