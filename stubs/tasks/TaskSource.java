// Stand-in for Play services' TaskCompletionSource (Google Play services host).
package tasks;

public class TaskSource {
    public final SourceTask task = new SourceTask();
}
