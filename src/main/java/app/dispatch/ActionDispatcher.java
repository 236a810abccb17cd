/*
 * Packs many small callbacks into one class: each instance holds an int kind and one captured
 * target, and each interface method casts target to the type it needs and runs a single operation.
 * Where one method serves several callers, kind chooses the variant. The operations include
 * collecting byte entries, matching and selecting tracks, scaling a seek position, creating a
 * database helper, handling an image-crop result, calling player listeners and two
 * permission-result flows. A caller must pair the kind and target with the method that will be
 * invoked, since a mismatched target fails with ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.facebook.react.bridge.Promise;
import com.welrania.app.feature.learning.AppModule;
import com.welrania.app.feature.learning.MainActivityPermissionsKt;

import app.media.MpvPlayer;

import bridge.PermissionAwareHost;

import expo.modules.kotlin.jni.JNIFunctionBody;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Executor;

import app.dispatch.a_2;
import app.dispatch.m_2;
import app.dispatch.t_2;

import app.ui.f0;
import app.ui.j0_2;
import app.ui.y1_2;

import kotlin.Pair;

import n2.h0_2;

import p1.l1_2;
import p1.o1_2;
import p1.v0_2;
import p1.w0_2;
import p1.x1_2;

import s1.c0_2;

import tk.y_2;

public final class ActionDispatcher
        implements s1.n_2, ve.c_2, y9.k, e2.v_2, i2.n_2, m4.c_2, f7.f_2, s1.i_2, l0.n_2, s1.o_2, l1_2, pi.a_2, n2.g_2, ud.n_2, g.b_2, JNIFunctionBody {
    // Selects which of the captured operations the shared methods run.
    public final int kind;
    /**
     * Object each method casts to the type that method expects; only accept, g, l and
     * onRequestPermissionsResult also consult kind.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        // Always throws, with a message built by a0.a_2.l from the text and the captured class; no
        // instance is ever returned.
        Class cls = (Class) this.target;
        throw new IllegalArgumentException(a0.a_2.l("Cannot allocate ", cls));
    }

    @Override
    public void accept(Object value) {
        // Kind 11 collects an entry into the owner; every other kind forwards the value to an f0
        // builder.
        switch (this.kind) {
            case 11:
                k3.h_2 owner = (k3.h_2) this.target;
                k3.a_2 input = (k3.a_2) value;
                k3.g_2 entry = new k3.g_2(input.b, zd.f_2.w(input.a, input.c));
                // The entry is stored in owner.c before the limit check, so it is kept even when
                // owner.c(entry) is not called.
                owner.c.add(entry);
                long limit = owner.j;
                // owner.c(entry) runs when the limit equals the sentinel -9223372036854775807 or
                // input.d has reached the limit. With limit 5000, d = 4000 only stores the entry,
                // while d = 5000 also passes it on.
                if (limit == -9223372036854775807L || input.d >= limit) {
                    owner.c(entry);
                    return;
                }
                return;
            default:
                ((f0) this.target).a((k3.a_2) value);
                return;
        }
    }

    @Override
    public boolean apply(Object value) {
        Uri uri = (Uri) this.target;
        a7.a_2 key = (a7.a_2) value;
        jl.i_2.f("$uri", uri);
        jl.i_2.f("key", key);
        // The result depends only on the key's own test of the captured uri.
        return key.a(uri);
    }

    @Override
    public int b(Object value) {
        p1.r_2 item = (p1.r_2) this.target;
        e2.o_2 candidate = (e2.o_2) value;
        // Returns 1 only when the candidate's name b matches item.n or the name e2.w_2.b derives
        // from the item, and both candidate.c(item, false) and candidate.d(item) hold; any failed
        // step gives 0.
        String b = candidate.b;
        if (!b.equals(item.n)) {
            if (!b.equals(e2.w_2.b(item))) {
                return 0;
            }
        }
        if (!candidate.c(item, false) || !candidate.d(item)) {
            return 0;
        }
        return 1;
    }

    @Override
    public y1_2 c(int rendererIndex, x1_2 group, int[] formatSupport) {
        i2.j_2 parameters = (i2.j_2) this.target;
        // Entries go into a builder from j0_2.p in track-index order and are finished with f().
        f0 builder = j0_2.p();
        // This builds one entry per track index below group.a, so formatSupport needs at least
        // group.a elements.
        for (int index = 0; index < group.a; index++) {
            builder.a(new i2.g_2(rendererIndex, group, index, parameters, formatSupport[index]));
        }
        return builder.f();
    }

    @Override
    public void d(Object listener) {
        z1.f_2 counters = (z1.f_2) this.target;
        t_2 request = (t_2) listener;
        // Counts are added, not assigned, so each call grows y and z by the captured counters g
        // and e.
        request.y += counters.g;
        request.z += counters.e;
    }

    @Override
    public long e(long value) {
        n2.t_2 seekInfo = (n2.t_2) this.target;
        // Scales value by seekInfo.e, divides by 1,000,000, and passes the result to c0_2.i with
        // bounds 0 and seekInfo.j - 1. For example, value 2,000,000 with e 44100 gives 88200. The
        // product is taken in long arithmetic before dividing, so a very large value times e wraps
        // around.
        return c0_2.i((value * seekInfo.e) / 1000000L, 0L, seekInfo.j - 1L);
    }

    @Override
    public boolean f(View view) {
        return ((ld.f_2) this.target).a();
    }

    public Object g() throws a5.l, CloneNotSupportedException, IllegalAccessException, InstantiationException,
            InvocationTargetException {
        // Kind 20 delegates to a pi.a_2, kind 21 constructs a new instance, and all other kinds
        // call v() on a ql.g_2.
        switch (this.kind) {
            case 20:
                return ((pi.a_2) this.target).a();
            case 21:
                // A null argument array invokes the no-argument constructor; an exception thrown
                // by that constructor arrives wrapped in InvocationTargetException.
                return ((Constructor) this.target).newInstance(null);
            default:
                return ((ql.g_2) this.target).v();
        }
    }

    @Override
    public long get() {
        // Reads the player's position field directly, without calling any player method.
        return ((MpvPlayer) this.target).position;
    }

    @Override
    public Object h(m_2 container) {
        ve.p_2 executorKey = (ve.p_2) this.target;
        // Builds af.d_2 from values looked up in the container. The executor is the one registered
        // under the captured key, while the other lookups use fixed classes.
        return new af.d_2((Context) container.a(Context.class), ((qe.f_2) container.a(qe.f_2.class)).e(),
                container.q(ve.p_2.a(af.e_2.class)), container.i(hf.b_2.class), (Executor) container.c(executorKey));
    }

    @Override
    public m4.d_2 i(m4.b_2 configuration) {
        Context context = (Context) this.target;
        String databaseName = (String) configuration.d;
        d4.f0 callback = (d4.f0) configuration.e;
        jl.i_2.f("callback", callback);
        // Both null and empty names are refused, so "" fails here before any helper is created.
        // The two true flags passed below are the same for every configuration.
        if (databaseName == null || databaseName.length() == 0) {
            throw new IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new n4.h_2(context, databaseName, callback, true, true);
    }

    @Override
    public Object invoke(Object[] args) {
        aj.b_2 action = (aj.b_2) this.target;
        jl.i_2.f("it", args);
        // The arguments are only checked, never used; the action runs once and the fixed value
        // y_2.a is returned.
        action.invoke();
        return y_2.a;
    }

    @Override
    public void j(Object value) {
        v6.o_2 contract = (v6.o_2) this.target;
        g.a_2 result = (g.a_2) value;
        CropImageActivity cropImageActivity = (CropImageActivity) contract.b.x;
        jl.i_2.f("activityRes", result);
        // Any result code other than RESULT_OK goes straight to cropImageActivity.x() below.
        if (result.x == Activity.RESULT_OK) {
            Intent intent = result.y;
            Uri uri = intent != null ? intent.getData() : null;
            // The URI from the returned intent comes first, and contract.e is the fallback when
            // the intent or its data is absent. With neither, the activity gets x().
            if (uri == null) {
                uri = contract.e;
            }
            if (uri == null) {
                cropImageActivity.x();
                return;
            }
            // The URI is stored on the activity even when the crop view is absent; only an
            // existing view starts loading it.
            cropImageActivity.Y = uri;
            CropImageView cropImageView = cropImageActivity.a0_3;
            if (cropImageView != null) {
                cropImageView.setImageUriAsync(uri);
                return;
            }
            return;
        }
        cropImageActivity.x();
    }

    @Override
    public void k(Object listener, p1.p_2 flags) {
        // Wraps the flags in v0_2 and passes them, together with the captured player, to the
        // listener's E.
        o1_2 player = (o1_2) this.target;
        ((w0_2) listener).E(player, new v0_2(flags));
    }

    public void l(long timeUs, s1.v_2 buffer) {
        // Kinds 6 and 26 hand their captured array to n2.b_2.d; every other kind uses n2.b_2.e
        // with the array from an rm.d_2.
        switch (this.kind) {
            case 6:
                n2.b_2.d(timeUs, buffer, ((h3.j_2) this.target).I);
                return;
            case 26:
                n2.b_2.d(timeUs, buffer, (h0_2[]) ((u3.c0_2) this.target).y);
                return;
            default:
                n2.b_2.e(timeUs, buffer, (h0_2[]) ((rm.d_2) this.target).y);
                return;
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Kind 3 handles the microphone request for AppModule; every other kind handles request
        // code 13 for an hh.d_2 service.
        switch (this.kind) {
            case 3:
                AppModule appModule = (AppModule) this.target;
                boolean granted = false;
                if (requestCode == MainActivityPermissionsKt.MICROPHONE_REQUEST_CODE) {
                    // An empty result array counts as not granted, so the waiters resolve with
                    // false.
                    Integer firstResult = grantResults.length == 0 ? null : grantResults[0];
                    if (firstResult != null && firstResult.intValue() == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                    // Every waiting promise receives the same result, and the waiter list is
                    // cleared afterwards so a later request starts with no waiters.
                    Iterator it = uk.k.F0(appModule.permissionWaiters).iterator();
                    while (it.hasNext()) {
                        ((Promise) it.next()).resolve(granted);
                    }
                    appModule.permissionWaiters.clear();
                    // Returns true only for the microphone request code; other codes return false
                    // without touching the waiters.
                    return true;
                }
                return false;
            default:
                hh.d_2 service = (hh.d_2) this.target;
                jl.i_2.f("receivePermissions", permissions);
                // Only request code 13 is handled; any other code returns false.
                if (requestCode != 13) {
                    return false;
                }
                // The lock on the service keeps the pending listener g and the queue f consistent
                // while the result is delivered and the next request is chosen.
                synchronized (service) {
                    ji.b_2 listener = service.g;
                    // A result with no pending listener throws instead of being dropped.
                    if (listener == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    listener.a(service.j(permissions, grantResults));
                    // Clearing g before polling the queue leaves no pending listener when the
                    // queue is empty.
                    service.g = null;
                    Pair element = (Pair) service.f.poll();
                    if (element != null) {
                        ih.b_2 provider = service.b;
                        // With no provider the current activity is null, which takes the deny-all
                        // branch.
                        Activity currentActivity = provider != null ? provider.a.getCurrentActivity() : null;
                        PermissionAwareHost awareActivity = currentActivity instanceof PermissionAwareHost ? (PermissionAwareHost) currentActivity : null;
                        if (awareActivity == null) {
                            // No activity to ask: deny the next request and every queued one.
                            ji.b_2 nextListener = (ji.b_2) element.getSecond();
                            String[] nextPermissions = (String[]) element.getFirst();
                            // Each requested permission gets PERMISSION_DENIED, so the listener
                            // receives an answer for every name it asked for.
                            int[] nextResults = new int[nextPermissions.length];
                            for (int i = 0; i < nextPermissions.length; i++) {
                                nextResults[i] = PackageManager.PERMISSION_DENIED;
                            }
                            nextListener.a(service.j(nextPermissions, nextResults));
                            LinkedList<Pair> linkedList = (LinkedList<Pair>) service.f;
                            for (Pair pair : linkedList) {
                                ji.b_2 queuedListener = (ji.b_2) pair.getSecond();
                                String[] queuedPermissions = (String[]) pair.getFirst();
                                int[] queuedResults = new int[queuedPermissions.length];
                                for (int i = 0; i < queuedPermissions.length; i++) {
                                    queuedResults[i] = PackageManager.PERMISSION_DENIED;
                                }
                                queuedListener.a(service.j(queuedPermissions, queuedResults));
                            }
                            // The queue is emptied only after every queued listener has received
                            // its denial.
                            linkedList.clear();
                        } else {
                            // The next entry becomes pending and is asked through the current
                            // activity. This path returns false.
                            service.g = (ji.b_2) element.getSecond();
                            // The new callback uses kind 7, which falls into this same default
                            // branch. The next result therefore re-enters this method with code 13
                            // and continues through the queue.
                            awareActivity.requestPermissionsWithCallback((String[]) element.getFirst(), 13, new ActionDispatcher(7, service));
                            return false;
                        }
                    }
                }
                // True is returned when the queue was empty or every remaining request was denied.
                return true;
        }
    }

    /**
     * Gives kind 0 with the counters as target, the shape that d() casts and reads.
     */
    public ActionDispatcher(a_2 eventTime, z1.f_2 counters) {
        this.kind = 0;
        this.target = counters;
    }
}
