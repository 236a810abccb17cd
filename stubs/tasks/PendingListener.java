// Stand-in for Play services Tasks' completion listener as the shrunk build names it: told that the task changed.
package tasks;

public interface PendingListener {
    void notifyChanged();
}
