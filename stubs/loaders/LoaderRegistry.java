// Stand-in for an obfuscated copy of Glide's MultiModelLoaderFactory (wraps the real one).
package loaders;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class LoaderRegistry {
    public final MultiModelLoaderFactory real;

    public LoaderRegistry(MultiModelLoaderFactory real) {
        this.real = real;
    }

    public HttpRequest getLoader(Class modelClass, Class dataClass) {
        return new HttpRequest(real.build(modelClass, dataClass));
    }
}
