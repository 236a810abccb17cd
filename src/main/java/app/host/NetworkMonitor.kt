package app.host

import focus.FocusCallback

/** Where a change of the default network is reported; [onChange] is called on each one. */
class NetworkMonitor {
    @JvmField
    @Volatile
    var onChange: FocusCallback? = null
}
