// Stand-in for an R8-merged class: kotlin-reflect's NameResolverUtilKt (j = getClassId, n = getName, handing on to the real one; f = ReflectKotlinClass.create), AndroidX CallbackToFutureAdapter.getFuture (m), and the base of React Native's linear-gradient directions (AngleGradient, SideGradient).
package com.bumptech.glide;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;

import cn.ClassIdent;
import cn.Ident;
import zm.NameTable;

public class c_2 {
    protected c_2() {
    }

    public static ClassIdent j(NameTable nameResolver, int index) {
        return new ClassIdent(NameResolverUtilKt.getClassId(nameResolver.real, index));
    }

    public static Ident n(NameTable nameResolver, int index) {
        return new Ident(NameResolverUtilKt.getName(nameResolver.real, index));
    }

    /** ReflectKotlinClass.create: the Kotlin class of klass with its header kind, or null for a class without Kotlin metadata. */
    public static em.c_2 f(Class<?> klass) {
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass real = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory.create(klass);
        return real == null ? null : new em.c_2(klass, wm.a_2.valueOf(real.getClassHeader().getKind().name()));
    }

    public static <T> com.google.common.util.concurrent.ListenableFuture<T> m(androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T> resolver) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver);
    }
}
