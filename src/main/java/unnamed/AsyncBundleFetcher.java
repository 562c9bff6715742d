package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

public final class AsyncBundleFetcher implements SignalSource<Signal<Bundle>> {
  public final Executor executor;
  public final BundleProvider provider;

  public AsyncBundleFetcher(Executor executor, BundleProvider provider) {
    this.executor = executor;
    this.provider = provider;
  }

  @Override
  public final AsyncResult<Signal<Bundle>> fetch() {
    // When the flag is set, no bundle is fetched and an empty result is returned.
    if (FlagStore.current().get(FlagDefinitions.disableBundleFetch).booleanValue()) {
      return AsyncResults.immediate(null);
    }
    // The flag is read again on every fetch, so changing it affects the next call without
    // recreating this fetcher.
    return AsyncResults.transform(this.provider.load(), Signals.fromBundle, this.executor);
  }
}
