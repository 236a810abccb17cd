// Stand-in for an obfuscated copy of Media3's DefaultTrackSelector.TrackInfo for one track of a group (renderer index, group, track index, parameters, format support).
package i2;

public final class g_2 {
    public final int rendererIndex;
    public final p1.x1_2 trackGroup;
    public final int trackIndex;
    public final j_2 parameters;
    public final int formatSupport;

    public g_2(int rendererIndex, p1.x1_2 trackGroup, int trackIndex, j_2 parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
