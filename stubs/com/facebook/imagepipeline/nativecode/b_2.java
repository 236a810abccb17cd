// Stand-in for an obfuscated merged class under a Fresco name: Room's StringUtil.appendPlaceholders (b) and expo structured headers' Utils.checkKey (f).
package com.facebook.imagepipeline.nativecode;

public final class b_2 {
    private b_2() {}

    /** appendPlaceholders(builder, count): count question marks separated by commas. */
    public static void b(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append('?');
            if (i < count - 1) {
                builder.append(',');
            }
        }
    }

    /** checkKey: a structured-field key is lcalpha or '*', then lcalpha, digits, '_', '-', '.', '*'. */
    public static String f(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Key can not be empty");
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            boolean lower = c >= 'a' && c <= 'z';
            boolean valid = i == 0 ? lower || c == '*' : lower || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.' || c == '*';
            if (!valid) {
                throw new IllegalArgumentException("Invalid character in key at position " + i + ": '" + c + "'");
            }
        }
        return key;
    }
}
