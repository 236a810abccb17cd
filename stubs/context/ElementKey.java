// Stand-in for an obfuscated copy of the CoroutineContext.Key companion of app.storage.OperationQueue.
package context;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey implements CoroutineContext.Key<app.storage.OperationQueue> {
}
