/*
 * Wraps one CompletableFuture, exposed as a public final field.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class AsyncResult<T> {
    public final CompletableFuture<T> future;

    public AsyncResult(CompletableFuture<T> future) {
        this.future = future;
    }
}
