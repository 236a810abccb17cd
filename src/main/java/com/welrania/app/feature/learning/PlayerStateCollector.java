/*
 * Applies three kinds of flow values to one PlayerModule, chosen by the case index fixed at
 * construction: a Map, a Session or a PlaybackState2. Each branch only updates module fields and
 * calls module methods, then returns ug.y_2.a.
 */
package com.welrania.app.feature.learning;

import java.util.Map;

import app.media.PlaybackState2;
import app.storage.Session;

public final class PlayerStateCollector implements lk.h {
    public final /* synthetic */ int caseIndex;
    public final PlayerModule module;

    public /* synthetic */ PlayerStateCollector(PlayerModule playerModule, int i) {
        this.caseIndex = i;
        this.module = playerModule;
    }

    @Override // lk.h
    public final Object n(Object obj, yg.c_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                PlayerModule playerModule = this.module;
                playerModule.backgroundRequested = jh.i_2.b(((Map) obj).get("backgroundPlayback"), "true");
                // The flag is written first so that updatePlaybackPolicy reads the new value.
                playerModule.updatePlaybackPolicy();
                return ug.y_2.a;
            case 1:
                PlayerModule module = this.module;
                String str = module.epoch;
                Session session = (Session) obj;
                // The reset runs only when fk.n_2.s0 on the stored epoch and jh.i_2.b against the
                // session's epoch as text both return false; afterwards epoch and identity are ""
                // and fullscreen is off.
                if (!fk.n_2.s0(str) && !jh.i_2.b(module.epoch, String.valueOf(session.epoch))) {
                    module.graph.getPlayback().getPosition().i(null, new Long(0L));
                    module.recordings.reset();
                    module.getYoutube().stop();
                    ik.c1_2 coroutineJob = module.stateObserver;
                    if (coroutineJob != null) {
                        coroutineJob.j(null);
                    }
                    module.epoch = "";
                    module.identity = "";
                    module.fullscreen(false);
                }
                return ug.y_2.a;
            default:
                PlayerModule module2 = this.module;
                if (!module2.getWeb()) {
                    PlaybackState2 playbackState2 = (PlaybackState2) obj;
                    Number rate = playbackState2.rate;
                    // A null rate keeps the previous playbackSpeed, the state is still emitted,
                    // and the whole branch is skipped while getWeb() returns true.
                    if (rate != null) {
                        module2.playbackSpeed = rate.doubleValue();
                    }
                    module2.emitState(playbackState2);
                }
                return ug.y_2.a;
        }
    }
}
