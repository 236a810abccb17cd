// Stand-in for an obfuscated copy of kotlinx.coroutines.CoroutineScope.
package concurrency

typealias AppScope = kotlinx.coroutines.CoroutineScope
