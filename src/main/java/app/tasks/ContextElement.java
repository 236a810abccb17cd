/*
 * A single shared context element that is also its own key, since getKey returns INSTANCE; fold
 * hands the initial value and this element to the operation, while get, minus and plus go to
 * helpers in b0_2.
 */
package app.tasks;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements yg.f_2, yg.g_2 {
    public static final ContextElement INSTANCE = new ContextElement();

    @Override
    public final Object h0(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final yg.f_2 P(yg.g_2 key) {
        return com.facebook.react.uimanager.b0_2.Y(this, key);
    }

    @Override
    public final yg.h e0(yg.g_2 key) {
        return com.facebook.react.uimanager.b0_2.s0(this, key);
    }

    @Override
    public final yg.h x(yg.h context) {
        return com.facebook.react.uimanager.b0_2.u0(this, context);
    }

    @Override
    public final yg.g_2 getKey() {
        return INSTANCE;
    }
}
