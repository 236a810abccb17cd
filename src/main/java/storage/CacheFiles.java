package storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** Files the bridge writes into the app's cache directory, one per name. */
public final class CacheFiles {
    private CacheFiles() {}

    /**
     * The cache file for a name: the name is a path under the cache directory, which must stay
     * inside it. Missing parent folders are created.
     */
    public static File resolve(Context context, String name) {
        try {
            File root = context.getCacheDir().getCanonicalFile();
            File file = new File(root, name).getCanonicalFile();
            if (file.equals(root) || !file.getPath().startsWith(root.getPath() + File.separator)) {
                throw new IllegalArgumentException("Cache file outside the cache directory: " + name);
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return file;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot resolve cache file " + name, e);
        }
    }
}
