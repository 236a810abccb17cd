// Stand-in for an obfuscated Kotlin lambda singleton: the completion a log purge hands its outcome to, which ignores it.
package app.updates.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z_2 implements Function1<Object, Unit> {
    public static final z_2 y = new z_2();

    private z_2() {}

    @Override
    public Unit invoke(Object error) {
        return Unit.INSTANCE;
    }
}
