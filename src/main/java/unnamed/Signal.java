package unnamed;

/**
 * Immutable wrapper around a single value.
 */
public final class Signal<T> {
    public final T value;

    public Signal(T value) {
        this.value = value;
    }
}
