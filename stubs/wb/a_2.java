// Stand-in for two classes R8 gave one name: an obfuscated copy of WorkManager's executeAsync(executor, tag, block): runs block on the executor; y is the future of its result; and Glide's RegistryFactory (O = createAndInitRegistry).
package wb;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public final Future y;

    private a_2(Future y) {
        this.y = y;
    }

    public static a_2 e0(Executor executor, String tag, Function0 block) {
        FutureTask task = new FutureTask<>(block::invoke);
        executor.execute(task);
        return new a_2(task);
    }

    /** createAndInitRegistry(glide, manifestModules) */
    public static com.bumptech.glide.Registry O(com.bumptech.glide.b_2 glide, java.util.List<?> manifestModules) {
        return glide.registry(manifestModules);
    }
}
