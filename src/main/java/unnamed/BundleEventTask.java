/*
 * Carries one event, its parameters and two boolean options inside an EventClient task; when the
 * task is delivered, it resolves a timestamp and forwards everything in a single logEvent call on
 * the client's service.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class BundleEventTask extends EventClient.Task {
    public final Long eventTimestamp;
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final boolean allowInterceptor;
    public final boolean notifyListeners;
    public final EventClient client;

    public BundleEventTask(EventClient eventClient, Long eventTimestamp, String origin, String eventName, Bundle params, boolean allowInterceptor, boolean notifyListeners) {
        // The qualified super call ties this task to the given client as its enclosing instance,
        // which the inherited Task members rely on.
        eventClient.super();
        this.client = eventClient;
        this.eventTimestamp = eventTimestamp;
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.allowInterceptor = allowInterceptor;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public final void deliver() throws RemoteException {
        long time;
        Long requested = this.eventTimestamp;
        // Without an explicit timestamp, the task's own creation time is used.
        if (requested == null) {
            time = this.timestamp;
        } else {
            time = requested.longValue();
        }
        // The service is looked up from the client only at delivery, and any RemoteException it
        // throws propagates to the caller of deliver.
        EventClient.service(this.client).logEvent(this.origin, this.eventName, this.params, this.allowInterceptor, this.notifyListeners, time);
    }
}
