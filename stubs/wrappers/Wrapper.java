// Stand-in for an R8-merged library wrapper: holds one inner object under a kind tag.
package wrappers;

public class Wrapper {
    public final int kind;
    public final Object inner;

    public Wrapper(int kind, Object inner) {
        this.kind = kind;
        this.inner = inner;
    }
}
