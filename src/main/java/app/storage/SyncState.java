/*
 * Pairs a new ro.c_2 object, held as queue, with an attempts counter that starts at zero.
 */
package app.storage;

public final class SyncState {
    public final ro.a_2 queue;
    public int attempts;

    public SyncState() {
        ro.c_2 mutex = new ro.c_2();
        queue = mutex;
        attempts = 0;
    }
}
