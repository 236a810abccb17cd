// Stand-in for Firebase measurement's config flag (Google Play services host): a named value with its default.
package app.measurement;

public class ConfigKey {
    public final String name;
    public final Object defaultValue;
    public volatile Object value;

    public ConfigKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** get(override): the override if given, else the set value, else the default. */
    public Object get(Object override) {
        if (override != null) {
            return override;
        }
        Object current = value;
        return current != null ? current : defaultValue;
    }
}
