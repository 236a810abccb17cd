// Stand-in for an obfuscated R8-merged holder of static library helpers: kotlinx.serialization descriptor builders (SerialDescriptorsKt), kotlin-reflect replaceArgumentsWithStarProjections and DataStore's stringPreferencesKey (toCacheKey).
package a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class MathUtil {
    private MathUtil() {
    }

    /** buildSerialDescriptor(serialName, kind, typeParameters, builderAction) */
    @SuppressWarnings("unchecked")
    public static SerialDescriptor buildSerialDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        // The build's builder blocks take its own copy of the builder (uo.a_2), which wraps the real one.
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, (Function1<ClassSerialDescriptorBuilder, Unit>) real -> {
            builder.invoke(new uo.a_2(real));
            return Unit.INSTANCE;
        });
    }

    /** kotlin-reflect's replaceArgumentsWithStarProjections, handed on to the real one. */
    public static tn.FinalType starProjected(tn.PlainType type) {
        return tn.Types.wrap(kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.replaceArgumentsWithStarProjections(type.real)).unwrap();
    }

    /** DataStore's stringPreferencesKey(name), as the w0 copy's key. */
    public static w0.CacheKey toCacheKey(String name) {
        return new w0.CacheKey(androidx.datastore.preferences.core.PreferencesKeys.stringKey(name));
    }
}
