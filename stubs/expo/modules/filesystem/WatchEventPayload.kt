// Stand-in for expo-file-system's WatchEventPayload: the "change" event a watcher sends to JS.
package expo.modules.filesystem

data class WatchEventPayload(
  val type: WatchEventType,
  val path: String?,
  val isDirectory: Boolean,
  val flags: Int,
  val newPath: String?,
  val newIsDirectory: Boolean?,
)
