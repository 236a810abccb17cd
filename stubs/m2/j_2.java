// Stand-in for an obfuscated R8-merged Runnable; kind 16 reports a faulted React instance task to its host.
package m2;

import com.facebook.react.runtime.ReactHostImpl;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((ReactHostImpl) first).g(((ta.g_2) second).e());
            return;
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
