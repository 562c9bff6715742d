// Stand-in for the remote analytics service: records the last event it receives.
package unnamed;

import android.os.Bundle;

public final class RecordingEventService implements EventService {
    public String origin;
    public String name;
    public Bundle params;
    public boolean allowInterceptor;
    public boolean notifyListeners;
    public long timestamp;

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean allowInterceptor, boolean notifyListeners, long timestamp) {
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.allowInterceptor = allowInterceptor;
        this.notifyListeners = notifyListeners;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return origin + " " + name + " " + params + " " + allowInterceptor + " " + notifyListeners + " " + timestamp;
    }
}
