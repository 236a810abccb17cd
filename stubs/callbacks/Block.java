// Stand-in for WorkManager's operation block (a () -> Unit) under a recovered name.
package callbacks;

public interface Block {
    void invoke();
}
