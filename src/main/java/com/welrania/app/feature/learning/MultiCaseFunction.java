/*
 * Puts several three-argument callbacks behind one il.b_2 type, with kind choosing the behaviour.
 * Kind 0 forwards a string and two longs to AppModule.emitOfflineProgress and returns its result.
 * Kind 1 passes the throwable to a c9.m_2 callback. Kind 2 clears the lock's H field and then
 * calls a(null) on the lock. Any other kind calls d() on a ro.h_2 target. Kinds other than 0
 * return Unit.
 */
package com.welrania.app.feature.learning;

import ro.c_2;

public final class MultiCaseFunction implements il.b_2 {

    public final int kind;

    public final Object target;

    public MultiCaseFunction(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner argument is not stored; only the lock is kept, and kind is fixed at 2.
     */
    public MultiCaseFunction(final c_2 lock, final ro.b_2 owner) {
        this.kind = 2;
        this.target = lock;
    }

    @Override
    public final Object i(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            case 0: {
                return AppModule.emitOfflineProgress((AppModule) this.target, (String) o, (Long) o2, (Long) o3);
            }
            case 1: {
                final c9.m_2 callback = (c9.m_2) this.target;
                final Throwable t = (Throwable) o;
                final xk.h_2 context = (xk.h_2) o3;
                callback.d(t);
                return tk.y_2.a;
            }
            case 2: {
                final c_2 lock = (c_2) this.target;
                final Throwable t2 = (Throwable) o;
                final tk.y_2 unit = (tk.y_2) o2;
                final xk.h_2 context = (xk.h_2) o3;
                // H is reset before a(null) runs, so that call already sees the cleared field.
                c_2.H.set(lock, null);
                lock.a(null);
                return tk.y_2.a;
            }
            default: {
                final ro.h_2 limiter = (ro.h_2) this.target;
                final Throwable t3 = (Throwable) o;
                final tk.y_2 unit2 = (tk.y_2) o2;
                final xk.h_2 context = (xk.h_2) o3;
                limiter.d();
                return tk.y_2.a;
            }
        }
    }
}
