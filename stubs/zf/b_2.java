// Stand-in for an obfuscated copy of expo-updates' UpdatesController (r its launcher state, whose o is the value read back; i its database holder, whose n is the database; b its configuration).
package zf;

public class b_2 {
    public final State r = new State();
    public final DatabaseHolder i = new DatabaseHolder();
    public final Configuration b = new Configuration();

    public static final class State {
        public hg.e_2 o;
    }

    /** expo-updates' DatabaseHolder: n is the database. */
    public static final class DatabaseHolder {
        public Object n;
    }

    /** The updates configuration, as far as the stored JSON data is keyed by it. */
    public static final class Configuration {
        public String scopeKey = "";
    }
}
