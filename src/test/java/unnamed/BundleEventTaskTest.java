/*
 * Checks that BundleEventTask.deliver passes its origin, name, params, two flags and timestamp to
 * the service behind its EventClient. A RecordingEventService keeps the arguments of the last
 * call, and a failing lambda service shows how errors reach the caller.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.RemoteException;

import org.junit.Test;

public class BundleEventTaskTest {
    private final RecordingEventService service = new RecordingEventService();
    private final EventClient client = new EventClient(service);
    private final Bundle params = new Bundle();

    @Test
    public void givenTimestampIsPassedThrough() throws RemoteException {
        // The two booleans are given opposite values, so a swap between them would show in the
        // checks.
        new BundleEventTask(client, 7L, "origin", "name", params, true, false).deliver();
        assertEquals("origin", service.origin);
        assertEquals("name", service.name);
        assertSame(params, service.params);
        assertTrue(service.allowInterceptor);
        assertFalse(service.notifyListeners);
        assertEquals(7L, service.timestamp);
    }

    @Test
    public void missingTimestampFallsBackToCreationTime() throws RemoteException {
        // With a null timestamp, the value delivered must equal the task's own timestamp field.
        BundleEventTask task = new BundleEventTask(client, null, "o", "n", params, false, true);
        task.deliver();
        assertEquals(task.timestamp, service.timestamp);
    }

    @Test(expected = RemoteException.class)
    public void remoteExceptionReachesCaller() throws RemoteException {
        // This service always throws, and deliver must let the RemoteException out unwrapped.
        EventClient failing = new EventClient((o, n, p, a, l, t) -> { throw new RemoteException(); });
        new BundleEventTask(failing, 1L, "o", "n", params, false, false).deliver();
    }
}
