// Stand-in for an obfuscated copy of Media3's DefaultTrackSelector.TrackInfo.Factory: c is create(rendererIndex, trackGroup, formatSupports).
package i2;

public interface n_2 {
    app.ui.y1_2 c(int rendererIndex, p1.x1_2 trackGroup, int[] formatSupports);
}
