// Stand-in for an obfuscated copy of EmojiCompat's MetadataRepoLoader (h = load), usable as the real one.
package a1;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public interface k_2 extends EmojiCompat.MetadataRepoLoader {
    void h(a4.j0_2 callback);

    @Override
    default void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        h(callback instanceof a4.j0_2 ? (a4.j0_2) callback : new a4.j0_2() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
                callback.onLoaded(metadataRepo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
    }
}
