// Stand-in for a Guava callable task submitted to a listening executor.
package future;

import java.util.concurrent.Callable;

public interface ListenableTask extends Callable {
}
