// Stand-in for an obfuscated copy of kotlinx.serialization's EnumDescriptor (a generated descriptor whose elements are the enum's entry names).
package wo;

public final class t_2 extends s0_2 {
    public t_2(String serialName, String[] entryNames) {
        super(serialName, entryNames);
    }
}
