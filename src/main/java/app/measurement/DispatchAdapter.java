/*
 * Lets one object stand in for many unrelated callback and adapter interfaces, where the int kind
 * chosen at construction decides which behaviour the instance serves. Each constructor stores a
 * kind and a target object, and each interface method casts target to the one type it expects and
 * forwards the call to it or to fields reached through it. A method called on an instance whose
 * target is of another type fails with ClassCastException, so callers must pair each kind with the
 * matching interface. The static helpers at the top are plain converters and use no instance
 * state.
 */
package app.measurement;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.config.ConfigValue;
import app.connection.Connection;

public final class DispatchAdapter implements CounterSource, d6.u_2, androidx.lifecycle.Observer, x5.g_2, gq.h_2,
        h8.p_2, nh.c_2, lg.e_2, l4.b_2, org.chromium.net.impl.h0_2, o.w_2, wd.a_2 {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;

    /**
     * The delegate each forwarding method casts and uses; its type depends on the constructor used
     * and is null after the (int, boolean) constructor.
     */
    public Object target;

    /**
     * Builds a default target for kinds that own their state: 7, 11, 12, 15 and 22 get specific
     * objects, and every other kind gets an empty HashMap.
     */
    public DispatchAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new d6.b0_2(7);
                return;
            case 11:
                this.target = new q5.g_2();
                return;
            case 12:
                this.target = new LinkedHashMap<>();
                return;
            case 15:
                // Eight bytes hold exactly one long, which g writes into it for each digest.
                this.target = ByteBuffer.allocate(8);
                return;
            case 22:
                ConfigValue configValue = new ConfigValue(23);
                this.target = configValue;
                return;
            default:
                this.target = new HashMap<>();
                return;
        }
    }

    /**
     * Leaves target null, so a caller must assign it before any forwarding method runs.
     */
    public DispatchAdapter(int i, boolean z) {
        this.kind = i;
    }

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 10 and keeps holder.x, which must be a Boolean or the cast throws
     * ClassCastException.
     */
    public DispatchAdapter(se.b_2 holder) {
        this.kind = 10;
        this.target = (Boolean) holder.x;
    }

    /**
     * Kind 17: owner is not stored, and only the delegate is kept for b to forward to.
     */
    public DispatchAdapter(h8.j_2 owner, h8.p_2 delegate) {
        this.kind = 17;
        this.target = delegate;
    }

    /**
     * Kind 18 keeps only the connection; extra is not stored.
     */
    public DispatchAdapter(Connection connection, ic.h_2 extra) {
        this.kind = 18;
        this.target = connection;
    }

    /**
     * Kind 23: the helper becomes the target that f(String) opens databases through.
     */
    public DispatchAdapter(m4.d_2 openHelper) {
        this.kind = 23;
        jl.i_2.f("openHelper", openHelper);
        this.target = openHelper;
    }

    /**
     * Maps the style's ordinal 0 to 3 to the same int, so ordinal 2 gives 2; any higher ordinal
     * throws a5.l with code 5.
     */
    public static int dateStyleToInt(d8.e_2 style) throws a5.l {
        int ordinal = style.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 2;
            }
            if (ordinal == 3) {
                return 3;
            }
            throw new a5.l("Invalid DateStyle: ".concat(style.toString()), 5);
        }
        return 1;
    }

    /**
     * Same mapping as dateStyleToInt, applied to the interval style's ordinal: 0 to 3 pass
     * through, anything else throws.
     */
    public static int intervalStyleToInt(d8.n_2 style) throws a5.l {
        int ordinal = style.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return 2;
            }
            if (ordinal == 3) {
                return 3;
            }
            throw new a5.l("Invalid DateStyle: ".concat(style.toString()), 5);
        }
        return 1;
    }

    /**
     * Rewrites sb in place, replacing each char that equals any entry of cArr with c; for example
     * "a-b_c" with {'-','_'} and ' ' becomes "a b c", and an empty cArr changes nothing.
     */
    public static void replaceChars(StringBuilder sb, char[] cArr, char c) {
        for (int i = 0; i < sb.length(); i++) {
            for (char c2 : cArr) {
                if (sb.charAt(i) == c2) {
                    sb.setCharAt(i, c);
                    // One match is enough, so the rest of cArr is not checked for this position.
                    break;
                }
            }
        }
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override // h8.p_2
    public final int b(Object obj) {
        h8.f_2 entry = (h8.f_2) obj;
        return ((h8.p_2) this.target).b(entry.b.I());
    }

    @Override // o.w_2
    public final void d(o.l menu, boolean z) {
        if (menu instanceof o.d0) {
            ((o.d0) menu).Z.k().c(false);
        }
        o.w_2 callback = ((p.k) this.target).E;
        if (callback != null) {
            callback.d(menu, z);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) obj;
        g1.v_2 fragment = (g1.v_2) this.target;
        if (owner != null && fragment.D0) {
            View view = fragment.U();
            // A view already inside a parent cannot also be a dialog's content, so this is treated
            // as a usage error.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            } else if (fragment.H0 != null) {
                if (g1.u0_2.M(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.H0);
                }
                fragment.H0.setContentView(view);
            }
        }
    }

    /**
     * Finds the toolbar menu item whose id header.j0 maps to str and applies itemProps to it; a
     * missing header config or toolbar returns without effect.
     */
    public final void applyMenuItem(String str, ng.e_2 itemProps) {
        kg.i_2 header = (kg.i_2) this.target;
        kg.c_2 headerConfig = header.i0;
        if (headerConfig != null) {
            gd.m_2 toolbar = headerConfig.getToolbar();
            if (toolbar != null) {
                kg.e_2 applicator = header.h0;
                Map map = header.j0;
                applicator.getClass();
                jl.i_2.f("forwardIdMap", map);
                Integer num = (Integer) map.get(str);
                if (num != null) {
                    int intValue = num.intValue();
                    MenuItem findItem = toolbar.getMenu().findItem(intValue);
                    if (findItem != null) {
                        kg.e_2.b(toolbar, findItem, itemProps);
                    } else {
                        // Both lookup failures only log, and processing continues so the l
                        // property below is still applied.
                        Log.e("StackHeaderApplicator", "[RNScreens] Unable to find menu element.");
                    }
                } else {
                    Log.e("StackHeaderApplicator", "[RNScreens] Unable to find menu element.");
                }
                Boolean bool = itemProps.l;
                if (bool != null) {
                    header.z(toolbar, str, itemProps.l);
                }
            }
        }
    }

    @Override
    public final void a() throws IOException {
        org.chromium.net.impl.d0 stream = (org.chromium.net.impl.d0) this.target;
        ByteBuffer byteBuffer = stream.e;
        stream.d.m(stream, byteBuffer);
        stream.c.execute(new DeferredTask(28, stream));
    }

    @Override // lg.e_2
    public final void h(Typeface typeface) {
        ((sd.a_2) this.target).q(typeface);
    }

    @Override // l4.b_2
    public final l4.a_2 f(String str) {
        jl.i_2.f("fileName", str);
        m4.d_2 openHelper = (m4.d_2) this.target;
        String databaseName = openHelper.getDatabaseName();
        // A null configured name means an in-memory database, so only the ":memory:" name is
        // accepted.
        if (databaseName == null) {
            if (!str.equals(":memory:")) {
                throw new IllegalArgumentException(a0.a_2.n("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested.").toString());
            }
        } else if (!databaseName.equals(str) && !go.l.y0('/', databaseName, databaseName).equals(go.l.y0('/', str, str))) {
            throw new IllegalArgumentException(("This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '" + str + "' was requested.").toString());
        }
        return new o4.a_2(openHelper.getWritableDatabase());
    }

    @Override // gq.h_2
    public final void y(gq.e_2 call, Throwable th) {
        ((gq.i_2) this.target).completeExceptionally(th);
    }

    @Override // app.measurement.CounterSource
    public final void onRequestFinished(String str, int i, Throwable th, byte[] bArr, Map headers) {
        ((ResponseReceiver) this.target).onResponse(str, i, th, bArr, headers);
    }

    @Override
    public final void j(Bundle bundle) {
        ((mi.l) this.target).resolve(bundle);
    }

    @Override // gq.h_2
    public final void c(gq.e_2 call, gq.m0_2 response) {
        ((gq.i_2) this.target).complete(response);
    }

    @Override // o.w_2
    public final boolean B(o.l menu) {
        boolean z;
        p.k presenter = (p.k) this.target;
        if (menu == presenter.C) {
            return false;
        }
        presenter.Y = ((o.d0) menu).a0.x;
        o.w_2 callback = presenter.E;
        if (callback != null) {
            z = callback.B(menu);
        } else {
            z = false;
        }
        return z;
    }

    public final void runSuspend() {
        // Both synchronized blocks lock the same scheduler, and Java monitors are re-entrant, so
        // the inner one does not block.
        tj.c_2 scheduler = (tj.c_2) this.target;
        synchronized (scheduler) {
            synchronized (scheduler) {
                jo.a0_2.w(scheduler.g_3, null, null, new tj.b_2(0, scheduler, null), 3);
                // Records the wall-clock time in q right after the work is handed to jo.a0_2.w.
                scheduler.q = System.currentTimeMillis();
            }
        }
    }

    @Override // d6.u_2
    public final d6.t_2 f0(d6.z_2 factory) {
        switch (this.kind) {
            case 7:
                return new d6.c_2(1, (d6.b0_2) this.target);
            case 8:
                return new d6.b_2((Resources) this.target, factory.a(Uri.class, AssetFileDescriptor.class));
            default:
                return new e6.a_2((q5.g_2) this.target);
        }
    }

    @Override // x5.g_2
    public final void g(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        // The buffer is shared by every call, so locking it keeps one call's reset and put from
        // mixing with another's.
        synchronized (this.target) {
            ((Buffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }
}
