// Stand-in for an obfuscated grab-bag of library helpers: D and E resolve theme attributes (Material's MaterialAttributes), i is Kotlin's getKotlinClass, d is kotlinx.serialization's buildSerialDescriptor.
package il;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class l {
    private l() {
    }

    /** resolve: the attribute's value in the context's theme, or null when the theme lacks it. */
    public static TypedValue D(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /** resolveBoolean: the boolean attribute, or defaultValue when the theme lacks it. */
    public static boolean E(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = D(context, attributeResId);
        return (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) ? typedValue.data != 0 : defaultValue;
    }

    /** getKotlinClass */
    public static KClass i(Class jClass) {
        return JvmClassMappingKt.getKotlinClass(jClass);
    }

    /** kotlinx.serialization's buildSerialDescriptor. */
    public static tk.h d(String serialName, kotlinx.serialization.descriptors.SerialKind kind, tk.g_2[] typeParameters, a4.b_2 builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        tk.a builder = new tk.a(serialName);
        builderAction.invoke(builder);
        return new tk.h(serialName, kind, builder.b.size(), java.util.Arrays.asList(typeParameters), builder);
    }

    /** The reload screen's default options (white background, no image, a medium spinner), or those given. */
    public static expo.modules.updates.reloadscreen.ReloadScreenManager.Options l(expo.modules.updates.reloadscreen.ReloadScreenManager.Options options) {
        if (options != null) {
            return options;
        }
        return new expo.modules.updates.reloadscreen.ReloadScreenManager.Options(0xFFFFFFFF, null,
                expo.modules.updates.reloadscreen.ImageResizeMode.CONTAIN, false,
                new expo.modules.updates.reloadscreen.ReloadScreenManager.Spinner(true, 0xFF007AFF,
                        expo.modules.updates.reloadscreen.SpinnerSize.MEDIUM));
    }
}
