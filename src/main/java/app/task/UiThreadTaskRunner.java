/*
 * Task runner whose c() posts the inherited runnable o through ThreadUtils.a(). It is constructed
 * with the given traits, 2 and its own name.
 */
package app.task;

import org.chromium.base.ThreadUtils;
import org.chromium.base.task.PostTask;
import org.chromium.base.task.TaskRunnerImpl;

public final class UiThreadTaskRunner extends TaskRunnerImpl {
    public UiThreadTaskRunner(int traits) {
        super(traits, 2, "UiThreadTaskRunner");
    }

    @Override
    public final void c() {
        Object lock = PostTask.a;
        ThreadUtils.a().post(o);
    }
}
