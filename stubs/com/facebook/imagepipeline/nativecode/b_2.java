// Stand-in for an obfuscated copy of Room's StringUtil (appendPlaceholders), merged under a Fresco name.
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
}
