// Stand-in for obfuscated copies of kotlin-reflect's ClassicTypeSystemContext operations: each unwraps its arguments, hands on to the real SimpleClassicTypeSystemContext and wraps the result.
package un;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

import tn.FinalType;
import tn.PlainType;
import tn.Projection;
import tn.RangeType;
import tn.TypeBase;
import tn.TypeHead;
import tn.Types;
import wn.ArgumentListModel;
import wn.CaptureKind;
import wn.CapturedTypeModel;
import wn.ConstructorModel;
import wn.RigidTypeModel;
import wn.SimpleTypeModel;
import wn.TypeModel;
import wn.VarianceKind;
import zl.TypeParamDescriptor;

public final class TypeContextOps {
    /**
     * Every operation here that takes a context argument ignores it and calls this one shared
     * SimpleClassicTypeSystemContext instance in this stub, unlike kotlin-reflect, where these are
     * members of ClassicTypeSystemContext and run on whichever context they are called on.
     */
    private static final SimpleClassicTypeSystemContext C = SimpleClassicTypeSystemContext.INSTANCE;

    private TypeContextOps() {
    }

    private static KotlinType ty(TypeModel type) {
        return ((TypeBase) type).real;
    }

    private static TypeConstructor con(ConstructorModel constructor) {
        return ((TypeHead) constructor).real;
    }

    private static TypeBase wrap(KotlinTypeMarker real) {
        return Types.wrap((KotlinType) real);
    }

    private static FinalType fin(KotlinTypeMarker real) {
        return real == null ? null : Types.wrap((KotlinType) real).unwrap();
    }

    /** The wrapper for a real type constructor (captured constructors get their own). */
    public static TypeHead head(TypeConstructorMarker real) {
        if (real == null) {
            return null;
        }
        if (real instanceof kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor) {
            return new CapturedConstructor((kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor) real);
        }
        if (real instanceof kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor) {
            return new gn.CapturedTypeHead((TypeConstructor) real);
        }
        return new TypeHead((TypeConstructor) real);
    }

    public static VarianceKind parameterVariance(TypeParamDescriptor parameter) {
        return VarianceKind.of(C.getVariance(parameter.real()));
    }

    public static FinalType rangeTypeOf(Object context, SimpleTypeModel lower, SimpleTypeModel upper) {
        return fin(C.createFlexibleType((RigidTypeMarker) ty(lower), (RigidTypeMarker) ty(upper)));
    }

    public static boolean identicalArguments(RigidTypeModel first, RigidTypeModel second) {
        return C.identicalArguments((RigidTypeMarker) ty(first), (RigidTypeMarker) ty(second));
    }

    public static Set integerTypes(Object context, RigidTypeModel type) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object real : C.possibleIntegerTypes((RigidTypeMarker) ty(type))) {
            result.add(wrap((KotlinTypeMarker) real));
        }
        return result;
    }

    public static CaptureKind captureKind(CapturedTypeModel type) {
        return CaptureKind.of(C.captureStatus((CapturedTypeMarker) ty(type)));
    }

    public static PlainType lowerBound(RangeType type) {
        return type.lower;
    }

    public static PlainType upperBound(RangeType type) {
        return type.upper;
    }

    public static CapturedType asCaptured(Object context, RigidTypeModel type) {
        return (CapturedType) wrap(C.asCapturedType((SimpleTypeMarker) ty(type)));
    }

    public static CapturedTypeModel capturedTypeOf(Object context, RigidTypeModel type) {
        return (CapturedTypeModel) wrap(C.asCapturedType((SimpleTypeMarker) ty(type)));
    }

    public static RangeType asRange(TypeModel type) {
        return (RangeType) wrap(C.asFlexibleType(ty(type)));
    }

    public static PlainType withNullability(RigidTypeModel type, boolean nullable) {
        return (PlainType) wrap(C.withNullability((RigidTypeMarker) ty(type), nullable));
    }

    public static boolean isClassConstructor(ConstructorModel constructor) {
        return C.isClassTypeConstructor(con(constructor));
    }

    public static TypeParamDescriptor parameterAt(ConstructorModel constructor, int index) {
        return new TypeParamDescriptor((TypeParameterDescriptor) C.getParameter(con(constructor), index));
    }

    public static PlainType asPlain(TypeModel type) {
        return (PlainType) wrap(C.asRigidType(ty(type)));
    }

    public static FinalType capturedLowerType(CapturedTypeModel type) {
        return fin(C.lowerType((CapturedTypeMarker) ty(type)));
    }

    public static TypeHead constructorOf(RigidTypeModel type) {
        return head(C.typeConstructor((RigidTypeMarker) ty(type)));
    }

    public static FinalType projectionType(Object context, Projection projection) {
        return fin(C.getType(projection.real));
    }

    public static VarianceKind projectionVariance(Projection projection) {
        return VarianceKind.of(C.getVariance((TypeArgumentMarker) projection.real));
    }

    /** hasRecursiveBounds */
    public static boolean boundsReference(TypeParamDescriptor parameter, ConstructorModel constructor) {
        return C.hasRecursiveBounds(parameter.real(), constructor == null ? null : con(constructor));
    }

    public static boolean isStar(Projection projection) {
        return C.isStarProjection(projection.real);
    }

    public static int parameterCount(ConstructorModel constructor) {
        return C.parametersCount(con(constructor));
    }

    public static int argumentCount(TypeModel type) {
        return C.argumentsCount(ty(type));
    }

    public static boolean isCapturedNotNull(CapturedTypeModel type) {
        return C.isProjectionNotNull((CapturedTypeMarker) ty(type));
    }

    public static boolean isIntegerLiteralConstructor(ConstructorModel constructor) {
        return C.isIntegerLiteralTypeConstructor(con(constructor));
    }

    public static ArgumentListModel argumentsOf(RigidTypeModel type) {
        TypeArgumentListMarker real = C.asArgumentList((RigidTypeMarker) ty(type));
        if (real instanceof KotlinType) {
            return (ArgumentListModel) wrap((KotlinType) real);
        }
        java.util.List list = (java.util.List) real;
        wn.ArgumentArrayList result = new wn.ArgumentArrayList(list.size());
        for (Object argument : list) {
            result.add(Projection.wrap((TypeProjection) argument));
        }
        return result;
    }

    public static CapturedConstructor capturedConstructor(CapturedTypeModel type) {
        return (CapturedConstructor) head(C.typeConstructor((CapturedTypeMarker) ty(type)));
    }

    public static boolean isIntersectionConstructor(ConstructorModel constructor) {
        return C.isIntersection(con(constructor));
    }

    public static boolean isMarkedNullable(TypeModel type) {
        return C.isMarkedNullable(ty(type));
    }

    public static boolean isError(TypeModel type) {
        return C.isError(ty(type));
    }

    /** makeDefinitelyNotNullOrNotNull */
    public static TypeModel makeNonNull(Object context, TypeModel type) {
        return wrap(C.makeDefinitelyNotNullOrNotNull(ty(type)));
    }

    public static Collection supertypesOf(ConstructorModel constructor) {
        ArrayList result = new ArrayList();
        for (Object real : C.supertypes(con(constructor))) {
            result.add(wrap((KotlinTypeMarker) real));
        }
        return result;
    }

    public static Projection argumentAt(TypeModel type, int index) {
        return Projection.wrap((TypeProjection) C.getArgument(ty(type), index));
    }

    public static boolean isNothingConstructor(ConstructorModel constructor) {
        return C.isNothingConstructor(con(constructor));
    }

    public static boolean isDenotable(ConstructorModel constructor) {
        return C.isDenotable(con(constructor));
    }

    public static Projection capturedProjection(gn.CapturedTypeHead head) {
        return Projection.wrap((TypeProjection) C.projection((CapturedTypeConstructorMarker) head.real));
    }

    public static FinalType unwrapped(TypeModel type) {
        return ((TypeBase) type).unwrap();
    }

    public static boolean isAnyConstructor(ConstructorModel constructor) {
        return C.isAnyConstructor(con(constructor));
    }

    /** captureFromArguments(type, FOR_SUBTYPING) */
    public static PlainType captureArguments(RigidTypeModel type) {
        return (PlainType) wrap(C.captureFromArguments((RigidTypeMarker) ty(type), CaptureStatus.FOR_SUBTYPING));
    }

    public static tn.NonNullType asNonNull(RigidTypeModel type) {
        return (tn.NonNullType) wrap(C.asDefinitelyNotNullType((RigidTypeMarker) ty(type)));
    }

    public static boolean isNullable(RigidTypeModel type) {
        return C.isNullableType(ty(type));
    }

    /** areEqualTypeConstructors */
    public static boolean sameConstructor(ConstructorModel first, ConstructorModel second) {
        return C.areEqualTypeConstructors(con(first), con(second));
    }

    /** isUnitTypeConstructor */
    public static boolean isUnitConstructor(ConstructorModel constructor) {
        return kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isTypeConstructorForGivenClass(con(constructor),
                kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.unit);
    }

    /** The outlined require(this is SimpleType) check that opens ClassicTypeSystemContext's operations. */
    private static void requireSimple(TypeModel type) {
        if (!(ty(type) instanceof kotlin.reflect.jvm.internal.impl.types.SimpleType)) {
            // In this stub the message names the wrapper object and the wrapper's Kotlin class,
            // while kotlin-reflect's message names the underlying type marker and its class.
            throw new IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + type + ", "
                    + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type.getClass()));
        }
    }

    public static void visitRigid(RigidTypeModel type) {
        requireSimple(type);
    }

    public static void inspectRigid(RigidTypeModel type) {
        requireSimple(type);
    }

    /** asTypeArgument (asTypeProjection) */
    public static tn.StarArgument asStarArgument(TypeModel type) {
        return new tn.StarArgument(kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.asTypeProjection(ty(type)));
    }
}
