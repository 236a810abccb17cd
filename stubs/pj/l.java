// Stand-in for three obfuscated classes under one name: OkHttp's Headers.Builder, wrapping a real okhttp3.Headers.Builder (s = removeAll, i = build), kotlin-reflect's KotlinClassFinder.Result.KotlinClass (kotlinClass), and appcompat Toolbar's menu-view item click listener (k = its Toolbar).
package pj;

import okhttp3.Headers;

public class l implements q.m {
    public final Headers.Builder real;

    /** The found Kotlin class, when this is a class finder's result. */
    public final kotlin.reflect.KClass<?> kotlinClass;

    /** The Toolbar, when this is a Toolbar's menu-view item click listener. */
    public final Object k;

    public l(Headers.Builder real) {
        this.real = real;
        this.kotlinClass = null;
        this.k = null;
    }

    public l(androidx.appcompat.widget.Toolbar toolbar) {
        this.real = null;
        this.kotlinClass = null;
        this.k = toolbar;
    }

    public l(kotlin.reflect.KClass<?> kotlinClass) {
        this.real = null;
        this.kotlinClass = kotlinClass;
        this.k = null;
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
