// Stand-in for EmojiCompat's FontRequestMetadataLoader: loads through the real config's loader on the executor set here.
package app.recorder;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import app.loading.LoadCallback;
import app.model.MetadataRepository;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Unlike the library loader, which fetches the font itself, this stub hands any set executor to
 * the config and delegates loading to the config's own loader.
 */
public class CacheEntry implements CacheUtil {
    public final Object lock = new Object();
    public final FontRequestEmojiCompatConfig config;
    public ThreadPoolExecutor executor;

    public CacheEntry(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(LoadCallback callback) {
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        EmojiCompat.MetadataRepoLoader loader;
        try {
            // The config keeps its loader behind a protected getter.
            Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            getter.setAccessible(true);
            loader = (EmojiCompat.MetadataRepoLoader) getter.invoke(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        loader.load(new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
                callback.onLoaded(new MetadataRepository(metadataRepo));
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
    }
}
