// Stand-in for an obfuscated copy of kotlinx.coroutines' SemaphoreImpl, handing on to a real Semaphore; d releases a permit.
package ro;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public class h_2 {
    public final Semaphore semaphore;

    public h_2(int permits, int acquiredPermits) {
        this.semaphore = SemaphoreKt.Semaphore(permits, acquiredPermits);
    }

    /** release */
    public void d() {
        semaphore.release();
    }
}
