// Stand-in for expo-file-system's WatchEventType (what a watch event reports happened to a path).
package expo.modules.filesystem

enum class WatchEventType { CREATED, MODIFIED, DELETED, RENAMED }
