// Stand-in for an obfuscated copy of Media3's SubtitleExtractor.Sample: a timeUs, b the encoded cues; ordered by time.
package k3;

public final class g_2 implements Comparable<g_2> {
    public final long a;
    public final byte[] b;

    public g_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }

    @Override
    public int compareTo(g_2 other) {
        return Long.compare(a, other.a);
    }
}
