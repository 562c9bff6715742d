/*
 * Checks that AsyncBundleFetcher reads FlagDefinitions.disableBundleFetch on every fetch, not once
 * at creation, by counting loader calls and executor runs. The @After hook turns the shared flag
 * off again so that other tests start with fetching enabled.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;

public class AsyncBundleFetcherTest {
    @After
    public void resetFlag() {
        FlagStore.current().set(FlagDefinitions.disableBundleFetch, false);
    }

    @Test
    public void fetchFollowsFlagOnEachCall() {
        Bundle bundle = new Bundle();
        AtomicInteger loads = new AtomicInteger();
        AtomicInteger runs = new AtomicInteger();
        // Counts each run and then runs the task inline, so every join below returns at once.
        Executor executor = r -> { runs.incrementAndGet(); r.run(); };
        AsyncBundleFetcher fetcher = new AsyncBundleFetcher(executor, () -> {
            loads.incrementAndGet();
            return AsyncResults.immediate(bundle);
        });

        assertSame(bundle, fetcher.fetch().future.join().value);
        assertEquals(1, runs.get());

        FlagStore.current().set(FlagDefinitions.disableBundleFetch, true);
        // With the flag on, the future must complete with null and the loader must not be called,
        // so loads stays 1.
        assertNull(fetcher.fetch().future.join());
        assertEquals(1, loads.get());

        FlagStore.current().set(FlagDefinitions.disableBundleFetch, false);
        // Turning the flag off again must bring loading back, which takes loads to 2.
        assertSame(bundle, fetcher.fetch().future.join().value);
        assertEquals(2, loads.get());
    }
}
