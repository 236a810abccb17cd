// Stand-in for Guava's ListeningExecutorService (an executor whose futures are listenable).
package future;

import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
}
