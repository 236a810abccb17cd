// Stand-in for an obfuscated merged Runnable; kind 0 is EmojiCompatInitializer.BackgroundDefaultLoader's doLoad: load the font-provider config on the executor, then shut it down.
package a1;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

public final class n_2 implements Runnable {
    public final Object owner;
    public final a4.j0_2 callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public n_2(Object owner, a4.j0_2 callback, ThreadPoolExecutor executor, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 has a body in this stub, and any other kind throws, while the merged class
        // it imitates runs a different task for each kind.
        if (kind != 0) {
            throw new UnsupportedOperationException("runnable kind " + kind);
        }
        try {
            Context context = (Context) ((app.dispatch.DelegateHolder) owner).target;
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            Method loaderGetter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            loaderGetter.setAccessible(true);
            EmojiCompat.MetadataRepoLoader loader = (EmojiCompat.MetadataRepoLoader) loaderGetter.invoke(config);
            loader.load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        callback.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
