// Stand-in for an obfuscated R8-merged Runnable; kind 16 reports a faulted React instance task to its host; built from a Media3 session, a controller and a task, MediaSessionImpl.callWithControllerForCurrentRequestSet (the task runs with the controller set as the current one).
package m2;

import com.facebook.react.runtime.ReactHostImpl;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    private Runnable task;

    public j_2(x3.h2_2 session, x3.x1_2 controller, Runnable task) {
        this.kind = -1;
        this.first = session;
        this.second = controller;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind == -1) {
            x3.h2_2 session = (x3.h2_2) first;
            session.controllerForCurrentRequest = (x3.x1_2) second;
            task.run();
            session.controllerForCurrentRequest = null;
            return;
        }
        if (kind == 16) {
            ((ReactHostImpl) first).g(((ta.g_2) second).e());
            return;
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
