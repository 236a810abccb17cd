/*
 * Receives values for a PlayerModule through c, with kind choosing how each value is applied, and
 * returns Unit in every branch. Kind 0 reads the "backgroundPlayback" entry of a map into
 * backgroundRequested and then refreshes the playback policy. Kind 1 compares a session value with
 * the stored epoch and resets playback, recordings, the YouTube player, the state observer, the
 * ids and fullscreen when they differ. Any other kind applies a pf.g0 playback state and its
 * speed.
 */
package com.welrania.app.feature.learning;

import java.util.Map;

import xk.c_2;

public final class PlayerStateHandler implements mo.h_2 {

    public final int kind;

    public final PlayerModule player;

    public PlayerStateHandler(final PlayerModule player, final int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object c(final Object o, final c_2 continuation) {
        switch (this.kind) {
            default: {
                final pf.g0 state = (pf.g0) o;
                final PlayerModule player = this.player;
                // The state is applied only when getWeb() is false and the graph's r().t flag is
                // false. A null g keeps the previous playbackSpeed but still emits the state.
                if (!player.getWeb() && !player.graph.g.r().t) {
                    final Number speed = state.g;
                    if (speed != null) {
                        player.playbackSpeed = speed.doubleValue();
                    }
                    player.emitState(state);
                }
                return tk.y_2.a;
            }
            case 1: {
                final qf.y_2 session = (qf.y_2) o;
                final PlayerModule player = this.player;
                // A reset needs go.l.i0(epoch) to be false and the epoch to differ from
                // String.valueOf(session.g). For example, epoch "12" with g 12 leaves everything
                // as it is, while g 13 resets.
                if (!go.l.i0(player.epoch) && !jl.i_2.b(player.epoch, String.valueOf(session.g))) {
                    player.graph.g.G.R((Object) null, (Object) 0L);
                    player.recordings.a();
                    player.getYoutube().a();
                    final jo.d1_2 stateObserver = player.stateObserver;
                    if (stateObserver != null) {
                        stateObserver.m(null);
                    }
                    player.epoch = "";
                    player.identity = "";
                    player.fullscreen(false);
                }
                return tk.y_2.a;
            }
            case 0: {
                this.player.backgroundRequested = jl.i_2.b(((Map) o).get((Object) "backgroundPlayback"), (Object) "true");
                // The policy update runs after the flag is written, so it sees the new value.
                this.player.updatePlaybackPolicy();
                return tk.y_2.a;
            }
        }
    }
}
