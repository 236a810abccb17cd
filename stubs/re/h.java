// Stand-in for an obfuscated copy of Expo's ModuleHolder (a_2 module, d jsObject requested, c name, a registers decorators).
package re;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

public class h {
    public final df.a a_2;
    public final String name;
    public boolean d;

    public h(df.a module, String name) {
        this.a_2 = module;
        this.name = name;
    }

    public final String c() {
        return name;
    }

    public static void a(h holder, JSDecoratorsBridgingObject decorators, a appContext, hf.a runtime) {
        decorators.registerProperty("name", holder.c());
    }
}
