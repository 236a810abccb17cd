// Stand-in for an obfuscated copy of Fresco's OrientedDrawable: draws the wrapped drawable rotated by an angle or turned by an EXIF orientation.
package y7;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class OrientedDrawableRef extends Drawable {
    /**
     * Fresco's ForwardingDrawable base makes itself the wrapped drawable's callback; this stub
     * never sets one, so invalidations from the wrapped drawable are not passed on.
     */
    private final Drawable current;
    private final int rotationAngle;
    private final int exifOrientation;
    private final Matrix matrix = new Matrix();

    public OrientedDrawableRef(Drawable drawable, int rotationAngle, int exifOrientation) {
        this.current = drawable;
        this.rotationAngle = rotationAngle % 360;
        // Fresco's constructor rejects an exif orientation outside 0..8 and an angle that is not a
        // multiple of 90; this stub turns such an orientation into 0 and accepts any angle.
        this.exifOrientation = (exifOrientation < 0 || exifOrientation > 8) ? 0 : exifOrientation;
    }

    private boolean swapsSides() {
        return exifOrientation == 5 || exifOrientation == 7 || rotationAngle % 180 != 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (rotationAngle <= 0 && (exifOrientation == 0 || exifOrientation == 1)) {
            current.draw(canvas);
            return;
        }
        int count = canvas.save();
        canvas.concat(matrix);
        current.draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        matrix.reset();
        switch (exifOrientation) {
            case 2: // flip horizontal
                matrix.setScale(-1, 1, cx, cy);
                break;
            case 4: // flip vertical
                matrix.setScale(1, -1, cx, cy);
                break;
            case 5: // transpose
                matrix.setRotate(270, cx, cy);
                matrix.postScale(1, -1, cx, cy);
                break;
            case 7: // transverse
                matrix.setRotate(270, cx, cy);
                matrix.postScale(-1, 1, cx, cy);
                break;
            default:
                if (rotationAngle > 0) {
                    matrix.setRotate(rotationAngle, cx, cy);
                }
                break;
        }
        Rect inner = new Rect(bounds);
        if (swapsSides()) {
            int halfW = bounds.width() / 2;
            int halfH = bounds.height() / 2;
            inner.set((int) cx - halfH, (int) cy - halfW, (int) cx + halfH, (int) cy + halfW);
        }
        current.setBounds(inner);
    }

    @Override
    public int getIntrinsicWidth() {
        return swapsSides() ? current.getIntrinsicHeight() : current.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return swapsSides() ? current.getIntrinsicWidth() : current.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        current.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        current.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return current.getOpacity();
    }
}
