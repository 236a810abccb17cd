// Stand-in for an obfuscated copy of kotlin-reflect's TypeProjection: b is getType.
package tj;

public class o0_2 {
    private final w_2 type;
    private final y0_2 variance;

    public o0_2(y0_2 variance, w_2 type) {
        this.variance = variance;
        this.type = type;
    }

    /** getType */
    public w_2 b() {
        return type;
    }
}
