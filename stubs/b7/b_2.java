// Stand-in for an obfuscated copy of Fresco's ImageDecoder (u0 = decode).
package b7;

public interface b_2 {
    d7.b_2 u0(d7.g_2 encodedImage, int length, d7.k_2 qualityInfo, x6.b_2 options);
}
