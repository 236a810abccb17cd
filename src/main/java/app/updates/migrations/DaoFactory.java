/*
 * Returns a new object bound to the shared updates database each time invoke() is called, picked
 * by the descriptor fixed at construction: 0 gives h, 1 gives cg.d_2, and any other value,
 * negatives included, gives g_2.
 */
package app.updates.migrations;

import cg.g_2;
import cg.h;

import expo.modules.updates.db.UpdatesDatabase_Impl;

public final class DaoFactory implements ih.a {

    public final int descriptor;
    public final UpdatesDatabase_Impl database;

    public DaoFactory(UpdatesDatabase_Impl updatesDatabase_Impl, int i) {
        this.descriptor = i;
        this.database = updatesDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.descriptor) {
            case 0:
                return new h(this.database);
            case 1:
                return new cg.d_2(this.database);
            default:
                return new g_2(this.database);
        }
    }
}
