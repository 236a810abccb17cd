// Stand-in for an obfuscated copy of Expo's AppContext (i its module registry, holders in i.l by name; b the JSI runtime).
package re;

import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    public final Registry i = new Registry();
    public hf.a b;

    /** Expo's ModuleRegistry: the holders by module name. */
    public static final class Registry {
        public final Map<String, h> l = new LinkedHashMap<>();
    }
}
