// Stand-in for an obfuscated copy of Room's RoomConnectionManager state: a configured, b initializing, c the database configuration (a context, g journal mode), d the open delegate (s onOpen); static a configures a new connection, b applies the per-connection pragmas.
package a4;

import android.content.Context;

public final class x_2 {
    /** Room's DatabaseConfiguration, the fields read here. */
    public static final class Configuration {
        public final Context a;
        public final a0_2 g;

        public Configuration(Context context, a0_2 journalMode) {
            this.a = context;
            this.g = journalMode;
        }
    }

    /** Room's RoomOpenDelegate, onOpen. */
    public interface OpenDelegate {
        void s(i4.a connection);
    }

    public boolean a;
    public boolean b;
    public final Configuration c;
    public final OpenDelegate d;

    public x_2(Configuration configuration, OpenDelegate openDelegate) {
        this.c = configuration;
        this.d = openDelegate;
    }

    /** configureDatabase: journal mode, then the per-connection pragmas, then onOpen; the manager is configured afterwards. */
    public static void a(x_2 manager, i4.a connection) {
        if (manager.c.g == a0_2.WRITE_AHEAD_LOGGING) {
            n1.c_2.l(connection, "PRAGMA journal_mode = WAL");
            n1.c_2.l(connection, "PRAGMA synchronous = NORMAL");
        } else {
            n1.c_2.l(connection, "PRAGMA journal_mode = TRUNCATE");
            n1.c_2.l(connection, "PRAGMA synchronous = FULL");
        }
        b(connection);
        manager.d.s(connection);
        manager.a = true;
    }

    /** configurationConnection: busy timeout and foreign keys as Room sets them on every connection. */
    public static void b(i4.a connection) {
        n1.c_2.l(connection, "PRAGMA busy_timeout = 3000");
        n1.c_2.l(connection, "PRAGMA foreign_keys = ON");
    }
}
