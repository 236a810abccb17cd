// Stand-in for an obfuscated copy of Media3's FlacStreamMetadata (e = sampleRate, j = totalSamples).
package n2;

public final class t_2 {
    public final int e;
    public final long j;

    public t_2(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
