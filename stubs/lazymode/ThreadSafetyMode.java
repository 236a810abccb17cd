// Stand-in for Kotlin's LazyThreadSafetyMode under a recovered name (same constants).
package lazymode;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
