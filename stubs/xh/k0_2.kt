// Stand-in for an obfuscated copy of expo-file-system's coalesced watch event: a the path, b the OR of its FileObserver masks, c whether it is a directory.
package xh

class k0_2(@JvmField val a: String?, @JvmField val b: Int, @JvmField val c: Boolean)
