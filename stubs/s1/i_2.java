// Stand-in for an obfuscated copy of Media3's util Consumer (accept).
package s1;

public interface i_2 extends androidx.media3.common.util.Consumer {
}
