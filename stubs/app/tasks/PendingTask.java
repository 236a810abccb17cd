// Stand-in for Play services' TaskCompletionSource (the source of a task still pending).
package app.tasks;

public class PendingTask {
    public final CompleteDownloadContinuation task;

    public PendingTask(CompleteDownloadContinuation task) {
        this.task = task;
    }
}
