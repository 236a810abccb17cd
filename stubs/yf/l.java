// Stand-in for an obfuscated copy of expo structured headers' StringItem (RFC 8941 sf-string): a is valueOf.
package yf;

public final class l extends g_2 {
    private final String value;

    private l(String value) {
        this.value = value;
    }

    /** valueOf: only printable ASCII (0x20-0x7E) may stand in an sf-string. */
    public static l a(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c >= 0x7f) {
                throw new IllegalArgumentException("Invalid character in String at position " + i + ": '" + c + "' (0x" + Integer.toHexString(c) + ")");
            }
        }
        return new l(value);
    }

    @Override
    public String get() {
        return value;
    }

    @Override
    public StringBuilder D(StringBuilder builder) {
        builder.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '"') {
                builder.append('\\');
            }
            builder.append(c);
        }
        builder.append('"');
        s().a(builder);
        return builder;
    }
}
