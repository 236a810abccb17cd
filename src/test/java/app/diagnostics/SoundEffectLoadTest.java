/*
 * Checks that loading a sound through TypedHolder suspends the caller until the SoundPool reports
 * the load, then resumes it with the sample id on success or with a failure otherwise. Both loads
 * are started before either completes, so two callers are pending at once. Robolectric's SoundPool
 * shadow then signals each path, and the values each caller is resumed with are gathered in a list
 * in resumption order. The map held in tertiary must be empty once both loads have been answered.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import app.core.TypedHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class SoundEffectLoadTest {
    @Test
    public void loadResumesWithTheSampleIdOrFails() {
        SoundPool pool = new SoundPool.Builder().setMaxStreams(2).build();
        TypedHolder sounds = new TypedHolder(pool);
        List<Object> results = new ArrayList<>();

        // Both loads must return COROUTINE_SUSPENDED; a plain value here would mean the holder
        // answered without waiting for the pool's load callback.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), sounds.loadSound("/sdcard/tick.ogg", caller(results)));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), sounds.loadSound("/sdcard/broken.ogg", caller(results)));
        // notifyPathLoaded fires the pool's load-complete listener for that path, true as success
        // and false as failure, so results gets the tick answer first and the broken one second.
        shadowOf(pool).notifyPathLoaded("/sdcard/tick.ogg", true);
        shadowOf(pool).notifyPathLoaded("/sdcard/broken.ogg", false);

        // A successful resumption passes the raw value to resumeWith, so the first entry is the
        // sample id the shadow gave the first load, 1.
        assertEquals(1, results.get(0));
        // A failed load reaches resumeWith as Result.Failure, whose exception carries the message
        // error_playback.
        assertEquals("error_playback", ((Result.Failure) results.get(1)).exception.getMessage());
        assertTrue(((Map<?, ?>) sounds.tertiary).isEmpty());
    }

    /** The suspending caller's frame, handing what it is resumed with to results. */
    private static zk.c_2 caller(List<Object> results) {
        Continuation<Object> sink = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { results.add(result); }
        };
        return new zk.c_2(sink) {
            @Override public Object p(Object result) { return result; }
        };
    }
}
