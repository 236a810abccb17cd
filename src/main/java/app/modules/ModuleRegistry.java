/*
 * Supplies an empty ModuleProvider: getServices returns a fresh empty list per call, and
 * getModulesMap returns the shared immutable empty map.
 */
package app.modules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import providers.ModuleProvider;

public class ModuleRegistry implements ModuleProvider {
    @Override
    public final List getServices() {
        return new ArrayList();
    }

    @Override
    public final Map getModulesMap() {
        return Collections.EMPTY_MAP;
    }
}
