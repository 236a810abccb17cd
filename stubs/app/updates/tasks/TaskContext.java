// Stand-in for an expo-updates holder whose engine may not have its native handle yet (identity unsure: read from the lazy value that takes engine.handle).
package app.updates.tasks;

public class TaskContext {
    public final Engine engine;

    public TaskContext(Engine engine) {
        this.engine = engine;
    }

    public static class Engine {
        public volatile Object handle;
    }
}
