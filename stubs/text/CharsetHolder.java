// Stand-in for Kotlin's Charsets under a recovered name.
package text;

import java.nio.charset.Charset;

public final class CharsetHolder {
    private CharsetHolder() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
