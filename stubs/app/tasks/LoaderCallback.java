// Stand-in for a copy of EmojiCompat's MetadataRepoLoaderCallback; a real EmojiCompat loader can call it too.
package app.tasks;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import app.emoji.EmojiMetadata;

public abstract class LoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public abstract void onLoaded(EmojiMetadata metadata);

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        onLoaded(new EmojiMetadata(metadataRepo));
    }
}
