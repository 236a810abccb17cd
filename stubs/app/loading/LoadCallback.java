// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: told when the emoji metadata loaded or failed.
package app.loading;

import app.model.MetadataRepository;

public abstract class LoadCallback {
    public abstract void onLoaded(MetadataRepository repository);

    public abstract void onFailed(Throwable throwable);
}
