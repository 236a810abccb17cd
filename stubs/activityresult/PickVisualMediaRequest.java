// Stand-in for AndroidX Activity's PickVisualMediaRequest (media type, item limit, ordering and first tab of the photo picker).
package activityresult;

import android.provider.MediaStore;

import visualmedia.ImageAndVideo;
import visualmedia.VisualMediaType;

public class PickVisualMediaRequest {
    public VisualMediaType mediaType = ImageAndVideo.INSTANCE;
    public int maxItems = Integer.MAX_VALUE;
    public boolean isOrderedSelection;
    public int defaultTab = MediaStore.PICK_IMAGES_TAB_IMAGES;
}
