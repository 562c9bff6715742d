/*
 * Adds a single selected position to ImageAdapter; getView marks that view selected and paints its
 * background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrizo.company.PixelEffect3DPhotoEditor_OverlayArt.R;

import java.util.List;

/**
 * The colour effect icons; the selected one is marked with the primary colour behind it.
 */
public class EffectIconAdapter extends ImageAdapter<Integer> {
    /**
     * -1 matches no position, so nothing is highlighted at first.
     */
    public int selectedPosition = -1;

    public EffectIconAdapter(Context context, List<Integer> iconIds) {
        super(context, iconIds);
    }

    /**
     * Does not notify observers; views change only when getView runs again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setSelected(position == selectedPosition);
        // 0 is transparent, which clears the highlight from a reused view.
        view.setBackgroundColor(position == selectedPosition ? context.getResources().getColor(R.color.colorPrimary) : 0);
        return view;
    }
}
