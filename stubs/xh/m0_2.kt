// Stand-in for an obfuscated copy of expo-file-system's pending rename half: a the path, b whether it is a directory.
package xh

class m0_2(@JvmField val a: String, @JvmField val b: Boolean)
