// Stand-in for a library guard released after its guarded runnable (a held reference or permit given back).
package app.support;

public class ReleasableGuard {
    private final Runnable onRelease;
    private boolean released;

    public ReleasableGuard(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public synchronized void release() {
        if (released) {
            return;
        }
        released = true;
        onRelease.run();
    }
}
