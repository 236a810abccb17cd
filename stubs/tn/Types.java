// Stand-in for obfuscated copies of kotlin-reflect's type helpers (isError, flexibleType, replace, upperIfFlexible, inheritEnhancement), handing on to the real ones; wrap picks the wrapper for a real type.
package tn;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class Types {
    private Types() {
    }

    public static TypeBase wrap(KotlinType real) {
        if (real == null) {
            return null;
        }
        if (real instanceof kotlin.reflect.jvm.internal.impl.types.error.ErrorType) {
            return new vn.ErrorType((kotlin.reflect.jvm.internal.impl.types.error.ErrorType) real);
        }
        if (real instanceof DefinitelyNotNullType) {
            return new NonNullType((DefinitelyNotNullType) real);
        }
        if (real instanceof kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType) {
            return new un.CapturedType((kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType) real);
        }
        if (real instanceof kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType) {
            return new gn.LegacyCapturedType((kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType) real);
        }
        if (real instanceof SimpleType) {
            return new PlainType((SimpleType) real);
        }
        if (real instanceof kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl) {
            return new um.RawFlexibleType((kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl) real);
        }
        if (real instanceof FlexibleType) {
            return new RangeType((FlexibleType) real);
        }
        if (real instanceof UnwrappedType) {
            return new FinalType((UnwrappedType) real);
        }
        return new TypeBase(real);
    }

    public static boolean isError(TypeBase type) {
        return KotlinTypeKt.isError(type.real);
    }

    /** flexibleType(lower, upper) */
    public static FinalType rangeOf(PlainType lower, PlainType upper) {
        return (FinalType) wrap(KotlinTypeFactory.flexibleType(lower.simple(), upper.simple()));
    }

    /** SimpleType.replace(newArguments, newAttributes) with R8's default mask. */
    public static PlainType replaceArguments(PlainType type, List arguments, Object attributes, int mask) {
        ArrayList<TypeProjection> realArguments = new ArrayList<>(arguments.size());
        for (Object argument : arguments) {
            realArguments.add(((Projection) argument).real);
        }
        SimpleType simple = type.simple();
        List<? extends TypeProjection> newArguments = (mask & 1) != 0 ? simple.getArguments() : realArguments;
        kotlin.reflect.jvm.internal.impl.types.TypeAttributes newAttributes = (mask & 2) != 0
                ? simple.getAttributes() : (kotlin.reflect.jvm.internal.impl.types.TypeAttributes) attributes;
        return (PlainType) wrap(TypeSubstitutionKt.replace(simple, newArguments, newAttributes));
    }

    /** upperIfFlexible */
    public static PlainType upperIfRange(TypeBase type) {
        return (PlainType) wrap(FlexibleTypesKt.upperIfFlexible(type.real));
    }

    /** inheritEnhancement */
    public static FinalType withEnhancementOf(FinalType type, TypeBase origin) {
        return (FinalType) wrap(TypeWithEnhancementKt.inheritEnhancement((UnwrappedType) type.real, origin.real));
    }
}
