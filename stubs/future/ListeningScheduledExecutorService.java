// Stand-in for Guava's ListeningScheduledExecutorService.
package future;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Schedule methods here return plain ScheduledFuture, not Guava's ListenableScheduledFuture.
 */
public interface ListeningScheduledExecutorService extends ScheduledExecutorService, ListeningExecutorService {
}
