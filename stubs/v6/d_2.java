// Stand-in for an obfuscated copy of CanHub's BitmapLoadingWorkerJob: E the weak reference to the crop view it reports to.
package v6;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class d_2 {
    public final WeakReference<CropImageView> E;

    public d_2(CropImageView view) {
        this.E = new WeakReference<>(view);
    }
}
