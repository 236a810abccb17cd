/*
 * Parks a reader web controller in ReaderEngine's static parked slot and sends the application a
 * critical trim-memory signal. The test expects the slot to be cleared and the controller marked
 * destroyed.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;

import engine.ReaderEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryTrimTest {
    @Test
    public void criticalMemoryPressureDestroysTheParkedReaderEngine() {
        Application app = RuntimeEnvironment.getApplication();
        ReaderWebController parked = new ReaderWebController(app);
        ReaderEngine.parked = parked;
        // onTrimMemory is called directly with TRIM_MEMORY_RUNNING_CRITICAL, so no real memory
        // pressure is needed.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertNull(ReaderEngine.parked);
        assertTrue(parked.destroyed);
    }
}
