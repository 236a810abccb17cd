// Stand-in for an obfuscated copy of kotlinx.coroutines.CoroutineStart: the real enum.
package ik

typealias y_2 = kotlinx.coroutines.CoroutineStart
