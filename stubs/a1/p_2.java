// Stand-in for an obfuscated copy of Bolts' TaskCompletionSource: l_2 is its task, B sets the error.
package a1;

import i9.Task;

public class p_2 {
    public final int kind;
    public final Task l_2 = new Task();

    public p_2(int kind, byte unused) {
        this.kind = kind;
    }

    public void setResult(Object result) {
        if (!l_2.j(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /** setError */
    public void B(Exception error) {
        if (!l_2.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setCancelled() {
        if (!l_2.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
