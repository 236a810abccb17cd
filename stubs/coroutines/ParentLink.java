// Stand-in for an obfuscated copy of kotlinx.coroutines' ChildHandle: the link from a child job to its parent.
package coroutines;

public class ParentLink {
    private final CoroutineJob parent;

    public ParentLink(CoroutineJob parent) {
        this.parent = parent;
    }

    public CoroutineJob getParent() {
        return parent;
    }
}
