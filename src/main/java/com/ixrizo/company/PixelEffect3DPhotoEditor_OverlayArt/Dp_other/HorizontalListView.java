/*
 * Puts one LinearLayout inside a HorizontalScrollView and fills it with one child per adapter
 * item. setAdapter registers a DataSetObserver, and each change it reports empties the row and
 * builds every child again, so views are never recycled. Each child's click listener captures its
 * position and forwards it, with the adapter's item id, to whichever listener is set at tap time.
 */
package com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.Dp_other;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row with one view per adapter item. A tap on an item reports its
 * position to the item click listener; the row is rebuilt whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {
    public final LinearLayout row;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            // Detaching the old adapter stops its changes from rebuilding this row.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        adapter.registerDataSetObserver(observer);
        fillRow();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void fillRow() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView makes the adapter build a fresh view each time.
            View item = adapter.getView(position, null, row);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // No AdapterView exists here, so the listener gets null as its parent
                        // argument.
                        itemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(item);
        }
    }
}
