// Stand-in for an obfuscated copy of Media3's TS SeiReader: y the caption track outputs.
package u3;

public class c0_2 {
    public Object y;

    public c0_2(n2.h0_2[] outputs) {
        this.y = outputs;
    }
}
