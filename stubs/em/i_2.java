// Stand-in for an obfuscated copy of kotlinx.coroutines' CompletableDeferred, the deferred a Retrofit call completes.
package em;

import kotlinx.coroutines.CompletableDeferred;

public interface i_2 extends CompletableDeferred<Object> {
}
