// Stand-in for an obfuscated copy of kotlinx.coroutines' ChildHandle: the link from a child job to its parent.
package coroutines;

public class ParentLink extends ChildHandle {
    public ParentLink(CoroutineJob parent) {
        super(parent);
    }
}
