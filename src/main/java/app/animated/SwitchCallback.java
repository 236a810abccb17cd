/*
 * Implements a one-argument function whose behavior is chosen by an integer kind set at
 * construction and applied to one stored receiver. invoke casts the receiver and the argument to
 * the types that kind expects, then either delegates to a method of those objects or does the work
 * inline, such as binding statement arguments, deciding whether to load an update, rendering a
 * type projection, resuming a React host instance or picking a theme. Branches with nothing to
 * return give a shared unit value. Every exception thrown inside invoke, checked ones included,
 * leaves it unchanged through a catch-all.
 */
package app.animated;

import app.measurement.x0_2;

import android.app.Activity;

import app.updates.loader.v0_2;
import app.updates.loader.w0_2;
import app.updates.loader.y0_2;
import app.updates.loader.z0_2;

import com.canhub.cropper.CropImageActivity;
import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.fabric.mounting.MountItemDispatcher;
import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.welrania.app.R;
import com.welrania.app.feature.learning.AppModule;
import com.welrania.app.feature.learning.AnimationTarget;
import com.welrania.app.feature.learning.PlayerModule;

import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.a1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import wo.c1_2;
import wo.d1_2;

public final class SwitchCallback implements Function1 {
    /**
     * Selects the branch that invoke runs; the constructor accepts any value, and values outside 0
     * to 27 reach the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and works on; its required type differs per kind, and a
     * mismatch surfaces as ClassCastException from invoke.
     */
    public final Object receiver;

    public SwitchCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Fixes kind 16, which calls a(null) on the receiver when invoked; the second parameter is not
     * stored.
     */
    public SwitchCallback(ro.c_2 receiver, ro.b_2 unused) {
        this.kind = 16;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // Shared result returned by every branch that has no value of its own.
            tk.y_2 unit = tk.y_2.a;
            switch (this.kind) {
                case 0:
                    // Kinds 0, 1, 2 and 4 hand the receiver and the argument to a static helper
                    // and return whatever it returns.
                    return NativeAnimatedModule.a((HashSet) receiver, (ReadableArrayBuilder) o);
                case 1:
                    return MountItemDispatcher.d((MountItemDispatcher) receiver, (DispatchCommandMountItem) o);
                case 2:
                    return AppModule.onStringResult((AppModule) receiver, (String) o);
                case 3:
                    {
                        AnimationTarget controller = (AnimationTarget) receiver;
                        // The argument is cast to Exception, so any other Throwable passed here
                        // fails with ClassCastException before failAll runs.
                        Throwable error = (Exception) o;
                        // The message is the fixed prefix plus getMessage(); a null message is
                        // concatenated as the text "null".
                        controller.failAll("Native paper GL: " + error.getMessage());
                        return unit;
                    }
                case 4:
                    return PlayerModule.onPlayerEvent((PlayerModule) receiver, (xo.k) o);
                case 5:
                    {
                        Callable callable = (Callable) receiver;
                        // Checked exceptions from call() leave invoke through the catch-all
                        // without being wrapped.
                        return callable.call();
                    }
                case 6:
                    {
                        d4.v_2 builder = (d4.v_2) receiver;
                        m4.a_2 db = (m4.a_2) o;
                        // Only stores the argument on the receiver, then returns unit.
                        builder.h = db;
                        return unit;
                    }
                case 7:
                    {
                        d4.a0_2 factory = (d4.a0_2) receiver;
                        d4.b_2 config = (d4.b_2) o;
                        return factory.f(config);
                    }
                case 8:
                    {
                        SwitchCallback callback = (SwitchCallback) receiver;
                        l4.c_2 statement = (l4.c_2) o;
                        // Wraps the statement and feeds it to the nested SwitchCallback, so this
                        // outer callback only adapts the argument type for the inner one.
                        callback.invoke(new d4.a_2(statement));
                        return unit;
                    }
                case 9:
                    {
                        d4.i0_2 query = (d4.i0_2) receiver;
                        l4.c_2 statement = (l4.c_2) o;
                        // Indexes run from 1 through H inclusive, and the same index reads the
                        // per-type arrays and binds on the statement; with H of 0 or less nothing
                        // is bound.
                        int argCount = query.H;
                        if (1 <= argCount) {
                            int index = 1;
                            // Binds each argument by its stored type: 1 null, 2 long, 3 double, 4 string, 5 blob
                            while (true) {
                                // A type code outside 1 to 5 binds nothing at that index, and a
                                // null string or blob throws IllegalArgumentException. Example: H
                                // = 2, G[1] = 2, G[2] = 4 binds C[1] as a long and E[2] as a
                                // string, then returns once index equals 2.
                                int type = query.G[index];
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type != 3) {
                                            if (type != 4) {
                                                if (type == 5) {
                                                    byte[] blob = query.F[index];
                                                    if (blob == null) {
                                                        throw new IllegalArgumentException("Required value was null.");
                                                    }
                                                    statement.i(index, blob);
                                                }
                                            } else {
                                                String string = query.E[index];
                                                if (string == null) {
                                                    throw new IllegalArgumentException("Required value was null.");
                                                }
                                                statement.J(index, string);
                                            }
                                        } else {
                                            statement.d(index, query.D[index]);
                                        }
                                    } else {
                                        statement.g(index, query.C[index]);
                                    }
                                } else {
                                    statement.k(index);
                                }
                                // Checked before the increment so that the loop ends right after
                                // binding the last index H.
                                if (index == argCount) {
                                    return unit;
                                }
                                index++;
                            }
                        }
                        return unit;
                    }
                case 10:
                    {
                        x0_2 target = (x0_2) receiver;
                        // Unboxing the Double makes a null argument throw NullPointerException.
                        double doubleValue = (Double) o;
                        target.m(new ik.n_2(doubleValue));
                        return unit;
                    }
                case 11:
                    {
                        fk.g_2 loaderTask = (fk.g_2) receiver;
                        ck.x0_2 updateResponse = (ck.x0_2) o;
                        // Kinds 11 and 12 share this decision and differ only in where the current
                        // update comes from: the field h here, and loader.D() in kind 12.
                        y0_2 directivePart = updateResponse.c;
                        a6.a_2 directive;
                        if (directivePart != null) {
                            directive = directivePart.g;
                        } else {
                            directive = null;
                        }
                        ck.u_2 result;
                        // A directive, when present, decides on its own: the two accepted
                        // directive types give false, and any other type throws bq.f_2.
                        if (directive != null) {
                            if (!(directive instanceof w0_2) && !(directive instanceof v0_2)) {
                                throw new bq.f_2(21);
                            }
                            result = new ck.u_2(false);
                        } else {
                            z0_2 manifestPart = updateResponse.b;
                            if (manifestPart != null) {
                                ek.i_2 manifest = manifestPart.g;
                                if (manifest != null) {
                                    // Without a directive, the result is true only when a manifest
                                    // is present and the policy's V0 accepts the new update
                                    // against the current one; missing headers are passed as null.
                                    // Example: manifest present and V0 returns true gives true,
                                    // while no manifest gives false.
                                    a1_2 selectionPolicy = loaderTask.g_3;
                                    xj.d_2 newUpdate = manifest.d();
                                    xj.d_2 currentUpdate = loaderTask.h;
                                    ek.f_2 headers = updateResponse.a;
                                    boolean shouldLoad = selectionPolicy.V0(newUpdate, currentUpdate, headers != null ? headers.a() : null);
                                    return new ck.u_2(shouldLoad);
                                }
                            }
                            result = new ck.u_2(false);
                        }
                        return result;
                    }
                case 12:
                    {
                        fk.m_2 loader = (fk.m_2) receiver;
                        ck.x0_2 updateResponse = (ck.x0_2) o;
                        y0_2 directivePart = updateResponse.c;
                        a6.a_2 directive;
                        if (directivePart != null) {
                            directive = directivePart.g;
                        } else {
                            directive = null;
                        }
                        ck.u_2 result;
                        if (directive != null) {
                            if (!(directive instanceof w0_2) && !(directive instanceof v0_2)) {
                                throw new bq.f_2(21);
                            }
                            result = new ck.u_2(false);
                        } else {
                            z0_2 manifestPart = updateResponse.b;
                            if (manifestPart != null && manifestPart.g != null) {
                                ek.i_2 manifest = manifestPart.g;
                                a1_2 selectionPolicy = loader.f;
                                xj.d_2 newUpdate = manifest.d();
                                // Unlike kind 11, the current update is obtained by calling
                                // loader.D() on each invocation.
                                xj.d_2 currentUpdate = loader.D();
                                ek.f_2 headers = updateResponse.a;
                                boolean shouldLoad = selectionPolicy.V0(newUpdate, currentUpdate, headers != null ? headers.a() : null);
                                result = new ck.u_2(shouldLoad);
                            } else {
                                result = new ck.u_2(false);
                            }
                        }
                        return result;
                    }
                case 13:
                    {
                        ql.z_2 projection = (ql.z_2) o;
                        ql.a0_2 variance = projection.a;
                        ql.w_2 type = projection.b;
                        String s;
                        // No variance gives "*"; otherwise the type text gets a prefix chosen by
                        // variance ordinal: 0 none, 1 "in ", 2 "out ", and any other ordinal
                        // throws. Example: ordinal 1 with type text "Int" gives "in Int".
                        if (variance == null) {
                            s = "*";
                        } else {
                            jl.y_2 typeReference = null;
                            if (type instanceof jl.y_2) {
                                typeReference = (jl.y_2) type;
                            }
                            // Uses d(true) from a jl.y_2 type when it returns non-null text;
                            // otherwise it falls back to String.valueOf(type), which gives "null"
                            // for a null type.
                            if (typeReference == null || (s = typeReference.d(true)) == null) {
                                s = String.valueOf(type);
                            }
                            int ordinal = variance.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new bq.f_2(21);
                                    }
                                    s = "out ".concat(s);
                                } else {
                                    s = "in ".concat(s);
                                }
                            }
                        }
                        return s;
                    }
                case 14:
                    {
                        lg.b_2 config = (lg.b_2) receiver;
                        gg.c_2 result = (gg.c_2) o;
                        // A result equal to gg.b_2.a leaves the config untouched; any other result
                        // must be a gg.a_2, whose a becomes the back button icon.
                        if (!result.equals(gg.b_2.a)) {
                            if (!(result instanceof gg.a_2)) {
                                throw new bq.f_2(21);
                            }
                            config.setBackButtonIcon$react_native_screens_release(((gg.a_2) result).a);
                            // k() is called only while i0 is false.
                            if (!config.i0) {
                                config.k();
                            }
                        }
                        return unit;
                    }
                case 15:
                    {
                        ql.g_2 function = (ql.g_2) receiver;
                        Object[] args = (Object[]) o;
                        // The array needs at least two elements, or ArrayIndexOutOfBoundsException
                        // is thrown; extra elements are ignored, and the Function2 result is
                        // discarded.
                        Object first = args[0];
                        Object second = args[1];
                        ((Function2) function).invoke(first, second);
                        return unit;
                    }
                case 16:
                    {
                        ro.c_2 continuation = (ro.c_2) receiver;
                        // The argument passed to invoke is ignored; only a(null) is called on the
                        // receiver.
                        continuation.a(null);
                        return unit;
                    }
                case 17:
                    {
                        ReactHostInspectorTarget target = (ReactHostInspectorTarget) receiver;
                        FrameTimingSequence sequence = (FrameTimingSequence) o;
                        target.recordFrameTimings(sequence);
                        return unit;
                    }
                case 18:
                    {
                        ReactHostImpl host = (ReactHostImpl) receiver;
                        ta.g_2 task = (ta.g_2) o;
                        // When f() is true, the host and task are handed to host.e inside a kind
                        // 16 m2.j_2 and nothing else happens here; otherwise the d() result of the
                        // task must be non-null.
                        if (task.f()) {
                            host.e.execute(new m2.j_2(16, host, task));
                        } else {
                            Object taskResult = task.d();
                            if (taskResult == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            sa.u_2 creation = (sa.u_2) taskResult;
                            sa.f_2 instance = creation.b;
                            boolean shouldResume = creation.c;
                            q5.c_2 stateTracker = host.o;
                            LifecycleState state = (LifecycleState) stateTracker.C;
                            com.facebook.react.uimanager.g_2 logger = (com.facebook.react.uimanager.g_2) stateTracker.y;
                            LifecycleState resumed = LifecycleState.RESUMED;
                            // If resuming is requested and the tracker is not yet RESUMED,
                            // onHostResume runs and the state becomes RESUMED; otherwise
                            // onHostResume runs only when the tracker already says RESUMED, and
                            // the state is left as is.
                            if (shouldResume && state != resumed) {
                                Activity activity = host.b();
                                if ((LifecycleState) stateTracker.C != resumed) {
                                    logger.a("ReactContext.onHostResume()", null);
                                    instance.onHostResume(activity);
                                    stateTracker.C = resumed;
                                }
                            } else {
                                Activity activity = host.b();
                                if ((LifecycleState) stateTracker.C == resumed) {
                                    logger.a("ReactContext.onHostResume()", null);
                                    instance.onHostResume(activity);
                                }
                            }
                            host.n.a("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
                            // Iterating a CopyOnWriteArrayList uses a snapshot, so listeners added
                            // or removed during the loop do not affect this pass.
                            for (b9.h_2 listener : (CopyOnWriteArrayList<b9.h_2>) host.r) {
                                listener.a(instance);
                            }
                        }
                        return unit;
                    }
                case 19:
                    {
                        so.d_2 serializer = (so.d_2) receiver;
                        uo.a_2 builder = (uo.a_2) o;
                        // Describes two elements, "type" and "value"; the name of the value
                        // descriptor embeds serializer.a.p().
                        uo.a_2.a(builder, "type", c1_2.b);
                        uo.a_2.a(builder, "value",
                                a.a_2.e("kotlinx.serialization.Polymorphic<" + serializer.a.p() + ">", uo.i_2.y, new uo.g_2[0]));
                        return unit;
                    }
                case 20:
                    {
                        tg.f_2 screen = (tg.f_2) receiver;
                        int uiMode = (Integer) o;
                        n.c_2 themedContext = screen.J;
                        // uiMode 16 picks the light theme, 32 the dark theme, and any other value
                        // the day-night theme; the theme is set before Q.D receives the context
                        // and the screen.
                        if (uiMode != 16) {
                            if (uiMode != 32) {
                                themedContext.setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
                            } else {
                                themedContext.setTheme(R.style.Theme_Material3_Dark_NoActionBar);
                            }
                        } else {
                            themedContext.setTheme(R.style.Theme_Material3_Light_NoActionBar);
                        }
                        screen.Q.D(themedContext, screen);
                        return unit;
                    }
                case 21:
                    {
                        tj.c_2 controller = (tj.c_2) receiver;
                        bk.e_2 currentLauncher = (bk.e_2) o;
                        fk.m_2 loader = controller.r;
                        // Stores the launcher on the loader held in the controller's r field, then
                        // returns unit.
                        loader.k = currentLauncher;
                        return unit;
                    }
                case 22:
                    // The comparison is by identity, so only the receiver itself prints as "(this
                    // Collection)"; other elements, null included, go through String.valueOf.
                    return o == (uk.d_2) receiver ? "(this Collection)" : String.valueOf(o);
                case 23:
                    {
                        CropImageActivity activity = (CropImageActivity) receiver;
                        // Calls x() on the activity and ignores the argument.
                        activity.x();
                        return unit;
                    }
                case 24:
                    {
                        wh.p_2 subject = (wh.p_2) receiver;
                        // Calling booleanValue() makes a null result throw NullPointerException
                        // instead of being returned.
                        Boolean result = (Boolean) ((Function1) o).invoke(subject);
                        result.booleanValue();
                        return result;
                    }
                case 25:
                    {
                        int index = (Integer) o;
                        // Example: for index 0 the text is m(0), then ": ", then j() of o(0).
                        return ((uo.g_2) receiver).m(index) + ": " + ((uo.g_2) receiver).o(index).j();
                    }
                case 26:
                    {
                        d1_2 serializer = (d1_2) receiver;
                        uo.a_2 builder = (uo.a_2) o;
                        // Adds three elements, "first", "second" and "third", in that order, each
                        // using e() of the matching serializer field.
                        uo.a_2.a(builder, "first", serializer.a_3.e());
                        uo.a_2.a(builder, "second", serializer.b.e());
                        uo.a_2.a(builder, "third", serializer.c.e());
                        return unit;
                    }
                case 27:
                    // Kind 27 delegates, then returns unit whatever the helper produced.
                    xf.d1_2.i((xf.d1_2) receiver, (xf.a_2) o);
                    return unit;
                default:
                    {
                        // Any kind not listed, including negative values and values above 27,
                        // returns the height of holder.b() widened to float.
                        yf.h_2 holder = (yf.h_2) receiver;
                        return (float) holder.b().getHeight();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the throw keyword only satisfies the compiler; any
            // exception, including a ClassCastException from a kind that does not match its
            // receiver or argument, leaves invoke as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Callable.call()) unchanged through invoke().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original Throwable
        // itself is thrown.
        throw (T) thrown;
    }
}
