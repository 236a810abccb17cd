// Stand-in for an obfuscated copy of kotlinx.coroutines.Job (j is cancel), extending the real interface.
package ik;

import java.util.concurrent.CancellationException;

public interface c1_2 extends kotlinx.coroutines.Job {
    /** cancel(cause) */
    default void j(CancellationException cause) {
        cancel(cause);
    }
}
