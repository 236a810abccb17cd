/*
 * Applies one captured int to a target chosen by kind. accept calls e0, J or n0 on a u3_2 for
 * kinds 2 to 4 and A0 otherwise. d records the value on a request for kind 0, calls e for kinds 1
 * and 6, and calls r otherwise. The four-argument constructor always gives kind 0 and keeps only
 * the int.
 */
package app.dispatch;

import app.dispatch.a_2;
import app.dispatch.b_2;
import app.dispatch.t_2;
import p1.w0_2;
import p1.x0_2;
import x3.u3_2;

public final class IntValueApplier implements s1.n_2, s1.i_2 {
    public final int kind;
    public final int value;

    public IntValueApplier(a_2 eventTime, int i, x0_2 first, x0_2 second) {
        this.kind = 0;
        this.value = i;
    }

    public IntValueApplier(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 2:
                int i = this.value;
                ((u3_2) obj).e0(i);
                return;
            case 3:
                int i2 = this.value;
                ((u3_2) obj).J(i2);
                return;
            case 4:
                int i3 = this.value;
                ((u3_2) obj).n0(i3);
                return;
            default:
                int i4 = this.value;
                ((u3_2) obj).A0(i4);
                return;
        }
    }

    @Override
    public void d(Object obj) {
        switch (this.kind) {
            case 0:
                b_2 listener = (b_2) obj;
                listener.getClass();
                t_2 request = (t_2) listener;
                int i = this.value;
                // v is only ever set to true here, so once a value of 1 is seen it stays true
                // while l follows every later value.
                if (i == 1) {
                    request.v = true;
                }
                request.l = i;
                return;
            case 1:
                int i2 = this.value;
                ((w0_2) obj).e(i2);
                return;
            case 6:
                int i3 = this.value;
                ((w0_2) obj).e(i3);
                return;
            default:
                int i4 = this.value;
                ((w0_2) obj).r(i4);
                return;
        }
    }
}
