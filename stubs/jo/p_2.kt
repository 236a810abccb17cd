// Stand-in for an obfuscated copy of kotlinx.coroutines.CompletableDeferred.
package jo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface p_2<T> : CompletableDeferred<T>
