/*
 * Wraps a dl.i_2 call as a one-argument function. invoke ignores its argument, cancels the stored
 * call and returns y_2.a. Every kind value takes this same path, so kind does not change the
 * result.
 */
package app.http.call;

import kotlin.jvm.functions.Function1;

import ug.y_2;

public final class CallCancelHandler implements Function1 {

    public final int kind;

    public final dl.i_2 call;

    public CallCancelHandler(dl.i_2 call, int kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.call.cancel();
                return y_2.a;
            case 1:
                this.call.cancel();
                return y_2.a;
            default:
                this.call.cancel();
                return y_2.a;
        }
    }
}
