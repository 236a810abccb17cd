// Stand-in for an obfuscated copy of CanHub's BitmapCroppingWorkerJob: y the weak reference to the crop view it reports to.
package v6;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class b_2 {
    public final WeakReference<CropImageView> y;

    public b_2(CropImageView view) {
        this.y = new WeakReference<>(view);
    }
}
