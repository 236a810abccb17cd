// Stand-in for the flow collector a DataStore transform writes its new value to; extends the real FlowCollector.
package app.loader

import kotlinx.coroutines.flow.FlowCollector

interface Emitter : FlowCollector<Any?>
