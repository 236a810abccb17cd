// Stand-in for an obfuscated copy of expo-file-system's raw watch event: a carries the FileObserver mask (a.a), b whether the path is a directory.
package xh

class l0_2(@JvmField val a: Mask, @JvmField val b: Boolean) {
  class Mask(@JvmField val a: Int)
}
