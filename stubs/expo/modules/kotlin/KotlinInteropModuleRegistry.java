// Stand-in for Expo's KotlinInteropModuleRegistry (a = the app context its modules run in).
package expo.modules.kotlin;

public class KotlinInteropModuleRegistry {
    public final mi.a_2 a;

    public KotlinInteropModuleRegistry(mi.a_2 appContext) {
        this.a = appContext;
    }
}
