// Stand-in for an obfuscated R8-merged library wrapper: over a WorkManager TaskExecutor it runs tasks (execute); over a framework ActionMode.Callback it is AppCompat's SupportActionModeWrapper.CallbackWrapper (callback, context, menus, wrap).
package app.core;

import android.content.Context;
import android.view.ActionMode;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;

import n.Mode;
import n.ModeWrapper;
import t.ArrayMapLite;

public final class CallbackWrapper {
    public final Object callback;
    public final Object context;
    public final Object menus;
    private final ArrayList<ModeWrapper> modes = new ArrayList<>();
    private final TaskExecutor executor;

    public CallbackWrapper(TaskExecutor executor) {
        this.executor = executor;
        this.callback = null;
        this.context = null;
        this.menus = null;
    }

    public CallbackWrapper(Context context, ActionMode.Callback callback) {
        this.executor = null;
        this.callback = callback;
        this.context = context;
        this.menus = new ArrayMapLite();
    }

    /** executeOnTaskThread */
    public void execute(Runnable task) {
        executor.executeOnTaskThread(task);
    }

    /** getActionModeWrapper: one wrapper per support action mode, reused. */
    public ModeWrapper wrap(Mode mode) {
        for (ModeWrapper wrapper : modes) {
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        ModeWrapper wrapper = new ModeWrapper((Context) context, mode);
        modes.add(wrapper);
        return wrapper;
    }
}
