// Stand-in for an obfuscated copy of kotlinx.coroutines' Channel: wraps a real Channel; O is trySend.
package ik

import kotlinx.coroutines.channels.Channel

class q_2(@JvmField val channel: Channel<Any?>) {
    constructor() : this(Channel(Channel.UNLIMITED))

    /** trySend: the ChannelResult, boxed. */
    fun O(element: Any?): Any? = channel.trySend(element)

    /** receive */
    suspend fun receive(): Any? = channel.receive()
}
