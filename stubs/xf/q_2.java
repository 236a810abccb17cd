// Stand-in for an obfuscated copy of the fragment manager a screen fragment runs in: Q marks pending operations, a runs them.
package xf;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public boolean Q;
    public final List<Runnable> pending = new ArrayList<>();

    public static void a(q_2 manager) {
        List<Runnable> ops = new ArrayList<>(manager.pending);
        manager.pending.clear();
        for (Runnable op : ops) {
            op.run();
        }
    }
}
