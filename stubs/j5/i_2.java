// Stand-in for an obfuscated copy of WorkManager's PackageManagerHelper: a = setComponentEnabled.
package j5;

import android.content.Context;

import androidx.work.impl.utils.PackageManagerHelper;

public final class i_2 {
    private i_2() {
    }

    public static void a(Context context, Class<?> component, boolean enabled) {
        PackageManagerHelper.setComponentEnabled(context, component, enabled);
    }
}
