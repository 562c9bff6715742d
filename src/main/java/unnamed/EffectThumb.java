/*
 * Immutable holder of one drawable id, read by TemplateAdapter.
 */
package unnamed;

/**
 * A pixel-effect template in the template list, shown by its drawable.
 */
public class EffectThumb {
    public final int drawableId;

    public EffectThumb(int drawableId) {
        this.drawableId = drawableId;
    }
}
