// Stand-in for an R8-merged callable of the measurement startup code; kind 2 is an initializer's completion, called once all its steps succeeded (its value is null).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                return null;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
