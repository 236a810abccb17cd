// Stand-in for an obfuscated copy of Media3's TS UserDataReader: y the caption track outputs.
package rm;

public class d_2 {
    public Object y;

    public d_2(n2.h0_2[] outputs) {
        this.y = outputs;
    }
}
