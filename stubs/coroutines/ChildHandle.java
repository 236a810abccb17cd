// Stand-in for an obfuscated copy of kotlinx.coroutines' ChildHandle under the other build's name (ParentLink extends it): the link from a child job to its parent.
package coroutines;

public class ChildHandle {
    private final CoroutineJob parent;

    public ChildHandle(CoroutineJob parent) {
        this.parent = parent;
    }

    public CoroutineJob getParent() {
        return parent;
    }
}
