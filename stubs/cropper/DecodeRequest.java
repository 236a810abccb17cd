// Stand-in for the image cropper's BitmapLoadingWorkerJob as its load step reads it: the image to decode, the size wanted, and where the result goes.
package cropper;

import android.content.Context;
import android.net.Uri;

import java.util.function.Consumer;

public final class DecodeRequest {
    public final Context context;
    public final Uri uri;
    public final int reqW;
    public final int reqH;
    private final Consumer<DecodedImage> onResult;

    public DecodeRequest(Context context, Uri uri, int reqW, int reqH, Consumer<DecodedImage> onResult) {
        this.context = context;
        this.uri = uri;
        this.reqW = reqW;
        this.reqH = reqH;
        this.onResult = onResult;
    }

    public void deliver(DecodedImage image) {
        onResult.accept(image);
    }
}
