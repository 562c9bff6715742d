/*
 * Single-method source that loads a Bundle asynchronously.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    AsyncResult<Bundle> load();
}
