// Stand-in for an obfuscated copy of Media3's DecoderCounters as a renderer's event dispatcher hands them to its listener (the same counters as app.session.SyncLock).
package app.player;

import androidx.media3.exoplayer.DecoderCounters;

public class DecoderStats extends app.session.SyncLock {
    public DecoderStats(DecoderCounters counters) {
        super(counters);
    }
}
