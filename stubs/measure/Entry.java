// Stand-in for an obfuscated list entry whose item is held by reference (inner.resolve() gives it).
package measure;

public final class Entry {
    /** A reference that gives the item it holds. */
    public interface Ref {
        Object resolve();
    }

    public final Ref inner;

    public Entry(Ref inner) {
        this.inner = inner;
    }
}
