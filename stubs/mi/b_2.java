// Stand-in for an obfuscated copy of expo-modules-core's core logger holder (a = the "ExpoModulesCore" logger, writing to logcat).
package mi;

import java.util.Collections;

public final class b_2 {
    public static final sh.b_2 a = new sh.b_2(Collections.singletonList(new ri.f_2("ExpoModulesCore")));

    private b_2() {
    }
}
