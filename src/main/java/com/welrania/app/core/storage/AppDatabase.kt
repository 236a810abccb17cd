package com.welrania.app.core.storage

import d4.a0_2
import app.storage.RecordStore

abstract class AppDatabase : a0_2() {
    /**
     * Abstract so that a concrete subclass supplies the RecordStore instance.
     */
    abstract fun recordStore(): RecordStore
}
