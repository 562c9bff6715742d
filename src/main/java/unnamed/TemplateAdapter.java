/*
 * ImageAdapter over EffectThumb items; drawableId reads the thumb's field, since the base cast to
 * Integer would fail.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class TemplateAdapter extends ImageAdapter<EffectThumb> {
    public TemplateAdapter(Context context, List<EffectThumb> thumbs) {
        super(context, thumbs);
    }

    @Override
    public int drawableId(int position) {
        return items.get(position).drawableId;
    }
}
