// Stand-in for the lock object of an obfuscated copy of AndroidX's LruCache (guards its size and map).
package sync;

public final class CacheLock {
}
