// Stand-in for an obfuscated copy of Play services' TaskCompletionSource: completes its task once (Play services is a host here).
package dd;

public class TaskSource {
    public final TaskResult task = new TaskResult();

    public boolean succeed(Object result) {
        return task.finish(result, null);
    }

    /** trySetException */
    public boolean fail(Exception error) {
        return task.finish(null, error);
    }
}
