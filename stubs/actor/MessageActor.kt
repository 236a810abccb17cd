// Stand-in for DataStore's SimpleActor: the scope its consumer runs in, the consumer, the message queue and the count of messages not yet handled.
package actor

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class MessageActor(@JvmField val scope: CoroutineScope, @JvmField val consumer: Any) {
    @JvmField
    val queue: Channel<Any?> = Channel(Channel.UNLIMITED)

    /** Messages offered and not yet consumed; holds an AtomicInteger. */
    @JvmField
    val pending: Lazy<Any> = lazy { AtomicInteger(0) }
}
