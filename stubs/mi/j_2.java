// Stand-in for an obfuscated copy of Expo's ViewManagerDefinition: the view class it makes and its callbacks (f); d finds a module's definition for a view class.
package mi;

public final class j_2 {
    public final Class<?> viewType;
    public final app.measurement.a1_2 f;

    public j_2(Class<?> viewType, app.measurement.a1_2 callbacks) {
        this.viewType = viewType;
        this.f = callbacks;
    }

    public static j_2 d(h_2 holder, Class<?> viewClass) {
        for (j_2 definition : holder.views) {
            if (definition.viewType == viewClass) {
                return definition;
            }
        }
        return null;
    }
}
