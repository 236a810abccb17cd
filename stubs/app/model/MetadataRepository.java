// Stand-in for EmojiCompat's MetadataRepo: the loaded emoji metadata handed to a LoadCallback.
package app.model;

public class MetadataRepository {
    /** The real EmojiCompat MetadataRepo, when one was loaded. */
    public final Object real;

    public MetadataRepository() {
        this(null);
    }

    public MetadataRepository(Object real) {
        this.real = real;
    }
}
