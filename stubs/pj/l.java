// Stand-in for two obfuscated classes under one name: OkHttp's Headers.Builder, wrapping a real okhttp3.Headers.Builder (s = removeAll, i = build), and kotlin-reflect's KotlinClassFinder.Result.KotlinClass (kotlinClass).
package pj;

import okhttp3.Headers;

public class l {
    public final Headers.Builder real;

    /** The found Kotlin class, when this is a class finder's result. */
    public final kotlin.reflect.KClass<?> kotlinClass;

    public l(Headers.Builder real) {
        this.real = real;
        this.kotlinClass = null;
    }

    public l(kotlin.reflect.KClass<?> kotlinClass) {
        this.real = null;
        this.kotlinClass = kotlinClass;
    }

    public void s(String name) {
        real.removeAll(name);
    }

    public void set(String name, String value) {
        real.set(name, value);
    }

    public zk.v_2 i() {
        return new zk.v_2(real.build());
    }
}
