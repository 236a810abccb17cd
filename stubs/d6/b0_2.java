// Stand-in for an obfuscated copy of Glide's merged data-opener class (kind selects which data it opens for a model).
package d6;

public final class b0_2 {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }
}
