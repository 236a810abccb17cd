// Stand-in for an obfuscated copy of EmojiCompat's MetadataRepoLoaderCallback.
package a4;

import androidx.emoji2.text.EmojiCompat;

public abstract class j0_2 extends EmojiCompat.MetadataRepoLoaderCallback {
}
