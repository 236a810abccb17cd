// Stand-in for an obfuscated React Native uimanager lambda: a Function0 whose body runs on the UI thread.
package com.facebook.react.uimanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class d1_2 implements Function0<Unit> {
    private final Runnable body;

    public d1_2(Runnable body) {
        this.body = body;
    }

    @Override
    public Unit invoke() {
        body.run();
        return Unit.INSTANCE;
    }
}
