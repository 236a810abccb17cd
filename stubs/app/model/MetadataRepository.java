// Stand-in for EmojiCompat's MetadataRepo: the loaded emoji metadata handed to a LoadCallback.
package app.model;

public class MetadataRepository {
}
