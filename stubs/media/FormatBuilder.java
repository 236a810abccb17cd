// Stand-in for Media3's Format.Builder, with its settings as fields.
package media;

import java.util.List;

public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel = androidx.media3.common.Format.NO_VALUE;
    public List initializationData;

    public FormatBuilder() {
    }
}
