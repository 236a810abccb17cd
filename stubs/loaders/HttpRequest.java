// Stand-in for an obfuscated copy of Glide's ModelLoader (wraps the real one).
package loaders;

import com.bumptech.glide.load.model.ModelLoader;

public class HttpRequest {
    public final ModelLoader real;

    public HttpRequest(ModelLoader real) {
        this.real = real;
    }
}
