// Stand-in for an obfuscated copy of kotlinx-metadata's FlagImpl (offset, bit width and value of one flag field).
package b6;

public class FlagSpec {
    public final int offset;
    public final int bitWidth;
    public final int value;

    public FlagSpec(int offset, int bitWidth, int value) {
        this.offset = offset;
        this.bitWidth = bitWidth;
        this.value = value;
    }
}
