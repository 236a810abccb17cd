// Stand-in for an obfuscated copy of expo-updates' Loader (the embedded loader's base): n holds each asset's download progress, g reports the overall progress.
package app.updates.loader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class EmbeddedLoader {
    public final Map<xj.a_2, Double> n = new LinkedHashMap<>();
    /** The context whose assets hold the embedded update. */
    public android.content.Context a;
    /** Reads the embedded manifest. */
    public CacheKeyRef s;
    /** How many assets the update has; progress is shared over them. */
    public int assetTotal;
    /** Told the overall progress, 0 to 1. */
    public Function1<Double, ?> progressListener;

    /** notifyProgress: the mean of every asset's progress, assets not started counting 0. */
    public final void g() {
        Function1<Double, ?> listener = progressListener;
        if (listener == null) {
            return;
        }
        double sum = 0.0;
        for (Double value : n.values()) {
            sum += value;
        }
        int total = Math.max(assetTotal, n.size());
        listener.invoke(total == 0 ? 0.0 : sum / total);
    }
}
