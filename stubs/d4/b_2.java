// Stand-in for an obfuscated copy of Room's DatabaseConfiguration: wraps the real one.
package d4;

import androidx.room.DatabaseConfiguration;

public class b_2 {
    public final DatabaseConfiguration real;

    public b_2(DatabaseConfiguration real) {
        this.real = real;
    }
}
