// Stand-in for Play services' OnCompleteListener.
package app.tasks;

public interface CacheOperationLambda {
    void onComplete(CompleteDownloadContinuation task);
}
