// Stand-in for an obfuscated merged lambda class; kinds 25-29 are expo-updates table-rebuild steps of its own database, whose bodies are not in this tree.
package jo;

import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1<Object, Object> {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        throw new IllegalStateException("expo-updates schema step " + kind + " is not part of this app's database");
    }
}
