/*
 * Sets an outline's shape from a path by calling setConvexPath, which needs a convex path.
 */
package app.clip;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void applyConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
