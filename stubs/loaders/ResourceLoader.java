// Stand-in for an obfuscated copy of Glide's ResourceLoader (builds the real one over the Uri loader).
package loaders;

import android.content.res.Resources;

public class ResourceLoader extends HttpRequest {
    public ResourceLoader(Resources resources, HttpRequest uriLoader) {
        super(new com.bumptech.glide.load.model.ResourceLoader(resources, uriLoader.real));
    }
}
