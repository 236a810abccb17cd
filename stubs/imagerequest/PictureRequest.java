// Stand-in for Fresco's ImageRequest under a recovered name (cacheChoice): wraps the real one.
package imagerequest;

import com.facebook.imagepipeline.request.ImageRequest;

public final class PictureRequest {
    public final ImageRequest request;
    public final CacheKind cacheChoice;

    public PictureRequest(ImageRequest request) {
        this.request = request;
        this.cacheChoice = CacheKind.valueOf(request.getCacheChoice().name());
    }
}
