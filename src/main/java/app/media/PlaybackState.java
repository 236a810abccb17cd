/*
 * Immutable snapshot of player status: position, duration, play and buffering flags, error text
 * and code, the playback rate and its list of rates, surface readiness and end of playback.
 * Instances come from the full constructor, from the mask constructor that fills in defaults, or
 * from copy, which derives a new snapshot from an old one. Equality compares all eleven fields.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import jl.Intrinsics;
import uk.EmptyList;

public final class PlaybackState {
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
    public final boolean ended;

    public PlaybackState(long position, long duration, boolean playing, boolean buffering, String error,
            boolean playWhenReady, Double rate, List rates, Integer errorCode, boolean surfaceReady, boolean ended) {
        Intrinsics.f("rates", rates);
        this.position = position;
        this.duration = duration;
        this.playing = playing;
        this.buffering = buffering;
        this.error = error;
        this.playWhenReady = playWhenReady;
        this.rate = rate;
        // The list is stored as given, so later changes to it by the caller change this snapshot's
        // rates and its equality.
        this.rates = rates;
        this.errorCode = errorCode;
        this.surfaceReady = surfaceReady;
        this.ended = ended;
    }

    // Copies the state; each set bit in the mask keeps the original value for that field.
    public static PlaybackState copy(PlaybackState state, long position, long duration, boolean playing,
            boolean buffering, String error, boolean playWhenReady, Double rate, Integer errorCode,
            boolean surfaceReady, int mask) {
        // Mask bits are 1 position, 2 duration, 4 playing, 8 buffering, 0x10 error, 0x20
        // playWhenReady, 0x40 rate, 0x100 errorCode and 0x200 surfaceReady. For example, mask
        // 0x3FE keeps every field except position, so only the new position is used.
        long newPosition = (mask & 1) != 0 ? state.position : position;
        long newDuration = (mask & 2) != 0 ? state.duration : duration;
        boolean newPlaying = (mask & 4) != 0 ? state.playing : playing;
        boolean newBuffering = (mask & 8) != 0 ? state.buffering : buffering;
        String newError = (mask & 0x10) != 0 ? state.error : error;
        boolean newPlayWhenReady = (mask & 0x20) != 0 ? state.playWhenReady : playWhenReady;
        Double newRate = (mask & 0x40) != 0 ? state.rate : rate;
        // Bit 0x80 is not read here: rates and ended are always taken from the original state,
        // whatever the mask says.
        List newRates = state.rates;
        Integer newErrorCode = (mask & 0x100) != 0 ? state.errorCode : errorCode;
        boolean newSurfaceReady = (mask & 0x200) != 0 ? state.surfaceReady : surfaceReady;
        boolean newEnded = state.ended;
        state.getClass();
        Intrinsics.f("rates", newRates);
        return new PlaybackState(newPosition, newDuration, newPlaying, newBuffering, newError, newPlayWhenReady,
                newRate, newRates, newErrorCode, newSurfaceReady, newEnded);
    }

    public final String getError() {
        return error;
    }

    public final boolean isPlaying() {
        return playing;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackState)) {
            return false;
        }
        PlaybackState other = (PlaybackState) o;
        if (position != other.position) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        if (playing != other.playing) {
            return false;
        }
        if (buffering != other.buffering) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (playWhenReady != other.playWhenReady) {
            return false;
        }
        if (!Intrinsics.areEqual(rate, other.rate)) {
            return false;
        }
        if (!Intrinsics.areEqual(rates, other.rates)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorCode, other.errorCode)) {
            return false;
        }
        if (surfaceReady != other.surfaceReady) {
            return false;
        }
        return ended == other.ended;
    }

    @Override
    public final int hashCode() {
        int positionHash = Long.hashCode(position) * 31;
        // Chains the fields in declaration order, starting from position's hash times 31. A null
        // error, rate or errorCode contributes 0.
        int flagsHash = d4.p0_2.b(d4.p0_2.b(d4.p0_2.c(this.duration, positionHash, 31), 31, playing), 31, buffering);
        String error = this.error;
        int errorHash = d4.p0_2.b((flagsHash + (error == null ? 0 : error.hashCode())) * 31, 31, playWhenReady);
        Double rate = this.rate;
        int rateHash = (errorHash + (rate == null ? 0 : rate.hashCode())) * 31;
        int ratesHash = (rates.hashCode() + rateHash) * 31;
        Integer errorCode = this.errorCode;
        int errorCodeHash = d4.p0_2.b((ratesHash + (errorCode != null ? errorCode.hashCode() : 0)) * 31, 31,
                surfaceReady);
        return Boolean.hashCode(ended) + errorCodeHash;
    }

    @Override
    public final String toString() {
        return oe.b1_2.r("PlaybackState(position=", position, ", duration=").append(duration).append(", playing=")
                .append(playing).append(", buffering=").append(buffering).append(", error=").append(error)
                .append(", playWhenReady=").append(playWhenReady).append(", rate=").append(rate).append(", rates=")
                .append(rates).append(", errorCode=").append(errorCode).append(", surfaceReady=").append(surfaceReady)
                .append(", ended=").append(ended).append(")").toString();
    }

    // Each set bit in the mask replaces that argument with its default.
    public PlaybackState(long position, long duration, boolean playing, boolean buffering, String error,
            boolean playWhenReady, Double rate, ArrayList rates, Integer errorCode, boolean surfaceReady,
            boolean ended, int mask) {
        // Uses the same bit layout as copy, plus 0x80 for rates (replaced by EmptyList) and 0x400
        // for ended; other defaults are 0, false or null. Bit 0x20 sets playWhenReady to the
        // resolved playing value, not to false: mask 0x20 gives playWhenReady = playing, while
        // mask 0x24 makes both false.
        this((mask & 1) != 0 ? 0L : position, (mask & 2) == 0 ? duration : 0L, (mask & 4) != 0 ? false : playing,
                (mask & 8) != 0 ? false : buffering, (mask & 0x10) != 0 ? null : error,
                (mask & 0x20) != 0 ? (mask & 4) != 0 ? false : playing : playWhenReady,
                (mask & 0x40) != 0 ? null : rate, (mask & 0x80) != 0 ? EmptyList.INSTANCE : rates,
                (mask & 0x100) == 0 ? errorCode : null, (mask & 0x200) != 0 ? false : surfaceReady,
                (mask & 0x400) != 0 ? false : ended);
    }
}
