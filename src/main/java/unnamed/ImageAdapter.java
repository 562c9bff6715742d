/*
 * Adapts a list to fixed 64 dp square ImageViews, reusing a recycled view only when it is an
 * ImageView. Subclasses change only how a position maps to a drawable id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows one drawable per item as a square image. The lists and the sticker grid share it.
 */
public class ImageAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> items;

    public ImageAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Items are drawable ids unless a subclass says otherwise.
     */
    public int drawableId(int position) {
        // Throws ClassCastException for non-Integer items, so subclasses with other item types
        // override this.
        return (Integer) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 64 dp in pixels: 128 at density 2.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // Padding is a sixteenth of the side, 8 px at 128.
        imageView.setPadding(size / 16, size / 16, size / 16, size / 16);
        imageView.setImageResource(drawableId(position));
        return imageView;
    }
}
