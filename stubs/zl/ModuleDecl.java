// Stand-in for an obfuscated copy of kotlin-reflect's ModuleDescriptor: wraps the real one (its built-ins).
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public class ModuleDecl {
    public final ModuleDescriptor real;

    public ModuleDecl(ModuleDescriptor real) {
        this.real = real;
    }

    public wl.BuiltIns builtIns() {
        return new wl.BuiltIns(real.getBuiltIns());
    }
}
