// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: told when the emoji metadata loaded or failed.
package loading;

import metadata.MetadataRepository;

public abstract class LoadCallback {
    public abstract void onLoaded(MetadataRepository repository);

    public abstract void onFailed(Throwable throwable);
}
