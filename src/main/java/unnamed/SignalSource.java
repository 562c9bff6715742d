/*
 * Source that produces its value as an AsyncResult.
 */
package unnamed;

public interface SignalSource<T> {
    AsyncResult<T> fetch();
}
