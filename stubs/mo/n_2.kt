// Stand-in for an obfuscated copy of kotlinx.coroutines' SendChannel, handing on to a real one; a is send.
package mo

import kotlinx.coroutines.channels.SendChannel

class n_2(private val channel: SendChannel<Any?>) {
    suspend fun a(element: Any?) = channel.send(element)
}
