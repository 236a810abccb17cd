// Stand-in for a library marker interface carried by merged lambda classes.
package cache;

public interface CacheEntry {
}
