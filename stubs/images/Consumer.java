// Stand-in for expo-image-loader's ImageLoaderInterface.ResultListener: a loaded bitmap or a failure.
package images;

import android.graphics.Bitmap;

public interface Consumer {
    void onImageLoaded(Bitmap bitmap);

    void onLoadFailed(Exception exception);
}
