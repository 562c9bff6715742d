/*
 * One process-wide store of flag overrides in a ConcurrentHashMap, shared through current().
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    private static final FlagStore CURRENT = new FlagStore();
    private final Map<FlagDefinitions.Flag, Boolean> values = new ConcurrentHashMap<>();

    public static FlagStore current() {
        return CURRENT;
    }

    public Boolean get(FlagDefinitions.Flag flag) {
        // Unset flags give their default; keys match by identity, since Flag defines no equals.
        return values.getOrDefault(flag, flag.defaultValue);
    }

    public void set(FlagDefinitions.Flag flag, boolean value) {
        values.put(flag, value);
    }
}
