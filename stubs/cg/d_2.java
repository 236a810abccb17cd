// Stand-in for an obfuscated copy of one of expo-updates' generated DAO implementations.
package cg;

import expo.modules.updates.db.UpdatesDatabase_Impl;

public class d_2 {
    public final UpdatesDatabase_Impl database;

    public d_2(UpdatesDatabase_Impl database) {
        this.database = database;
    }
}
