// Stand-in for an obfuscated copy of Glide's ResourceLoader: resource ids become Uris handed to the Uri loader.
package d6;

import android.content.res.Resources;

public final class b_2 implements t_2 {
    public final Resources resources;
    public final t_2 uriLoader;

    public b_2(Resources resources, t_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
