// Stand-in for an obfuscated initialization step of Google's app-startup framework: started with the step context, it gives the future of its work.
package future;

import com.google.android.gms.internal.measurement.vh_2;
import com.google.common.util.concurrent.ListenableFuture;

public interface InitializerStep {
    ListenableFuture apply(vh_2 context) throws Exception;
}
