// Stand-in for an image loader's result listener (bitmap delivered or failure).
package loading;

import android.graphics.Bitmap;

public interface ResultListener {
    void setResult(Bitmap bitmap);

    void setException(Exception e);
}
