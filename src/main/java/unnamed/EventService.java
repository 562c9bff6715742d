/*
 * One call carrying origin, name, parameters, two flags and a timestamp; it may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

// The remote analytics service events are logged to.
public interface EventService {
    void logEvent(String origin, String name, Bundle params, boolean allowInterceptor, boolean notifyListeners, long timestamp) throws RemoteException;
}
