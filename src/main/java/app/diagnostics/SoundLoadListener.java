/*
 * Settles pending sound loads as SoundPool reports them. The entry for the sample id is removed
 * from the map in pendingLoads.tertiary, then given the id through N on status 0, or an
 * IllegalStateException through c0 otherwise.
 */
package app.diagnostics;

import android.media.SoundPool;

import app.core.TypedHolder;

import jo.p_2;
import jo.q_2;

import java.util.LinkedHashMap;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final TypedHolder pendingLoads;

    public SoundLoadListener(TypedHolder typedHolder) {
        this.pendingLoads = typedHolder;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        p_2 pendingLoad = (p_2) ((LinkedHashMap) this.pendingLoads.tertiary).remove(Integer.valueOf(sampleId));
        // Ids without a pending entry are ignored, including a second report for the same id.
        if (pendingLoad != null) {
            if (status == 0) {
                ((q_2) pendingLoad).N(Integer.valueOf(sampleId));
            } else {
                ((q_2) pendingLoad).c0(new IllegalStateException("error_playback"));
            }
        }
    }
}
