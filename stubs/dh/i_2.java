// Stand-in for an obfuscated copy of Glide's GlideTrace (Z = the section label, cut to the 127 characters Trace takes).
package dh;

public final class i_2 {
    private i_2() {
    }

    public static String Z(String tag) {
        return tag.length() > 127 ? tag.substring(0, 126) : tag;
    }
}
