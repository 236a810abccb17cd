// Stand-in for a readable-named copy of kotlinx.coroutines.CoroutineScope (its callers hand in real scopes).
package concurrency

typealias AppScope = kotlinx.coroutines.CoroutineScope
