// Stand-in for expo-updates' generated UpdatesDatabase_Impl.
package expo.modules.updates.db;

public class UpdatesDatabase_Impl extends UpdatesDatabase {
}
