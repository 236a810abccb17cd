// Stand-in for an obfuscated Play services measurement script function (host): c calls it in a scope with arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class w6 implements x6 {
    public abstract x6 c(y8 scope, List args);
}
