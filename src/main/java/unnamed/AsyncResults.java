/*
 * Static helpers that build AsyncResult values: one already completed with a given value, and one
 * derived from another by a function.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class AsyncResults {
    private AsyncResults() {}

    public static <T> AsyncResult<T> immediate(T value) {
        return new AsyncResult<>(CompletableFuture.completedFuture(value));
    }

    // The function runs on the given executor once the input completes.
    public static <I, O> AsyncResult<O> transform(AsyncResult<I> input, Function<? super I, ? extends O> function, Executor executor) {
        // If input fails, the function is skipped and the result fails too.
        return new AsyncResult<>(input.future.thenApplyAsync(function, executor));
    }
}
