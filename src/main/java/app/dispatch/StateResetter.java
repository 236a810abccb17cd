/*
 * Applies a fixed listener update chosen by kind, and only kind 3 changes state, setting the
 * request's w field to 1. Every other kind only calls getClass on the listener, so its one effect
 * is a NullPointerException when the listener is null. The five-argument constructor always
 * produces kind 3.
 */
package app.dispatch;

import app.dispatch.a_2;
import app.dispatch.b_2;
import app.dispatch.t_2;

import g2.a0_2;

import java.io.IOException;

public final class StateResetter implements s1.n_2 {
    public final int kind;

    public StateResetter(int i) {
        this.kind = i;
    }

    @Override
    public void d(Object obj) {
        int kind = this.kind;
        b_2 listener = (b_2) obj;
        switch (kind) {
            case 0:
                // getClass acts as a null check here: a null listener throws instead of passing
                // silently.
                listener.getClass();
                break;
            case 1:
                listener.getClass();
                break;
            case 2:
                listener.getClass();
                break;
            case 3:
                // The cast requires the listener to be a t_2; any other b_2 fails with
                // ClassCastException.
                t_2 request = (t_2) listener;
                request.w = 1;
                break;
            case 4:
                listener.getClass();
                break;
            case 5:
                listener.getClass();
                break;
            case 6:
                listener.getClass();
                break;
            case 7:
                listener.getClass();
                break;
            case 8:
                listener.getClass();
                break;
            case 9:
                listener.getClass();
                break;
            case 10:
                listener.getClass();
                break;
            case 11:
                listener.getClass();
                break;
            case 12:
                listener.getClass();
                break;
            case 13:
                listener.getClass();
                break;
            case 14:
                listener.getClass();
                break;
            case 15:
                listener.getClass();
                break;
            case 16:
                listener.getClass();
                break;
            case 17:
                listener.getClass();
                break;
            case 18:
                listener.getClass();
                break;
            case 19:
                listener.getClass();
                break;
            case 20:
                listener.getClass();
                break;
            case 21:
                listener.getClass();
                break;
            case 22:
                listener.getClass();
                break;
            case 23:
                listener.getClass();
                break;
            case 24:
                listener.getClass();
                break;
            case 25:
                listener.getClass();
                break;
            case 26:
                listener.getClass();
                break;
            case 27:
                listener.getClass();
                break;
            default:
                listener.getClass();
                break;
        }
    }

    public StateResetter(a_2 eventTime, g2.v_2 load, a0_2 data, IOException error, boolean flag) {
        // The event arguments are not stored; an instance built here only ever sets w to 1.
        this.kind = 3;
    }
}
