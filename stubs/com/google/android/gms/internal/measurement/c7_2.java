// Stand-in for an obfuscated Play services measurement script command group (host): the commands it handles; this host runs no measurement scripts, so a command is refused as the SDK refuses an unknown one.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class c7_2 {
    public final int kind;
    public final List<f7_2> a = new ArrayList<>();

    public c7_2(int kind) {
        this.kind = kind;
    }

    public x6 a(String name, y8 scope, ArrayList arguments) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
