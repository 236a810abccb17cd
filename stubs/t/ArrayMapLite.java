// Stand-in for an obfuscated copy of AndroidX SimpleArrayMap: extends the real androidx.collection.SimpleArrayMap.
package t;

public class ArrayMapLite extends androidx.collection.SimpleArrayMap {
}
