package com.welrania.app.feature.learning;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import engine.ReaderEngine;

/**
 * Releases the cached reader controllers (the prewarmed and the parked engine) when the system
 * reports memory pressure.
 */
public final class MemoryTrimListener implements ComponentCallbacks2 {
    @Override
    public final void onConfigurationChanged(Configuration config) {
        // Configuration changes need no handling here.
    }

    /**
     * Each controller is destroyed before its static slot is cleared. Empty slots are skipped, so
     * repeated calls do nothing more.
     */
    @Override
    public final void onLowMemory() {
        ReaderWebController readerWebController = ReaderEngine.prewarmed;
        if (readerWebController != null) {
            readerWebController.destroy();
        }
        ReaderEngine.prewarmed = null;
        ReaderWebController readerWebController2 = ReaderEngine.parked;
        if (readerWebController2 != null) {
            readerWebController2.destroy();
        }
        ReaderEngine.parked = null;
    }

    /**
     * Moderate pressure (level 5) and UI hidden (20) are ignored. The handled levels release the
     * same controllers as onLowMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        // Running low, running critical, or backgrounded and beyond.
        if (level == 10 || level == 15 || level >= 40) {
            ReaderWebController readerWebController = ReaderEngine.prewarmed;
            if (readerWebController != null) {
                readerWebController.destroy();
            }
            ReaderEngine.prewarmed = null;
            ReaderWebController readerWebController2 = ReaderEngine.parked;
            if (readerWebController2 != null) {
                readerWebController2.destroy();
            }
            ReaderEngine.parked = null;
        }
    }
}
