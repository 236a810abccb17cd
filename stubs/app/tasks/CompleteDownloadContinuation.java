// Stand-in for Play services' Task (host: no Play services); the failure a completed task carries.
package app.tasks;

public abstract class CompleteDownloadContinuation {
    /** The exception the task failed with, or null when it succeeded or is not complete. */
    public abstract Exception getException();
}
