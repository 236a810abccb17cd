// Stand-in for React Native's HeadlessJsTaskContext under an invented name: one per ReactContext; starts headless JS tasks through AppRegistry and tells its listeners when one finishes.
package events;

import app.events.Listener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.appregistry.AppRegistry;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public final class RunEventEmitter {
    private static final Map<ReactContext, RunEventEmitter> INSTANCES = new WeakHashMap<>();

    private final ReactContext context;
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Set<Integer> activeTasks = ConcurrentHashMap.newKeySet();
    /** The id of the last task started; callers take the next one under this object's lock. */
    public final AtomicInteger nextEventId = new AtomicInteger(0);

    private RunEventEmitter(ReactContext context) {
        this.context = context;
    }

    public static synchronized RunEventEmitter get(ReactContext context) {
        RunEventEmitter emitter = INSTANCES.get(context);
        if (emitter == null) {
            emitter = new RunEventEmitter(context);
            INSTANCES.put(context, emitter);
        }
        return emitter;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Starts the task in JS under [taskId] (AppRegistry.startHeadlessTask). */
    public synchronized void dispatch(RunEvent event, int taskId) {
        activeTasks.add(taskId);
        context.getJSModule(AppRegistry.class).startHeadlessTask(taskId, event.type.name(), event.data);
    }

    /** JS reports the task done (HeadlessJsTaskSupportModule.notifyTaskFinished). */
    public void finishTask(int taskId) {
        if (activeTasks.remove(taskId)) {
            for (Listener listener : listeners) {
                listener.onEvent(taskId);
            }
        }
    }
}
