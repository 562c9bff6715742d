/*
 * Runnable demo: fetches a Bundle through AsyncBundleFetcher with the disable flag off and then
 * on, delivers two BundleEventTasks, one with a timestamp and one with null, and checks that a
 * builder's message is the default FlagsProto.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class LibraryExample {
    public static void main(String[] args) throws RemoteException {
        // Fetch a bundle signal with the flag off, then on.
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Runs tasks on the calling thread, so each join returns at once.
        Executor direct = Runnable::run;
        AsyncBundleFetcher fetcher = new AsyncBundleFetcher(direct, () -> AsyncResults.immediate(bundle));
        System.out.println("Flag off: " + fetcher.fetch().future.join().value.getString("k"));
        FlagStore.current().set(FlagDefinitions.disableBundleFetch, true);
        System.out.println("Flag on: " + fetcher.fetch().future.join());
        // FlagStore is process-wide, so the flag is put back to its default.
        FlagStore.current().set(FlagDefinitions.disableBundleFetch, false);

        // Deliver an event with and without a timestamp.
        RecordingEventService service = new RecordingEventService();
        EventClient client = new EventClient(service);
        new BundleEventTask(client, 42L, "app", "open", bundle, true, false).deliver();
        System.out.println("With timestamp: " + service);
        BundleEventTask task = new BundleEventTask(client, null, "app", "close", bundle, false, true);
        task.deliver();
        // Prints the task's own timestamp next to what the service recorded.
        System.out.println("Without timestamp: " + service + " (task made at " + task.timestamp + ")");

        // A builder starts from the default instance.
        FlagsBuilder builder = new FlagsBuilder(new BuilderToken());
        // == compares identity, not content.
        System.out.println("Builder starts from default: " + (builder.message == FlagsProto.defaultInstance()));
    }
}
