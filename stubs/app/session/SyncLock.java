// Stand-in for an obfuscated copy of Media3's DecoderCounters: the renderer's counters, whose monitor publishes their updates (wraps the real ones).
package app.session;

import androidx.media3.exoplayer.DecoderCounters;

public class SyncLock extends z1.f_2 {
    public final DecoderCounters counters;

    public SyncLock(DecoderCounters counters) {
        super();
        this.counters = counters;
    }
}
