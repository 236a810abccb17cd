// Stand-in for CanHub's CropImageOptions under the v6 copy: w0 initialCropWindowRectangle, x0 initialRotation, G0 skipEditing.
package v6;

import android.graphics.Rect;

public class CropImageOptions {
    public Rect w0;
    public int x0 = -1;
    public boolean G0;
}
