/*
 * Pairs a TypeInfo with a provider that resolves the full type only on demand; cachedType holds
 * that result once a TypeArgumentProvider with id 0 has asked for it. toString walks the TypeInfo.
 * Each parameter of a ParameterizedTypeInfo becomes a child LazyKType whose provider reads
 * argument i from this instance's cached type.
 */
package reflect.typeinfo;

import dj.f0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jh.i_2;
import qh.u_2;

import vg.k_2;
import vg.l;
import vg.m;
import vg.t;

public final class LazyKType {

    public final TypeInfo typeInfo;
    public final ih.a kTypeProvider;
    /**
     * Null until the first type-argument lookup; after that it is reused by every child provider
     * of this instance.
     */
    public u_2 cachedType;

    public LazyKType(TypeInfo typeInfo, ih.a kTypeProvider) {
        i_2.f("typeInfo", typeInfo);
        i_2.f("kTypeProvider", kTypeProvider);
        this.typeInfo = typeInfo;
        this.kTypeProvider = kTypeProvider;
    }

    // Renders the class, its type arguments as "<A, B>" and a trailing "?" when nullable.
    @Override
    public final String toString() {
        TypeInfo typeInfo = this.typeInfo;
        boolean isSimple = typeInfo instanceof SimpleTypeInfo;
        StarProjectionTypeInfo starProjectionTypeInfo = StarProjectionTypeInfo.INSTANCE;
        String str = "";
        // Simple types and the star projection keep this empty list, so they print with no angle
        // brackets; any other TypeInfo kind throws f0_2.
        Collection typeArguments = t.k;
        Collection arguments = typeArguments;
        if (!isSimple) {
            if (typeInfo instanceof ParameterizedTypeInfo) {
                List list = ((ParameterizedTypeInfo) typeInfo).params;
                ArrayList mappedArguments = new ArrayList(m.L0(list, 10));
                int i = 0;
                for (Object obj : list) {
                    int i2 = i + 1;
                    // The index only turns negative after int overflow, which needs a list longer
                    // than Integer.MAX_VALUE.
                    if (i < 0) {
                        l.K0();
                        throw null;
                    }
                    mappedArguments.add(new LazyKType((TypeInfo) obj, new TypeArgumentProvider(i, 0, this)));
                    i = i2;
                }
                arguments = mappedArguments;
            } else if (!i_2.b(typeInfo, starProjectionTypeInfo)) {
                throw new f0_2(0);
            }
        }
        // The argument list is built a second time here to render it; the first pass only decided
        // whether brackets are needed.
        if (!arguments.isEmpty()) {
            TypeInfo typeInfo2 = this.typeInfo;
            if (!(typeInfo2 instanceof SimpleTypeInfo)) {
                if (typeInfo2 instanceof ParameterizedTypeInfo) {
                    List list2 = ((ParameterizedTypeInfo) typeInfo2).params;
                    ArrayList renderedArguments = new ArrayList(m.L0(list2, 10));
                    int i3 = 0;
                    for (Object obj2 : list2) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            l.K0();
                            throw null;
                        }
                        renderedArguments.add(new LazyKType((TypeInfo) obj2, new TypeArgumentProvider(i3, 0, this)));
                        i3 = i4;
                    }
                    typeArguments = renderedArguments;
                } else if (!i_2.b(typeInfo2, starProjectionTypeInfo)) {
                    throw new f0_2(0);
                }
            }
            str = k_2.j1(typeArguments, ", ", "<", ">", new gk.f_2(20), 24);
        }
        Class<?> jClass = this.typeInfo.getJClass();
        // Class.toString supplies the kind prefix; for example, a nullable List with one parameter
        // prints interface java.util.List<…>?
        return jClass + str + (this.typeInfo.isMarkedNullable() ? "?" : "");
    }
}
