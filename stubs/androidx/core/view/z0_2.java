// Stand-in for an obfuscated copy of AndroidX ViewPropertyAnimatorCompat: wraps the real one (a alpha, b cancel, d setListener).
package androidx.core.view;

public final class z0_2 {
    public final ViewPropertyAnimatorCompat real;

    public z0_2(ViewPropertyAnimatorCompat real) {
        this.real = real;
    }

    /** alpha */
    public z0_2 a(float value) {
        real.alpha(value);
        return this;
    }

    /** cancel */
    public void b() {
        real.cancel();
    }

    /** setListener */
    public z0_2 d(ViewPropertyAnimatorListener listener) {
        real.setListener(listener);
        return this;
    }
}
