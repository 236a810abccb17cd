// Stand-in for an obfuscated copy of kotlin-reflect's KotlinBuiltIns: wraps the real one (array element type, Any type, class-name check).
package wl;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import cn.Ident;
import tn.TypeBase;
import zl.ClassDecl;

public class BuiltIns {
    public static final Ident PACKAGE_NAME = new Ident(StandardNames.BUILT_INS_PACKAGE_NAME);

    public final KotlinBuiltIns real;

    public BuiltIns(KotlinBuiltIns real) {
        this.real = real;
    }

    /** getArrayElementTypeOrNull */
    public TypeBase arrayElementType(TypeBase arrayType) {
        return tn.Types.wrap(real.getArrayElementTypeOrNull(arrayType.real));
    }

    public tn.PlainType anyType() {
        return (tn.PlainType) tn.Types.wrap(real.getAnyType());
    }

    /** classFqNameEquals */
    public static boolean isClassNamed(ClassDecl declaration, FqNameUnsafe fqName) {
        return declaration.real.getName().equals(fqName.shortName()) && fqName.equals(DescriptorUtils.getFqName(declaration.real));
    }
}
