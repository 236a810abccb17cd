// Stand-in for an obfuscated copy of Media3's MediaCodecUtil.ScoreProvider: b is getScore.
package e2;

public interface v_2 {
    int b(Object decoderInfo);
}
