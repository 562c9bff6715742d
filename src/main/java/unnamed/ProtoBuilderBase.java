/*
 * Builder base holding the message it starts from; B is the concrete builder type.
 */
package unnamed;

public abstract class ProtoBuilderBase<M, B extends ProtoBuilderBase<M, B>> {
    public final M message;

    protected ProtoBuilderBase(M defaultInstance) {
        this.message = defaultInstance;
    }
}
