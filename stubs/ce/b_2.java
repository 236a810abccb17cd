// Stand-in for an obfuscated copy of React Native's package result: a the native modules, b the view managers.
package ce;

import java.util.List;

public final class b_2 {
    public final List a;
    public final List b;

    public b_2(List modules, List viewManagers) {
        this.a = modules;
        this.b = viewManagers;
    }
}
