// Stand-in for expo-updates' UpdatesDatabase (the Room database of stored updates and assets).
package expo.modules.updates.db;

public abstract class UpdatesDatabase {
}
