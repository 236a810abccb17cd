/*
 * Single-argument callback whose d(obj) does one job chosen by kind and returns y_2.a. Kind 0
 * calls f on an editor under the DiskCache lock. Kind 1 handles a Throwable for a worker and a
 * ListenableFuture. Kind 2 calls m(null) on a job and g with the failure. Other kinds report an
 * error to a KeyboardRunnable, close channel C and drain what remains.
 */
package diskcache;

import app.measurement.x0_2;

import com.google.common.util.concurrent.ListenableFuture;

import h5.t_2;

import app.work.u_2;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import jo.r1_2;

import kotlin.jvm.functions.Function1;

import lo.k;
import lo.r_2;
import lo.s;

import app.loader.j0_2;

import tk.y_2;

public final class UpdateDataCallback extends jl.j_2 implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UpdateDataCallback(int kind, Object target, Object argument) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object d(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an IOException or the cast throws.
                IOException exception = (IOException) obj;
                jl.i_2.f("it", exception);
                DiskCache diskCache = (DiskCache) this.target;
                x0_2 editor = (x0_2) this.argument;
                synchronized (diskCache) {
                    editor.f();
                }
                return y_2.a;
            case 1:
                Throwable cause = (Throwable) obj;
                if (cause instanceof u_2) {
                    t_2 worker = (t_2) this.target;
                    int stopReason = ((u_2) cause).x;
                    // compareAndSet records the reason only while c still holds -256, so the first
                    // recorded reason is never overwritten.
                    worker.c.compareAndSet(-256, stopReason);
                }
                ((ListenableFuture) this.argument).cancel(false);
                return y_2.a;
            case 2:
                m5.c_2 failure = (m5.c_2) obj;
                jl.i_2.f("it", failure);
                r1_2 job = (r1_2) this.target;
                job.m(null);
                ((r_2) ((s) this.argument)).g(failure);
                return y_2.a;
            default:
                y_2 unit = y_2.a;
                Throwable error = (Throwable) obj;
                ((KeyboardRunnable) this.target).d(error);
                lo.e_2 channel = (lo.e_2) ((qf.j_2) this.argument).C;
                channel.j(error, false);
                // Fail every update still queued in the closed channel.
                y_2 handled;
                do {
                    // A k result or null ends the loop. Each other message is a j0_2 whose b gets
                    // c0 with the error, or a CancellationException if the error is null.
                    Object message = channel.c();
                    handled = null;
                    if (message instanceof k) {
                        message = null;
                    }
                    if (message != null) {
                        ((j0_2) message).b.c0(error == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : error);
                        handled = unit;
                    }
                } while (handled != null);
                return unit;
        }
    }
}
