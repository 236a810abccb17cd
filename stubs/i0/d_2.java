// Stand-in for an obfuscated AndroidX core-provider request callable (RequestExecutor.ReplyRunnable's Callable).
package i0;

import java.util.concurrent.Callable;

public interface d_2 extends Callable<Object> {
}
