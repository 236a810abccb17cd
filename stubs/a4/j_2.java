// Stand-in for an obfuscated merged Function0 lambda class; kind 22 is the lazy value of a context holder (ComponentHolder kind 9), whose library is not identified: it yields the holder's application context.
package a4;

import android.content.Context;

import app.dispatch2.ComponentHolder;
import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0<Object> {
    private final int kind;
    private final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 22:
                return ((Context) ((ComponentHolder) target).primary).getApplicationContext();
            default:
                throw new IllegalStateException("lambda kind " + kind);
        }
    }
}
