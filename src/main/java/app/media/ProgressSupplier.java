/*
 * Supplies a position equal to the session's lyrics offset plus a player position read at call
 * time. MediaSessionCallback creates one supplier of type 0 and one of type 1.
 */
package app.media;

import p1.l1_2;

public final class ProgressSupplier implements l1_2 {
    public final int type;
    public final ReaderAudioSession session;

    public ProgressSupplier(ReaderAudioSession session, int type) {
        this.type = type;
        this.session = session;
    }

    // Adds the current clip's offset to a player position; the type picks which position.
    @Override
    public final long get() {
        switch (type) {
            case 0:
                {
                    ReaderAudioSession session = this.session;
                    long offset = session.lyricsOffsetMs;
                    long position = session.host.player.I0();
                    // Negative player positions are clamped to 0: offset 12000 with position -1
                    // gives 12000, and with position 3500 gives 15500.
                    return offset + (position < 0L ? 0L : position);
                }
            default:
                {
                    ReaderAudioSession session = this.session;
                    long offset = session.lyricsOffsetMs;
                    long position = session.host.player.b0();
                    return offset + (position < 0L ? 0L : position);
                }
        }
    }
}
