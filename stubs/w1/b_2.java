// Stand-in for an obfuscated copy of Media3's Cache as an evictor receives it: wraps the real cache.
package w1;

public class b_2 {
    public final androidx.media3.datasource.cache.Cache cache;

    public b_2(androidx.media3.datasource.cache.Cache cache) {
        this.cache = cache;
    }
}
