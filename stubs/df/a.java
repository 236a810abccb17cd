// Stand-in for an obfuscated copy of Expo's Module base class (a_2 the weak app context, b getAppContext).
package df;

import java.lang.ref.WeakReference;

public abstract class a {
    public WeakReference<re.a> a_2 = new WeakReference<>(null);

    public final re.a b() {
        re.a context = a_2.get();
        if (context == null) {
            throw new IllegalStateException("The module wasn't created! You can't access the app context.");
        }
        return context;
    }
}
