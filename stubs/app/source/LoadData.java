// Stand-in for Media3's MediaLoadData: wraps the real one.
package app.source;

import androidx.media3.exoplayer.source.MediaLoadData;

public class LoadData {
    public final MediaLoadData real;

    public LoadData(MediaLoadData real) {
        this.real = real;
    }
}
