// Stand-in for an obfuscated copy of Room's RoomDatabase (the other build's name); d4.a0_2 builds on it.
package a4;

import androidx.room.RoomDatabase;

public abstract class e0 extends RoomDatabase {
}
