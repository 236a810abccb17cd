// Stand-in for an obfuscated copy of Fresco's BaseCloseableImage (m = the extras keys an image may carry, k = its extras).
package d7;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class a implements b_2 {
    public static final Set<String> m = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "encoded_size", "encoded_width", "encoded_height", "uri_source", "image_format",
            "bitmap_config", "is_rounded", "non_fatal_decode_error", "original_url", "modified_url",
            "image_color_space")));

    public final Map<String, Object> k = new HashMap<>();
}
