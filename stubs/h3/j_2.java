// Stand-in for an obfuscated copy of Media3's H.262 (MPEG video) elementary stream reader as its user-data consumer sees it: I the caption outputs.
package h3;

public class j_2 {
    public n2.h0_2[] I;

    public j_2(n2.h0_2[] outputs) {
        this.I = outputs;
    }
}
