// Stand-in for react-native-screens' pending image request: the id it loads for and the drawable once one is set.
package app.images;

import android.graphics.drawable.Drawable;

public final class ImageRequest {
    public final String id;
    public Drawable drawable;

    public ImageRequest(String id) {
        this.id = id;
    }
}
