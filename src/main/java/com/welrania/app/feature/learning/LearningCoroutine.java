/*
 * A single coroutine body class runs one of nine small tasks, chosen by kind, on the value held in
 * captured. The tasks are formatting a list or a JSON string, running the Reaper job with error
 * logging, hiding a loader overlay, handing files to k.D0, closing a u0_2, and pulling bytes from
 * a j_2 source. invoke builds a fresh instance through m with the same kind and value, then runs
 * its body through p. Each branch casts captured to its own type, so a mismatched kind and value
 * fails with a ClassCastException.
 */
package com.welrania.app.feature.learning;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.bridge.ReactMarker;

import expo.modules.updates.db.UpdatesDatabase;

import app.api.JsonUtils;
import app.dispatch.TaskRunnable;
import app.media.SavedRecording;
import ap.u0_2;
import policy.ReaperPolicy;
import errors.ErrorCategory;
import el.k;
import reaper.ReaperJob;
import g.f_2;
import overlay.LoaderView;
import overlay.OverlayConfig;
import overlay.OverlayHolder;
import jp.d_2;
import kotlin.jvm.functions.Function2;
import pp.h_2;
import pp.j_2;
import tk.y_2;
import xk.c_2;
import xo.e_2;
import yk.a_2;
import zk.i_2;

import java.io.File;
import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class LearningCoroutine extends i_2 implements Function2 {

    /**
     * Values 0 to 7 select their own branch; any other value is treated as 8 by m and by p's
     * default branch.
     */
    public final int kind;
    public final Object captured;

    public LearningCoroutine(int kind, Object captured, c_2 continuation) {
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        jo.y_2 coroutineScope = (jo.y_2) obj;
        c_2 continuation = (c_2) obj2;
        // Kinds 2, 3, 4 and 7 return y_2.a directly. Their p branches also return that same value,
        // so all kinds yield what p produces.
        switch (this.kind) {
            case 0:
                return ((LearningCoroutine) m(coroutineScope, continuation)).p(y_2.a);
            case 1:
                return ((LearningCoroutine) m(coroutineScope, continuation)).p(y_2.a);
            case 2:
                LearningCoroutine reaperCoroutine = (LearningCoroutine) m(coroutineScope, continuation);
                y_2 unit = y_2.a;
                reaperCoroutine.p(unit);
                return unit;
            case 3:
                LearningCoroutine overlayCoroutine = (LearningCoroutine) m(coroutineScope, continuation);
                y_2 unit2 = y_2.a;
                overlayCoroutine.p(unit2);
                return unit2;
            case 4:
                LearningCoroutine loaderCoroutine = (LearningCoroutine) m(coroutineScope, continuation);
                y_2 unit3 = y_2.a;
                loaderCoroutine.p(unit3);
                return unit3;
            case 5:
                return ((LearningCoroutine) m(coroutineScope, continuation)).p(y_2.a);
            case 6:
                return ((LearningCoroutine) m(coroutineScope, continuation)).p(y_2.a);
            case 7:
                LearningCoroutine closeCoroutine = (LearningCoroutine) m(coroutineScope, continuation);
                y_2 unit4 = y_2.a;
                closeCoroutine.p(unit4);
                return unit4;
            default:
                return ((LearningCoroutine) m(coroutineScope, continuation)).p(y_2.a);
        }
    }

    @Override
    public final c_2 m(Object obj, c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new LearningCoroutine(0, (List) this.captured, continuation);
            case 1:
                return new LearningCoroutine(1, (String) this.captured, continuation);
            case 2:
                return new LearningCoroutine(2, (ReaperJob) this.captured, continuation);
            case 3:
                return new LearningCoroutine(3, (OverlayHolder) this.captured, continuation);
            case 4:
                return new LearningCoroutine(4, (LoaderView) this.captured, continuation);
            case 5:
                return new LearningCoroutine(5, (SavedRecording) this.captured, continuation);
            case 6:
                return new LearningCoroutine(6, (File) this.captured, continuation);
            case 7:
                return new LearningCoroutine(7, (u0_2) this.captured, continuation);
            default:
                // Any kind above 7 is rebuilt as kind 8, and captured must then be a j_2.
                return new LearningCoroutine(8, (j_2) this.captured, continuation);
        }
    }

    @Override
    public final Object p(Object obj) {
        int kind = this.kind;
        // Kinds 0 and 1 return here with strings. Every other kind falls through to the second
        // switch.
        switch (kind) {
            case 0:
                f_2.C(obj);
                return new e_2((List) this.captured).toString();
            case 1:
                f_2.C(obj);
                return JsonUtils.prettyJson.format((String) this.captured);
        }
        byte[] bytes = null;
        y_2 unit = y_2.a;
        switch (kind) {
            case 2:
                ReaperJob reaperJob = (ReaperJob) this.captured;
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                // Runs d_2.t with the job's context, its database cast to UpdatesDatabase, its
                // name, the current value from the policy provider, and its flag.
                try {
                    d_2.t(reaperJob.context, (UpdatesDatabase) reaperJob.databaseHolder.database, reaperJob.name, ((ReaperPolicy) reaperJob.policyProvider.invoke()).getCurrent(), reaperJob.flag);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e2) {
                    reaperJob.logger.error("Could not run Reaper.", e2, ErrorCategory.Unknown);
                }
                return unit;
            case 3:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                OverlayHolder overlayHolder = (OverlayHolder) this.captured;
                // A holder that is not visible is left untouched. Once inside this block, visible
                // is cleared even when the weak reference is null or its view has already been
                // collected.
                if (overlayHolder.visible) {
                    Reference weakReference = overlayHolder.viewRef;
                    if (weakReference != null) {
                        LoaderView loaderView = (LoaderView) weakReference.get();
                        if (loaderView != null) {
                            OverlayConfig overlayConfig = overlayHolder.config;
                            // An animated config fades the view to alpha 0 over 300 ms and leaves
                            // the rest of the cleanup to the end action. Without it, the view is
                            // removed from its parent immediately.
                            if (overlayConfig != null && overlayConfig.animated) {
                                loaderView.animate().alpha(0.0f).setDuration(300L).withEndAction(new TaskRunnable(21, overlayHolder, loaderView)).start();
                            } else {
                                ViewParent parent = loaderView.getParent();
                                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                                if (viewGroup != null) {
                                    viewGroup.removeView(loaderView);
                                }
                                // The holder drops its view reference and its ReactMarker listener
                                // only on the non-animated path.
                                overlayHolder.viewRef = null;
                                ReactMarker.removeListener(overlayHolder.listener);
                            }
                        }
                    }
                    overlayHolder.visible = false;
                }
                return unit;
            case 4:
                a_2 coroutineSingletons3 = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                LoaderView.dismiss((LoaderView) this.captured);
                return unit;
            case 5:
                a_2 coroutineSingletons4 = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                return k.D0(((SavedRecording) this.captured).file);
            case 6:
                a_2 coroutineSingletons5 = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                File file = (File) this.captured;
                // jl.i_2.c runs on the file before k.D0, in the same order every time.
                jl.i_2.c(file);
                return k.D0(file);
            case 7:
                a_2 coroutineSingletons6 = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                ((u0_2) this.captured).close();
                return unit;
            default:
                a_2 coroutineSingletons7 = a_2.COROUTINE_SUSPENDED;
                f_2.C(obj);
                j_2 bufferedSource = (j_2) this.captured;
                // When D() returns true the branch returns null. Otherwise it returns g0 applied
                // to the buffer from e() with that buffer's y field.
                if (!bufferedSource.D()) {
                    h_2 buffer = bufferedSource.e();
                    bytes = buffer.g0(buffer.y);
                }
                return bytes;
        }
    }
}
