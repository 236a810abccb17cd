// Stand-in for EmojiCompat's MetadataRepo (hands on to androidx.emoji2's MetadataRepo.create).
package metadata;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MetadataRepository {
    public final MetadataRepo repo;

    public MetadataRepository(Typeface typeface, ByteBuffer fontBuffer) {
        try {
            this.repo = MetadataRepo.create(typeface, fontBuffer);
        } catch (IOException e) {
            // MetadataRepo.create throws IOException; here it becomes an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
