/*
 * Wraps an EventService. Task, an inner class needing an EventClient instance, stamps its creation
 * time and leaves delivery to subclasses.
 */
package unnamed;

import android.os.RemoteException;

public final class EventClient {
    private final EventService service;

    public EventClient(EventService service) {
        this.service = service;
    }

    public static EventService service(EventClient client) {
        return client.service;
    }

    public abstract class Task {
        public final long timestamp = System.currentTimeMillis();

        public abstract void deliver() throws RemoteException;
    }
}
