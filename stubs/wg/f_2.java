// Stand-in for an obfuscated copy of Kotlin's MapBuilder: an insertion-ordered map.
package wg;

import java.util.LinkedHashMap;

public final class f_2 extends LinkedHashMap<String, Object> {
}
