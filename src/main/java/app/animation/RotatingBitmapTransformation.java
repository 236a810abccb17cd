package app.animation;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import imaging.BitmapTransformation;

/**
 * Rotates the whole input bitmap by rotationDegrees through a Matrix with filtering on;
 * Bitmap.createBitmap sizes the result to the rotated bounds, so any angle that is not a multiple
 * of 90 enlarges it.
 */
public final class RotatingBitmapTransformation implements BitmapTransformation {
    public float rotationDegrees;

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(this.rotationDegrees);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return createBitmap;
    }
}
