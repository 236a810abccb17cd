/*
 * Holds the resumption state for SoundPlayer.speak. When r is called, it keeps the resumed result,
 * sets the sign bit of label to mark the call as a resume, and re-enters speak with this frame.
 */
package app.diagnostics;

import app.audio.SoundPlayer;

public final class SpeakContinuation extends ah.c_2 {
    public final SoundPlayer owner;
    public Object result;
    public String text;
    public ik.p_2 continuation;
    public int label;

    public SpeakContinuation(SoundPlayer soundPlayer, ah.c_2 completion) {
        super(completion);
        this.owner = soundPlayer;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.speak(null, this);
    }
}
