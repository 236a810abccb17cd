/*
 * Handles a broadcast that carries an "id" extra. It takes a pending result from goAsync and hands
 * the context, id and that result to work launched off the receiver's call.
 */
package com.welrania.app.core.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.m0_2;

import jl.i_2;

import jo.a0_2;
import jo.l0_2;

import qo.d_2;
import qo.e_2;

public final class OfflinePauseReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        i_2.f("context", context);
        i_2.f("intent", intent);
        String id = intent.getStringExtra("id");
        // A broadcast without an id ends here, with no work started and goAsync never called.
        if (id == null) {
            return;
        }
        // Keeps the broadcast alive while the pause work runs in the background
        BroadcastReceiver.PendingResult result = goAsync();
        e_2 dispatcher = l0_2.a;
        // The pending result is passed in together with the context and id.
        a0_2.w(a0_2.b(d_2.C), null, null, new m0_2(context, id, result, null, 18), 3);
    }
}
