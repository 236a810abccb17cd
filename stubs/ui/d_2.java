// Stand-in for an obfuscated copy of Expo's async function component: a is its name, g(args, promise, appContext) calls its body.
package ui;

import expo.modules.kotlin.jni.PromiseImpl;

public abstract class d_2 {
    public final String a;

    public d_2(String name) {
        this.a = name;
    }

    /** call(args, promise, appContext): runs the body, which settles the promise. */
    public abstract void g(Object[] args, PromiseImpl promise, mi.a_2 appContext) throws Throwable;
}
