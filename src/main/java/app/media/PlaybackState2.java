/*
 * Immutable snapshot of player status: position, duration, play and buffering flags, error text
 * and code, rate, available rates and surface readiness. The static copy method builds a changed
 * snapshot, taking each field either from the old state or from an argument according to a bit
 * mask. The mask constructor fills defaults for the masked fields instead. equals and hashCode
 * cover all ten fields, so a change in any one of them makes two snapshots unequal.
 */
package app.media;

import jh.i_2;
import java.util.ArrayList;
import java.util.List;
import vg.t;

public final class PlaybackState2 {
    public final long position;
    public final long duration;
    public final boolean playing;
    public final boolean buffering;
    public final String error;
    public final boolean playWhenReady;
    public final Double rate;
    public final List rates;
    public final Integer errorCode;
    public final boolean surfaceReady;

    /**
     * Only rates is passed to i_2.f; error, rate and errorCode are stored as given and may be
     * null, which equals, hashCode and the mask constructor all allow for.
     */
    public PlaybackState2(long position, long duration, boolean playing, boolean buffering, String error, boolean playWhenReady, Double rate, List rates, Integer errorCode, boolean surfaceReady) {
        i_2.f("rates", rates);
        this.position = position;
        this.duration = duration;
        this.playing = playing;
        this.buffering = buffering;
        this.error = error;
        this.playWhenReady = playWhenReady;
        this.rate = rate;
        this.rates = rates;
        this.errorCode = errorCode;
        this.surfaceReady = surfaceReady;
    }

    // Each set bit in mask keeps the corresponding value of state instead of the given one.
    public static PlaybackState2 copy(PlaybackState2 state, long position, long duration, boolean playing, boolean buffering, String error, boolean playWhenReady, Double rate, Integer errorCode, boolean surfaceReady, int mask) {
        long newPosition;
        long newDuration;
        boolean newPlaying;
        boolean newBuffering;
        String newError;
        boolean newPlayWhenReady;
        Double newRate;
        boolean newSurfaceReady;
        Integer newErrorCode;
        if ((mask & 1) != 0) {
            newPosition = state.position;
        } else {
            newPosition = position;
        }
        if ((mask & 2) != 0) {
            newDuration = state.duration;
        } else {
            newDuration = duration;
        }
        if ((mask & 4) != 0) {
            newPlaying = state.playing;
        } else {
            newPlaying = playing;
        }
        if ((mask & 8) != 0) {
            newBuffering = state.buffering;
        } else {
            newBuffering = buffering;
        }
        if ((mask & 16) != 0) {
            newError = state.error;
        } else {
            newError = error;
        }
        if ((mask & 32) != 0) {
            newPlayWhenReady = state.playWhenReady;
        } else {
            newPlayWhenReady = playWhenReady;
        }
        if ((mask & 64) != 0) {
            newRate = state.rate;
        } else {
            newRate = rate;
        }
        // rates has no parameter, so the new snapshot always holds the same rates list reference
        // as the old state.
        List rates = state.rates;
        if ((mask & 256) != 0) {
            newErrorCode = state.errorCode;
        } else {
            newErrorCode = errorCode;
        }
        if ((mask & 512) != 0) {
            newSurfaceReady = state.surfaceReady;
        } else {
            newSurfaceReady = surfaceReady;
        }
        state.getClass();
        i_2.f("rates", rates);
        return new PlaybackState2(newPosition, newDuration, newPlaying, newBuffering, newError, newPlayWhenReady, newRate, rates, newErrorCode, newSurfaceReady);
    }

    public final String getError() {
        return this.error;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackState2)) {
            return false;
        }
        PlaybackState2 playbackState2 = (PlaybackState2) obj;
        // Fields are compared in declaration order: error, rate, rates and errorCode through
        // i_2.b, the primitives through ==.
        if (this.position != playbackState2.position || this.duration != playbackState2.duration || this.playing != playbackState2.playing || this.buffering != playbackState2.buffering || !i_2.b(this.error, playbackState2.error) || this.playWhenReady != playbackState2.playWhenReady) {
            return false;
        }
        if (i_2.b(this.rate, playbackState2.rate) && i_2.b(this.rates, playbackState2.rates) && i_2.b(this.errorCode, playbackState2.errorCode) && this.surfaceReady == playbackState2.surfaceReady) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds position, duration, playing and buffering with a factor of 31 per step, in the
        // same order that equals compares them.
        int flagsHash = a0.i_2.c(a0.i_2.c(w.a.a(this.duration, Long.hashCode(this.position) * 31, 31), 31, this.playing), 31, this.buffering);
        String error = this.error;
        // A null error, rate or errorCode adds 0 to the running sum before the next multiplication
        // by 31.
        int errorHash = a0.i_2.c((flagsHash + (error == null ? 0 : error.hashCode())) * 31, 31, this.playWhenReady);
        Double rate = this.rate;
        int rateHash = (errorHash + (rate == null ? 0 : rate.hashCode())) * 31;
        int ratesHash = (this.rates.hashCode() + rateHash) * 31;
        Integer errorCode = this.errorCode;
        return Boolean.hashCode(this.surfaceReady) + ((ratesHash + (errorCode != null ? errorCode.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Prints with the label PlaybackState rather than the class name, listing all ten fields.
        StringBuilder sb2 = new StringBuilder("PlaybackState(position=");
        sb2.append(this.position);
        sb2.append(", duration=");
        sb2.append(this.duration);
        sb2.append(", playing=");
        sb2.append(this.playing);
        sb2.append(", buffering=");
        sb2.append(this.buffering);
        sb2.append(", error=");
        sb2.append(this.error);
        sb2.append(", playWhenReady=");
        sb2.append(this.playWhenReady);
        sb2.append(", rate=");
        sb2.append(this.rate);
        sb2.append(", rates=");
        sb2.append(this.rates);
        sb2.append(", errorCode=");
        sb2.append(this.errorCode);
        sb2.append(", surfaceReady=");
        sb2.append(this.surfaceReady);
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * Each set bit replaces its argument with a default: 0 for position and duration, false for
     * flags, null for error, rate and errorCode, and t.k for rates (bit 128). With bit 32 set,
     * playWhenReady defaults to the resolved playing value, so mask 32 alone copies playing, while
     * mask 36 gives false.
     */
    public PlaybackState2(long position, long duration, boolean playing, boolean buffering, String error, boolean playWhenReady, Double rate, ArrayList rates, Integer errorCode, boolean surfaceReady, int mask) {
        this((mask & 1) != 0 ? 0L : position, (mask & 2) != 0 ? 0L : duration, (mask & 4) != 0 ? false : playing, (mask & 8) != 0 ? false : buffering, (mask & 16) != 0 ? null : error, (mask & 32) != 0 ? ((mask & 4) != 0 ? false : playing) : playWhenReady, (mask & 64) != 0 ? null : rate, (mask & 128) != 0 ? t.k : rates, (mask & 256) != 0 ? null : errorCode, (mask & 512) != 0 ? false : surfaceReady);
    }
}
