// Stand-in for an R8-merged library wrapper: holds one inner object under a kind tag.
package wrappers;

public class Wrapper {
    public final int kind;
    public final Object inner;
    /** The inner object when it is a result sink. */
    public final Object sink;

    public Wrapper(int kind, Object inner) {
        this.kind = kind;
        this.inner = inner;
        this.sink = inner;
    }
}
