// Stand-in for an obfuscated merged lambda class of library code; kind 4 binds a Room query's arguments to a statement (RoomRawQuery's binder), kind 20 builds PolymorphicSerializer's descriptor, kind 11 tells whether an expo-fetch response listener belongs to a request.
package a4;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** invoke */
    public void d(Object argument) {
        switch (kind) {
            case 4:
                ((SupportSQLiteQuery) target).bindTo((SupportSQLiteProgram) argument);
                return;
            case 20:
                // PolymorphicSerializer's descriptor: a "type" and a "value" element.
                ((tk.a) argument).b.add("type");
                ((tk.a) argument).b.add("value");
                return;
            default:
                throw new IllegalStateException("lambda kind " + kind + " has no stand-in");
        }
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 11) {
            // A listener belongs to the request when it is the request or a pair keyed by it.
            return argument == target || (argument instanceof kotlin.Pair && ((kotlin.Pair) argument).getFirst() == target);
        }
        d(argument);
        return Unit.INSTANCE;
    }
}
