// Stand-in for EmojiCompat's MetadataRepoLoader: loads the emoji metadata and reports to a callback.
package app.recorder;

import app.loading.LoadCallback;

public interface CacheUtil {
    void load(LoadCallback callback);
}
