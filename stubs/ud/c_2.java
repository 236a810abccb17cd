// Stand-in for Expo autolinking's generated ExpoModulesPackageList; no Expo package or module is linked into this build, so both lists are empty.
package ud;

import java.util.Collections;
import java.util.List;

import expo.modules.kotlin.ModulesProvider;

public final class c_2 implements ModulesProvider {
    public c_2() {
    }

    public static List<Object> getPackageList() {
        return Collections.emptyList();
    }

    @Override
    public List<Class<?>> getModulesList() {
        return Collections.emptyList();
    }
}
