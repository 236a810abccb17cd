// Stand-in for an obfuscated trace span of Google's trace-propagation library (the span installed while a task runs).
package com.google.android.gms.internal.measurement;

public class wi_2 {
    public final String name;

    public wi_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
