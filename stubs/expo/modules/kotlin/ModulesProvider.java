// Stand-in for Expo's ModulesProvider: the list of Expo module classes the app links.
package expo.modules.kotlin;

import java.util.List;

public interface ModulesProvider {
    List<Class<?>> getModulesList();
}
