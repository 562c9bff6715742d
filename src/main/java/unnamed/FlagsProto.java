/*
 * Stateless singleton; defaultInstance always returns the same object.
 */
package unnamed;

public final class FlagsProto {
    private static final FlagsProto DEFAULT = new FlagsProto();

    private FlagsProto() {}

    public static FlagsProto defaultInstance() {
        return DEFAULT;
    }
}
