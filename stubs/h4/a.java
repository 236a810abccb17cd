// Stand-in for an obfuscated copy of AndroidX savedstate's SavedStateRegistryImpl state: b restored, c saving allowed, f the lock, g providers by key, h the restored bundle.
package h4;

import java.util.LinkedHashMap;

public final class a {
    public boolean b;
    public boolean c = true;
    public final Object f = new p5.d_2();
    public final Object g = new LinkedHashMap<String, g4.d_2>();
    public Object h;
}
