// Stand-in for the Guava Supplier of HandlerThreads that Media3's AsynchronousMediaCodecAdapter.Factory takes.
package app.codec;

import android.os.HandlerThread;
import com.google.common.base.Supplier;

public interface HandlerThreadSupplier extends Supplier<HandlerThread> {
}
