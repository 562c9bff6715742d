/*
 * Boolean flags with defaults, creatable only in this package; disableBundleFetch starts off.
 */
package unnamed;

public final class FlagDefinitions {
    private FlagDefinitions() {}

    public static final class Flag {
        public final boolean defaultValue;

        Flag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final Flag disableBundleFetch = new Flag(false);
}
