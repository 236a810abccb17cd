// Stand-in for an obfuscated copy of React Native's ReactHostImpl.CreationResult: the created context and whether to resume it.
package sa;

public class u_2 {
    public final Object a;
    public final f_2 b;
    public final boolean c;

    public u_2(Object instance, f_2 context, boolean isReloading) {
        this.a = instance;
        this.b = context;
        this.c = isReloading;
    }
}
