/*
 * Returns the captured value from h for any container, while d only calls getClass on the
 * listener, which throws when it is null.
 */
package app.dispatch;

import app.dispatch.a_2;
import app.dispatch.b_2;
import app.dispatch.m_2;

public final class ValueProvider implements s1.n_2, ve.c_2 {
    public final Object value;

    public ValueProvider(a_2 eventTime, Object value, long l) {
        this.value = value;
    }

    @Override
    public void d(Object obj) {
        ((b_2) obj).getClass();
    }

    @Override
    public Object h(m_2 container) {
        return this.value;
    }

    public ValueProvider(Object value) {
        this.value = value;
    }
}
