/*
 * A single adapter class that plays many callback, builder and helper roles, each method casting
 * the shared target field to the type that role needs. The constructor used decides what target
 * holds: a list of types, an unmodifiable map, a zero counter, or an arbitrary object together
 * with a kind number. Calls flow one way. RecyclerView position changes and layout flags go into
 * the RecyclerView's holders, menu clicks go from an ActionMenuView to Toolbar menu providers, and
 * call results go into a xb.d0_2. Media children results are sent through a Messenger, and swipe
 * or drawer actions are applied to a View. Calling a method whose cast does not match the held
 * target throws ClassCastException.
 */
package app.delegate;

import app.tasks.d1_2;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ActionMenuViewFields;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarFields;
import androidx.core.view.v0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewFields;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dj.f0_2;

import f1.j0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

import q.l3_2;

import u3.l1_2;

import xi.q0_2;
import xi.r0_2;
import xi.x0_2;

import z3.m0_2;

public final class Delegate
        implements j_2,
        zk.j_2,
        s0.f_2,
        l0.n_2,
        zh.s_2,
        w6.j_2,
        vi.l,
        y5.a,
        yf.m,
        xb.r_2 {
    // Selects the behaviour of a(View): 6 handles a swipe-dismiss view, anything else a drawer.
    public final int kind;
    /**
     * Set once by a constructor and read by every role, so it must match the methods that will be
     * called on this instance.
     */
    public final Object target;

    /**
     * The zh.s_2 methods that take their argument and return this record nothing, so chained calls
     * leave the object unchanged and only build() exposes the target.
     */
    @Override
    public zh.s_2 B() {
        return this;
    }

    /**
     * Stores the throwable in state.m, then fails only the oldest queued pair's second element;
     * later queued pairs stay waiting, and an empty queue just leaves the throwable recorded.
     */
    @Override
    public void A(Throwable throwable) {
        zb.i_2 owner = (zb.i_2) target;
        zb.l state = owner.l;
        state.m.set(throwable);
        Pair pair = (Pair) state.k.poll();
        if (pair != null) {
            ((xb.d0_2) pair.second).l(throwable);
        }
    }

    /**
     * Ignored, as are w0, x0, v0 and g.
     */
    @Override
    public void A0(cj.e_2 name, Object value) {
    }

    /**
     * Passes the menu on to the callback read from the ActionMenuView; without one the call does
     * nothing.
     */
    @Override
    public void C(l menu) {
        j_2 callback = ActionMenuViewFields.F((ActionMenuView) target);
        if (callback != null) {
            callback.C(menu);
        }
    }

    /**
     * Writes each entry as key, then either the value's s() output alone when get() is TRUE, or
     * "=" plus the value's own D output. Entries are separated by ", ", so {a, b} with plain
     * values gives "a=…, b=…". An empty map appends nothing.
     */
    @Override
    public StringBuilder D(StringBuilder builder) {
        Map map = (Map) target;
        String separator = "";
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            builder.append(separator);
            String key = (String) entry.getKey();
            yf.g_2 value = (yf.g_2) entry.getValue();
            builder.append(key);
            if (Boolean.TRUE.equals(value.get())) {
                value.s().a(builder);
            } else {
                builder.append("=");
                value.D(builder);
            }
            // Setting the separator only after the first entry avoids a leading comma.
            separator = ", ";
        }
        return builder;
    }

    /**
     * A failed call is passed to target.l, and a successful one is passed to target.k by x below.
     */
    @Override
    public void E(dl.i_2 call, IOException exception) {
        ((xb.d0_2) target).l(exception);
    }

    @Override
    public zh.s_2 F() {
        return this;
    }

    /**
     * Stores kind and target unchecked; the kind value matters only to a(View).
     */
    public Delegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public zh.s_2 i(zh.x_2 substitution) {
        return this;
    }

    /**
     * Only casts the argument to p5.a and calls getClass on target, so the sole effects are
     * ClassCastException or NullPointerException; k, r and y behave the same.
     */
    @Override
    public void j(Object obj) {
        p5.a value = (p5.a) obj;
        ((w6.k_2) target).getClass();
    }

    @Override
    public void k(Object obj) {
        p5.a value = (p5.a) obj;
        ((w6.k_2) target).getClass();
    }

    @Override
    public zh.s_2 l() {
        return this;
    }

    /**
     * Unwraps the Toolbar from the ActionMenuView's click listener, whose k field must hold it.
     * Returns true only when a menu provider or the toolbar's own listener handled the item, and
     * false when the ActionMenuView has no listener.
     */
    @Override
    public boolean m(l menu, MenuItem item) {
        q.m listener = ActionMenuViewFields.K((ActionMenuView) target);
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((pj.l) listener).k;
            // The provider list is a CopyOnWriteArrayList, so iterating it here sees a snapshot
            // even if providers change meanwhile.
            Iterator iterator = ((CopyOnWriteArrayList) ToolbarFields.Q(toolbar).m_2).iterator();
            boolean handled;
            // Menu providers get the item first; the toolbar's own click listener is the fallback.
            while (true) {
                if (!iterator.hasNext()) {
                    l3_2 clickListener = ToolbarFields.S(toolbar);
                    handled = clickListener != null ? clickListener.onMenuItemClick(item) : false;
                    break;
                }
                if (((j0_2) iterator.next()).a.p(item)) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public zh.s_2 n() {
        return this;
    }

    @Override
    public zh.s_2 o(tj.w_2 type) {
        jh.i_2.f("type", type);
        return this;
    }

    @Override
    public zh.s_2 p(cj.e_2 name) {
        jh.i_2.f("name", name);
        return this;
    }

    @Override
    public zh.s_2 q() {
        return this;
    }

    @Override
    public void r() {
        ((w6.k_2) target).getClass();
    }

    /**
     * Wraps the function in a d1_2 with null as its second argument and hands it, with the same
     * continuation, to the wrapped s0.f_2; getData also reads straight from that object.
     */
    @Override
    public Object t(Function2 function, ah.i_2 continuation) {
        return ((s0.f_2) target).t(new d1_2(function, null), continuation);
    }

    @Override
    public zh.s_2 u(ai.j_2 annotations) {
        jh.i_2.f("additionalAnnotations", annotations);
        return this;
    }

    @Override
    public zh.s_2 w(mi.o_2 visibility) {
        jh.i_2.f("visibility", visibility);
        return this;
    }

    @Override
    public void w0(cj.e_2 name, hj.f_2 value) {
    }

    @Override
    public void x(dl.i_2 call, zk.j0_2 result) {
        ((xb.d0_2) target).k(result);
    }

    @Override
    public void x0(cj.e_2 name, cj.b_2 classId, cj.e_2 entryName) {
    }

    @Override
    public void y(Object obj) {
        p5.a value = (p5.a) obj;
        ((w6.k_2) target).getClass();
    }

    @Override
    public zh.s_2 z() {
        return this;
    }

    /**
     * For a Delegate built from a Map this returns the unmodifiable view made in that constructor.
     */
    @Override
    public Object get() {
        return (Map) target;
    }

    @Override
    public zh.s_2 d(zh.k_2 owner) {
        jh.i_2.f("owner", owner);
        return this;
    }

    @Override
    public zh.s_2 e(ci.a0_2 receiver) {
        return this;
    }

    @Override
    public zh.s_2 f(int value) {
        i5.h.v(value, "kind");
        return this;
    }

    @Override
    public void g(Object obj) {
    }

    /**
     * The cast to vj.c_2 throws when target holds anything else.
     */
    @Override
    public zh.t build() {
        return (vj.c_2) target;
    }

    @Override
    public zh.s_2 h() {
        return this;
    }

    @Override
    public lk.g_2 getData() {
        return ((s0.f_2) target).getData();
    }

    @Override
    public zh.s_2 b(List list) {
        return this;
    }

    /**
     * Only a name whose b() is exactly "b" yields a wi.b_2 bound to this; every other name, and
     * every y0 lookup, yields null.
     */
    @Override
    public vi.m z0(cj.e_2 name) {
        if ("b".equals(name.b())) {
            return new wi.b_2(this, 2);
        }
        return null;
    }

    @Override
    public vi.l y0(cj.b_2 classId, cj.e_2 name) {
        return null;
    }

    @Override
    public void v0() {
    }

    /**
     * Logs under "Fresco" the identity hashes of this and of the reference in hex, the held
     * value's class name or "<value is null>", and the throwable's stack trace or an empty string
     * when it is null.
     */
    @Override
    public void c(y5.d_2 reference, Throwable throwable) {
        ((w6.k_2) target).getClass();
        jh.i_2.f("reference", reference);
        Object value = reference.a();
        String typeName = value != null ? value.getClass().getName() : "<value is null>";
        Object[] args = new Object[4];
        args[0] = Integer.valueOf(System.identityHashCode(this));
        args[1] = Integer.valueOf(System.identityHashCode(reference));
        args[2] = typeName;
        args[3] = throwable == null ? "" : Log.getStackTraceString(throwable);
        v5.a.q("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", args);
    }

    /**
     * op.a picks one of four calls on the object from RecyclerViewFields.w, each given op.b and
     * op.c; any code other than 1, 2, 4 or 8 is ignored.
     */
    public void dispatchUpdate(z3.a op) {
        RecyclerView recyclerView = (RecyclerView) target;
        switch (op.a) {
            case 1:
                RecyclerViewFields.w(recyclerView).X(op.b, op.c);
                return;
            case 2:
                RecyclerViewFields.w(recyclerView).a0(op.b, op.c);
                return;
            case 4:
                RecyclerViewFields.w(recyclerView).b0(op.b, op.c);
                return;
            case 8:
                RecyclerViewFields.w(recyclerView).Z(op.b, op.c);
                return;
            default:
                return;
        }
    }

    /**
     * Scans the attached children, skipping holders whose g() is true. A matching holder whose
     * view is not in list n ends the scan and is returned. A match that is in list n is kept only
     * until a later visible match replaces it, so a position matched only by hidden holders yields
     * null.
     */
    public m0_2 findHolderAtPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = RecyclerViewFields.p(recyclerView).w();
        m0_2 found = null;
        for (int index = 0; index < childCount; index++) {
            m0_2 holder = RecyclerViewFields.F(RecyclerViewFields.p(recyclerView).v(index));
            if (holder != null && !holder.g() && holder.c == position) {
                // A holder whose view is in the hidden list is only remembered, not returned right away.
                if (!((ArrayList) RecyclerViewFields.p(recyclerView).n).contains(holder.a)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found != null) {
            if (!((ArrayList) RecyclerViewFields.p(recyclerView).n).contains(found.a)) {
                return found;
            }
        }
        return null;
    }

    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0 to size-1.
     */
    public r0_2 getItem(int index) {
        return (r0_2) ((List) target).get(index);
    }

    public void onItemRangeChanged(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = RecyclerViewFields.p(recyclerView).w();
        // The range is half-open: start 3 and count 2 touch positions 3 and 4 but not 5.
        int end = count + start;
        for (int index = 0; index < childCount; index++) {
            View view = RecyclerViewFields.p(recyclerView).v(index);
            m0_2 holder = RecyclerViewFields.F(view);
            // Holders with n() set are skipped, and matching attached views also get their insets
            // marked dirty.
            if (holder != null && !holder.n()) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    holder.a(1024);
                    RecyclerViewFields.setInsetsDirty(view, true);
                }
            }
        }
        l1_2 recycler = RecyclerViewFields.m_2(recyclerView);
        ArrayList cached = (ArrayList) recycler.f;
        // Walked from the end, so if recycler.h(index) removes the entry, the indexes still to
        // visit stay valid.
        for (int index = cached.size() - 1; index >= 0; index--) {
            m0_2 holder = (m0_2) cached.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    recycler.h(index);
                }
            }
        }
        // Raised after both passes so the next layout knows holders were flagged.
        RecyclerViewFields.setR0(recyclerView, true);
    }

    /**
     * Every holder at or after start, whether attached or cached, gets k(count, false); with start
     * 5 a holder at 4 is untouched. Only attached holders are checked for n(), and only attached
     * changes set N0e.
     */
    public void offsetPositionsForAdd(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = RecyclerViewFields.p(recyclerView).w();
        for (int index = 0; index < childCount; index++) {
            m0_2 holder = RecyclerViewFields.F(RecyclerViewFields.p(recyclerView).v(index));
            if (holder != null && !holder.n() && holder.c >= start) {
                holder.k(count, false);
                RecyclerViewFields.setN0e(recyclerView, true);
            }
        }
        ArrayList cached = (ArrayList) RecyclerViewFields.m_2(recyclerView).f;
        int size = cached.size();
        for (int index = 0; index < size; index++) {
            m0_2 holder = (m0_2) cached.get(index);
            if (holder != null && holder.c >= start) {
                holder.k(count, false);
            }
        }
        recyclerView.requestLayout();
        RecyclerViewFields.setQ0(recyclerView, true);
    }

    public void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = RecyclerViewFields.p(recyclerView).w();
        int cachedOffset = -1;
        int lower;
        int upper;
        int offset;
        // from 2 and to 5 give the range 2..5 with offset -1: the holder at 2 gets k(3) and those
        // at 3 to 5 get k(-1). When from equals to, the range is that single position and it gets
        // k(0).
        if (from < to) {
            lower = from;
            upper = to;
            offset = -1;
        } else {
            upper = from;
            lower = to;
            offset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            m0_2 holder = RecyclerViewFields.F(RecyclerViewFields.p(recyclerView).v(index));
            if (holder != null) {
                int position = holder.c;
                if (position >= lower && position <= upper) {
                    if (position == from) {
                        holder.k(to - from, false);
                    } else {
                        holder.k(offset, false);
                    }
                    RecyclerViewFields.setN0e(recyclerView, true);
                }
            }
        }
        ArrayList cached = (ArrayList) RecyclerViewFields.m_2(recyclerView).f;
        int cachedLower;
        int cachedUpper;
        // The cached pass repeats the range choice; cachedOffset starts at -1 and becomes 1 only
        // when from is not below to, matching offset.
        if (from < to) {
            cachedLower = from;
            cachedUpper = to;
        } else {
            cachedUpper = from;
            cachedLower = to;
            cachedOffset = 1;
        }
        int size = cached.size();
        for (int index = 0; index < size; index++) {
            m0_2 holder = (m0_2) cached.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= cachedLower && position <= cachedUpper) {
                    if (position == from) {
                        holder.k(to - from, false);
                    } else {
                        holder.k(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        RecyclerViewFields.setQ0(recyclerView, true);
    }

    /**
     * The notify options entry is always null, and the item list entry is added only when list is
     * non-null, so a null list leaves that key out. A RemoteException from send reaches the
     * caller.
     */
    public void sendChildrenResult(String mediaId, List list, Bundle options) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBundle("data_options", options);
        data.putBundle("data_notify_children_changed_options", null);
        if (list != null) {
            data.putParcelableArrayList("data_media_item_list", gf.a.g(list, MediaBrowserCompat.MediaItem.CREATOR));
        }
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = 2;
        message.setData(data);
        ((Messenger) target).send(message);
    }

    /**
     * Kind 6 acts only when the behaviour's w() is true. Its dismissal direction flips under
     * layout direction 1 (right to left): a 300-wide view with direction 0 moves +300 left to
     * right and -300 right to left. The view is then hidden and the listener notified. Any other
     * kind treats target as y0.g_2 and calls b(view) only for views passing k whose f(view) is not
     * 2.
     */
    @Override
    public boolean a(View view) {
        int kind = this.kind;
        boolean result = false;
        Object target = this.target;
        switch (kind) {
            case 6: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
                if (behavior.w()) {
                    if (view.getLayoutDirection() == 1) {
                        result = true;
                    }
                    int direction = behavior.d;
                    int offset = direction == 0 && result || direction == 1 && !result ? -view.getWidth() : view.getWidth();
                    WeakHashMap animators = v0_2.a;
                    view.offsetLeftAndRight(offset);
                    view.setAlpha(0.0f);
                    if (behavior.listener != null) {
                        behavior.listener.onDismiss(view);
                    }
                    result = true;
                }
                return result;
            }
            default: {
                y0.g_2 drawer = (y0.g_2) target;
                if (y0.g_2.k(view) && drawer.f(view) != 2) {
                    drawer.b(view);
                    result = true;
                }
                return result;
            }
        }
    }

    /**
     * Each key is passed to b_2.f before storing. The stored map is an unmodifiable view, so later
     * changes made through the caller's map still show through get().
     */
    public Delegate(Map map) {
        kind = 13;
        for (String key : (Set<String>) map.keySet()) {
            com.facebook.imagepipeline.nativecode.b_2.f(key);
        }
        target = Collections.unmodifiableMap(map);
    }

    /**
     * With flag bit 1 set and n = 2, a list A, B, C keeps A and B and replaces C with a rebuilt
     * copy; without the bit, the table's list is stored as is.
     */
    public Delegate(x0_2 typeTable) {
        kind = 17;
        jh.i_2.f("typeTable", typeTable);
        Iterable types = typeTable.m;
        // When flag bit 1 is set, every type from index n on is rebuilt with p set.
        if ((typeTable.l & 1) == 1) {
            int firstFlagged = typeTable.n;
            jh.i_2.e("getTypeList(...)", types);
            ArrayList list = new ArrayList<>(vg.m.L0(types, 10));
            int index = 0;
            for (Object element : types) {
                int next = index + 1;
                // The index can only go negative if the counter overflows, which ends in K0 or a
                // thrown exception.
                if (index < 0) {
                    vg.l.K0();
                    throw null;
                }
                r0_2 type = (r0_2) element;
                if (index >= firstFlagged) {
                    type.getClass();
                    q0_2 builder = r0_2.r(type);
                    // The rebuilt type must pass b() or construction stops with f0_2, leaving no
                    // Delegate.
                    builder.n |= 2;
                    builder.p = true;
                    type = builder.h();
                    if (!type.b()) {
                        throw new f0_2();
                    }
                }
                list.add(type);
                index = next;
            }
            types = list;
        }
        jh.i_2.e("run(...)", types);
        target = types;
    }

    /**
     * Kind 2 holds an AtomicInteger counter starting at 0.
     */
    public Delegate() {
        kind = 2;
        target = new AtomicInteger(0);
    }
}
