/*
 * Delivers a format to listeners by kind: kind 0 copies its a and b values into the request's
 * stored item, and kind 1 passes it to a listener's q.
 */
package app.dispatch;

import app.dispatch.a_2;
import app.dispatch.b_2;
import app.dispatch.t_2;
import p1.i2_2;
import p1.w0_2;

public final class StreamFormatUpdater implements s1.n_2 {
    public final int kind;
    public final i2_2 info;

    public StreamFormatUpdater(a_2 eventTime, i2_2 format) {
        this.kind = 0;
        this.info = format;
    }

    public StreamFormatUpdater(i2_2 format) {
        this.kind = 1;
        this.info = format;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                t_2 request = (t_2) ((b_2) obj);
                q5.c_2 holder = request.p;
                i2_2 format = this.info;
                if (holder != null) {
                    p1.r_2 item = (p1.r_2) holder.y;
                    // Only an item whose v is -1 is rebuilt, with t and u taken from the format;
                    // any other item, or a null holder, leaves request.p unchanged.
                    if (item.v == -1) {
                        p1.q_2 builder = item.a();
                        builder.t = format.a;
                        builder.u = format.b;
                        request.p = new q5.c_2(1, new p1.r_2(builder), (String) holder.C);
                    }
                }
                int i = format.a;
                return;
            default:
                w0_2 videoSizeListener = (w0_2) obj;
                i2_2 format2 = this.info;
                videoSizeListener.q(format2);
                return;
        }
    }
}
