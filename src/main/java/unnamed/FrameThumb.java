/*
 * Immutable holder of one drawable id, read by FrameAdapter.
 */
package unnamed;

/**
 * A frame in the frame list, shown by its drawable.
 */
public class FrameThumb {
    public final int drawableId;

    public FrameThumb(int drawableId) {
        this.drawableId = drawableId;
    }
}
