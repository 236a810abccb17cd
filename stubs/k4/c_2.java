// Stand-in for an obfuscated copy of AndroidX sqlite-framework's FrameworkSQLiteDatabase companion: n is the lazily looked-up hidden getThreadSession method.
package k4;

import kotlin.Lazy;

public final class c_2 {
    private c_2() {}

    public static final Lazy n = new tk.m_2(new app.tasks.ProviderSupplier(9));
}
