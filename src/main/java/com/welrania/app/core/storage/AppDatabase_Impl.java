/*
 * Concrete database class that names three tables ("records", "record_indexes", "outbox") and
 * supplies AppDatabaseOpenHelper as its open helper. It reports empty lists and sets from its
 * other overrides and keeps a single RecordStore per database instance, created on first request.
 */
package com.welrania.app.core.storage;

import app.recorder.g_2;

import d4.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.AppDatabaseOpenHelper;
import app.storage.RecordStore;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in recordStore sees a fully built store once
     * another thread has set it.
     */
    public volatile RecordStore dao;

    @Override
    public final j_2 d() {
        HashMap map = new HashMap(0);
        HashMap map1 = new HashMap(0);
        // Both maps are empty, so only the three table names are passed on.
        return new j_2(this, map, map1, "records", "record_indexes", "outbox");
    }

    @Override
    public final g_2 e() {
        return new AppDatabaseOpenHelper(this);
    }

    @Override
    public final List h(LinkedHashMap linkedHashMap) {
        // Ignores the given map and always returns a new, empty, mutable list.
        return new ArrayList();
    }

    @Override
    public final Set k() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap hashMap = new HashMap();
        // RecordStore is the only key, paired with an immutable empty list.
        hashMap.put(RecordStore.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RecordStore recordStore() {
        RecordStore recordStore;
        // Fast path: once the store exists it is returned without taking the lock.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Re-checked under the lock so two threads that both saw null still create only one
            // store.
            if (this.dao == null) {
                this.dao = new RecordStore(this);
            }
            recordStore = this.dao;
        }
        return recordStore;
    }
}
