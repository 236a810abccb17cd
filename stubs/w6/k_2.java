// Stand-in for an obfuscated copy of Fresco's ImageCacheStatsTracker.
package w6;

public interface k_2 {
}
