// Stand-in for an obfuscated merged Function0 of kotlin-reflect's deserializer; kind 10 lists an enum entry's annotations (none are kept in this build's protos).
package cm;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0<Object> {
    private final int kind;
    public final Object owner;
    public final Object entry;

    public i_2(int kind, Object owner, Object entry, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        if (kind != 10) {
            throw new IllegalStateException("Unknown lambda kind " + kind);
        }
        return entry instanceof xm.u_2 ? ((xm.u_2) entry).annotations : Collections.emptyList();
    }
}
