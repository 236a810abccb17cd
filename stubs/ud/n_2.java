// Stand-in for an obfuscated copy of Media3's ReorderingSeiMessageQueue.SeiConsumer: l is consume(presentationTimeUs, seiBuffer).
package ud;

public interface n_2 {
    void l(long presentationTimeUs, s1.v_2 seiBuffer);
}
