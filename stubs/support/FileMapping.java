// Stand-in for androidx.core's TypefaceCompatUtil.mmap: a content URI's file mapped into memory.
package support;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

public final class FileMapping {
    private FileMapping() {
    }

    @SuppressWarnings("RestrictedApi")
    public static MappedByteBuffer map(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
