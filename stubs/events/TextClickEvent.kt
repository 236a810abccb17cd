// Stand-in for React Native's ViewGroupClickEvent ("topClick" on the clicked text fragment's tag) as the recovery's merged event class; kind is its branch.
package events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class TextClickEvent(surfaceId: Int, index: Int, val kind: Int) : n9.f_2(surfaceId, index) {
    override fun getEventName(): String = "topClick"

    override fun canCoalesce(): Boolean = false

    override fun getEventData(): WritableMap = Arguments.createMap()
}
