// Stand-in for Media3's Metadata, the entries a metadata decoder returns; wraps the real one.
package media;

public final class MetadataResult {
    public final androidx.media3.common.Metadata metadata;

    public MetadataResult(Metadata[] entries) {
        this.metadata = new androidx.media3.common.Metadata(entries);
    }

    public int length() {
        return metadata.length();
    }

    public Metadata get(int index) {
        return (Metadata) metadata.get(index);
    }
}
