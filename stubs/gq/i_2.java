// Stand-in for an obfuscated copy of Retrofit's CompletableFutureCallAdapterFactory future (a CompletableFuture the call's callback completes).
package gq;

import java.util.concurrent.CompletableFuture;

public class i_2 extends CompletableFuture<Object> {
}
