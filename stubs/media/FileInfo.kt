// Stand-in for expo-image-picker's file info (display name and size a content provider reports).
package media

data class FileInfo(val name: String?, val size: Long?)
