/*
 * Bundles nine one-argument callbacks selected by kind, each casting the target and argument fixed
 * at construction. They store a Double per asset on EmbeddedLoader, remove a TaskRunnable, update
 * a toolbar item's drawable, record a download job, read a Layout through two reflective calls,
 * route audio chunks, dispatch a navigation event, forward listed states and test a fragment.
 * Every throwable leaves through rethrow unwrapped.
 */
package app.updates.loader;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.rnscreens.ScreenFragment;

import app.api.PronunciationAssessmentSession;
import app.http.call.RecordingUpload;
import app.host.ApiClient;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ViewLoaderCallback implements Function1 {
    public final Object argument;
    public final Object target;
    public final int kind;

    public ViewLoaderCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    EmbeddedLoader embeddedLoader = (EmbeddedLoader) this.target;
                    xj.a_2 asset = (xj.a_2) this.argument;
                    Double d = (Double) obj;
                    // d.getClass() makes a null value throw NullPointerException before anything
                    // reaches embeddedLoader.n. After the put, g runs on every call.
                    d.getClass();
                    jl.i_2.f("asset", asset);
                    embeddedLoader.n.put(asset, d);
                    embeddedLoader.g();
                    return tk.y_2.a;
                case 1:
                    ko.d_2 handlerContext = (ko.d_2) this.target;
                    app.dispatch.TaskRunnable runnable = (app.dispatch.TaskRunnable) this.argument;
                    Throwable cause = (Throwable) obj;
                    // The Throwable is never read, so the runnable is removed whatever value
                    // arrives, null included.
                    handlerContext.C.removeCallbacks(runnable);
                    return tk.y_2.a;
                case 2:
                    lg.b_2 toolbarView = (lg.b_2) this.target;
                    String id = (String) this.argument;
                    gg.c_2 outcome = (gg.c_2) obj;
                    jl.i_2.f("result", outcome);
                    Drawable drawable = null;
                    // A gg.b_2.a outcome reuses the drawable held in b0 for this id, or null when
                    // b0 has none. A gg.a_2 outcome takes its own drawable and writes the pair
                    // (id, drawable) into b0 through uk.x_2.R. Any other outcome throws bq.f_2.
                    if (outcome.equals(gg.b_2.a)) {
                        drawable = (Drawable) toolbarView.b0.get(id);
                    } else if (outcome instanceof gg.a_2) {
                        Drawable drawable2 = ((gg.a_2) outcome).a;
                        Map b0 = toolbarView.b0;
                        drawable = drawable2;
                        toolbarView.b0 = uk.x_2.R(b0, new Pair(id, drawable));
                    } else {
                        throw new bq.f_2(21);
                    }
                    ng.a_2 toolbarMenu = toolbarView.getToolbarMenu();
                    toolbarMenu.getClass();
                    jl.i_2.f("id", id);
                    List list = toolbarMenu.b;
                    List updatedItems = ng.a_2.b(list, id, drawable);
                    // Identity decides: when ng.a_2.b gives back the very same list object, the
                    // current menu is kept and neither the setter nor k is called. k also stays
                    // uncalled while i0 is true.
                    ng.a_2 updatedMenu = list == updatedItems ? toolbarMenu : ng.a_2.a(toolbarMenu, updatedItems);
                    if (updatedMenu != toolbarMenu) {
                        toolbarView.setToolbarMenu$react_native_screens_release(updatedMenu);
                        if (!toolbarView.i0) {
                            toolbarView.k();
                        }
                        return tk.y_2.a;
                    }
                    return tk.y_2.a;
                case 3:
                    ApiClient offlineDownloader = (ApiClient) this.target;
                    offlineDownloader.activeDownloads.put((String) this.argument, (ep.i_2) obj);
                    return tk.y_2.a;
                case 4:
                    Method method = (Method) this.target;
                    Method method2 = (Method) this.argument;
                    jl.i_2.f("target", (View) obj);
                    // Passing null to Method.invoke means no arguments. A null from method, or a
                    // method2 result that is not a Layout, gives null, while reflection failures
                    // leave through rethrow.
                    Object invoke = method.invoke((View) obj, null);
                    if (invoke != null) {
                        Object invoke2 = method2.invoke(invoke, null);
                        if (invoke2 instanceof Layout) {
                            return (Layout) invoke2;
                        }
                        return null;
                    }
                    return null;
                case 5:
                    PronunciationAssessmentSession pronunciationAssessmentSession = (PronunciationAssessmentSession) this.target;
                    RecordingUpload recordingStream = (RecordingUpload) this.argument;
                    byte[] chunk = (byte[]) obj;
                    jl.i_2.f("chunk", chunk);
                    // With a null session, every chunk, empty ones included, is appended to
                    // recordingStream. Only a present session applies the checks below.
                    if (pronunciationAssessmentSession != null) {
                        // Chunks are dropped when the session is cancelled, when its job has completed,
                        // or when the chunk is empty. Queued chunks are copies, so later reuse of
                        // the caller's buffer does not change them.
                        if (!pronunciationAssessmentSession.cancelled.get() && !pronunciationAssessmentSession.job.isCompleted() && chunk.length != 0) {
                            pronunciationAssessmentSession.audioQueue.offer(Arrays.copyOf(chunk, chunk.length));
                        }
                    } else {
                        recordingStream.append(chunk);
                    }
                    return tk.y_2.a;
                case 6:
                    tg.h_2 navState = (tg.h_2) this.target;
                    String payload = (String) this.argument;
                    tg.i_2 navObserver = (tg.i_2) obj;
                    jl.i_2.f("observer", navObserver);
                    ug.a_2 navContainer = (ug.a_2) navObserver;
                    jl.i_2.f("currentNavState", navState);
                    // The observer must be a ug.a_2, or the cast throws. The dispatched event
                    // carries the emitter's react context, its a value, navState from target and
                    // payload from argument.
                    b1.g_2 eventEmitter = navContainer.getEventEmitter$react_native_screens_release();
                    eventEmitter.getClass();
                    ((EventDispatcher) eventEmitter.c).c(new vg.b_2(com.facebook.react.uimanager.u0_2.i((ReactContext) eventEmitter.b), eventEmitter.a, navState, payload));
                    return tk.y_2.a;
                case 7:
                    List states = (List) this.target;
                    Function1 callback = (Function1) this.argument;
                    wh.p_2 newState = (wh.p_2) obj;
                    jl.i_2.f("newState", newState);
                    // List membership uses equals. A listed state is passed to callback and TRUE
                    // is returned; any other state is not forwarded and gives FALSE.
                    if (states.contains(newState)) {
                        callback.invoke(newState);
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                default:
                    jl.t_2 objectRef = (jl.t_2) this.target;
                    xf.g0 container = (xf.g0) this.argument;
                    xf.b0_2 fragment = (xf.b0_2) obj;
                    jl.i_2.f("it", fragment);
                    // && binds tighter than ||, so the result is true when fragment is not
                    // objectRef.x and uk.k.a0(container.I, fragment) is false, or else when its
                    // activity state is INACTIVE. The ScreenFragment cast runs only when the left
                    // side is false.
                    return Boolean.valueOf(fragment != objectRef.x && !uk.k.a0(container.I, fragment) || ((ScreenFragment) fragment).b0().getActivityState() == xf.l.INACTIVE);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Erasure turns the cast to T into no check at all, so the throwable keeps its own type.
        // The return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }
}
