// Stand-in for Media3's Metadata under a recovered name: wraps the real one.
package metadata;

import androidx.media3.common.Metadata;

public final class MetadataEntries {
    public final Metadata metadata;

    public MetadataEntries(Metadata metadata) {
        this.metadata = metadata;
    }
}
