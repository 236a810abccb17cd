// Stand-in for an obfuscated copy of Room's RoomDatabase.JournalMode.
package a4;

public enum a0_2 {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
