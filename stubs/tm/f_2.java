// Stand-in for an obfuscated copy of a kotlin-reflect enum ($VALUES its constants; the lookup only touches the array).
package tm;

public final class f_2 {
    public static final f_2[] $VALUES = {};

    private f_2() {
    }
}
