// Stand-in for an obfuscated copy of Media3's TS SeiReader (y the caption track outputs), a name R8 reused for expo-updates' database holder (x the database, y the mutex guarding it).
package u3;

public class c0_2 {
    public Object x;
    public Object y;

    public c0_2(n2.h0_2[] outputs) {
        this.y = outputs;
    }

    /** The database-holder role. */
    public c0_2(Object database, kotlinx.coroutines.sync.Mutex lock) {
        this.x = database;
        this.y = lock;
    }
}
