// Stand-in for an obfuscated copy of kotlinx.coroutines.flow.FlowCollector (the collector of Room's table-version flow).
package app.tasks

import kotlinx.coroutines.flow.FlowCollector

interface a1_2 : FlowCollector<Any?>
