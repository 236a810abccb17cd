// Stand-in for a readable-named copy of Media3's DataSpec: wraps the real spec (key, position).
package s1;

public class DataSpec {
    public final androidx.media3.datasource.DataSpec real;
    public final String key;
    public final long position;

    public DataSpec(androidx.media3.datasource.DataSpec real) {
        this.real = real;
        this.key = real.key;
        this.position = real.position;
    }
}
