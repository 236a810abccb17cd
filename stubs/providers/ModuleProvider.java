// Stand-in for Expo's legacy module package interface (services and modules it provides).
package providers;

import java.util.List;
import java.util.Map;

public interface ModuleProvider {
    List getServices();

    Map getModulesMap();
}
