// Stand-in for an obfuscated copy of AndroidX ResourcesCompat (its shared thread-local TypedValue).
package b0;

import android.util.TypedValue;

public final class ResourcesHelper {
    public static final ThreadLocal TYPED_VALUE = new ThreadLocal<TypedValue>();

    private ResourcesHelper() {
    }
}
