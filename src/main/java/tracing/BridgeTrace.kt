package tracing

import kotlin.jvm.internal.Ref
import pagelog.PageLogger

/** Logs one stage of the YouTube bridge, as the page's own stage events are logged. */
fun traceBridgeEvent(session: Ref.ObjectRef<String>, startedAt: Ref.LongRef, event: String, vararg fields: Pair<String, Any?>) =
    PageLogger.logPageEvent(session, startedAt, event, *fields)
