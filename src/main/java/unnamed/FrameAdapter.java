/*
 * ImageAdapter over FrameThumb items; drawableId reads the thumb's field, since the base cast to
 * Integer would fail.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class FrameAdapter extends ImageAdapter<FrameThumb> {
    public FrameAdapter(Context context, List<FrameThumb> thumbs) {
        super(context, thumbs);
    }

    @Override
    public int drawableId(int position) {
        return items.get(position).drawableId;
    }
}
