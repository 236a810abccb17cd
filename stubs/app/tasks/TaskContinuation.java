// Stand-in for Play services' Continuation (maps a completed task to a result or a new task).
package app.tasks;

public interface TaskContinuation {
    Object recoverFromError(CompleteDownloadContinuation task);
}
