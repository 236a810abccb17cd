// Stand-in for an obfuscated copy of kotlin-reflect's findClassInModule helpers (findNonGenericClassAcrossDependencies), handing on to the real one.
package zl;

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;

public final class ModuleLookup {
    private ModuleLookup() {
    }

    public static ClassDecl findClass(ModuleDecl module, cn.ClassIdent classId, j8.Dispatcher notFoundClasses) {
        return new ClassDecl(FindClassInModuleKt.findNonGenericClassAcrossDependencies(module.real, classId.real, notFoundClasses.notFoundClasses));
    }
}
