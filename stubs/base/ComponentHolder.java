// Stand-in for Firebase measurement's component base (Google Play services host): the component it belongs to.
package base;

public class ComponentHolder {
    public final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }
}
