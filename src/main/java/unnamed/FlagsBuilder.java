/*
 * Builds FlagsProto messages, starting from the proto's default instance.
 */
package unnamed;

public final class FlagsBuilder extends ProtoBuilderBase<FlagsProto, FlagsBuilder> implements ProtoView {
    public FlagsBuilder(BuilderToken token) {
        super(FlagsProto.defaultInstance());
    }
}
