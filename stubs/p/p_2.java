// Stand-in for an obfuscated copy of Media3's ReorderingSeiMessageQueue (final in Media3): wraps a real queue over the given consumer.
package p;

import androidx.media3.container.ReorderingSeiMessageQueue;

public class p_2 {
    public final ReorderingSeiMessageQueue real;

    public p_2(ReorderingSeiMessageQueue.SeiConsumer consumer) {
        this.real = new ReorderingSeiMessageQueue(consumer);
    }
}
