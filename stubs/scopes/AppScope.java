// Stand-in for a readable-named kotlinx.coroutines.CoroutineScope.
package scopes;

import kotlinx.coroutines.CoroutineScope;

public interface AppScope extends CoroutineScope {
}
