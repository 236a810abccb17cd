/*
 * Hands one captured r0_2 to a listener according to kind. Kind 0 stores it as the request's o,
 * kinds 1 and 3 pass it to Q, and kind 2 and all other kinds pass it to P. The constructor that
 * takes an event time always yields kind 0.
 */
package app.dispatch;

import app.dispatch.a_2;
import app.dispatch.b_2;
import app.dispatch.t_2;
import p1.r0_2;
import p1.w0_2;

public final class ValueApplier implements s1.n_2 {
    public final int kind;
    public final r0_2 track;

    public ValueApplier(int i, r0_2 track) {
        this.kind = i;
        this.track = track;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                ((t_2) ((b_2) obj)).o = this.track;
                return;
            case 1:
                w0_2 videoSizeListener = (w0_2) obj;
                r0_2 value = this.track;
                videoSizeListener.Q(value);
                return;
            case 2:
                w0_2 videoSizeListener2 = (w0_2) obj;
                r0_2 value2 = this.track;
                videoSizeListener2.P(value2);
                return;
            case 3:
                w0_2 videoSizeListener3 = (w0_2) obj;
                r0_2 value3 = this.track;
                videoSizeListener3.Q(value3);
                return;
            default:
                w0_2 videoSizeListener4 = (w0_2) obj;
                r0_2 value4 = this.track;
                videoSizeListener4.P(value4);
                return;
        }
    }

    public ValueApplier(a_2 eventTime, r0_2 track) {
        this.kind = 0;
        this.track = track;
    }
}
