// Stand-in for an obfuscated copy of Media3's DecoderCounters (e = renderedOutputBufferCount, g = droppedBufferCount; its monitor publishes updates).
package z1;

public class f_2 {
    public int e;
    public int g;

    public f_2() {
    }

    /** ensureUpdated: taking the monitor makes the counts written under it visible. */
    public synchronized void ensureUpdated() {
    }
}
