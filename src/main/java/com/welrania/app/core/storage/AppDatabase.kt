package com.welrania.app.core.storage

import d4.a0_2
import app.storage.RecordStore

abstract class AppDatabase : a0_2() {
    /**
     * Abstract so that a concrete subclass supplies the RecordStore instance.
     */
    abstract fun recordStore(): RecordStore

    /** The record DAO under the names the other build's helpers use. */
    fun writer(): RecordStore = recordStore()

    fun storageDao(): RecordStore = recordStore()

    fun storeDao(): RecordStore = recordStore()

    fun recordDao(): RecordStore = recordStore()

    fun cacheDao(): RecordStore = recordStore()

    fun records(): RecordStore = recordStore()
}
