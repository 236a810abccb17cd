// Stand-in for an obfuscated copy of Play services' OnCompleteListener (o = onComplete); a real Task is handed on wrapped.
package dd;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2 extends OnCompleteListener<Object> {
    void o(g_2 task);

    @Override
    default void onComplete(Task<Object> task) {
        o(new g_2(task));
    }
}
