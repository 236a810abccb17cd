// Stand-in for an obfuscated startup initializer of Google's app-startup framework: a (name), g (lock), h (tracer), i (steps not yet started).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class oh_2 {
    public final Object a;
    public final Object g = new Object();
    public final s3_2 h;
    public List i;

    public oh_2(Object name, s3_2 tracer, List steps) {
        this.a = name;
        this.h = tracer;
        this.i = new ArrayList(steps);
    }
}
