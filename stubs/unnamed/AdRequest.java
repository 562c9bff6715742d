// Stand-in for AdMob's AdRequest: only carries the extras it is given.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries only custom-event extras; AdMob's AdRequest also holds keywords, content URL and other
 * targeting.
 */
public class AdRequest {
    public final Map<Class<?>, Bundle> extras;

    private AdRequest(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addCustomEventExtrasBundle(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
