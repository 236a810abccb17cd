// Stand-in for a copy of EmojiCompat's MetadataRepo (the loaded emoji metadata); holds the real one.
package app.emoji;

import androidx.emoji2.text.MetadataRepo;

public final class EmojiMetadata {
    public final MetadataRepo repo;

    public EmojiMetadata(MetadataRepo repo) {
        this.repo = repo;
    }
}
