// Stand-in for an obfuscated copy of kotlinx.serialization's ClassSerialDescriptorBuilder: the element names (b) a descriptor is built from.
package tk;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public final String serialName;

    /** elementNames */
    public final List<String> b = new ArrayList<>();

    public a(String serialName) {
        this.serialName = serialName;
    }
}
