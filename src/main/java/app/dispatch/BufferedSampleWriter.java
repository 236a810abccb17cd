/*
 * Holds a kind, a long offset and a source object, and reuses them across five callbacks that each
 * cast source to their own type. In one path, accept writes a byte sample: it joins input.a and
 * input.c, loads the bytes into the writer's buffer, hands them to the writer's output and then
 * commits them with a computed time. In another path, d adds the offset and the kind into
 * per-session totals on a request. The three constructors take their arguments in different orders
 * but fill the same three fields.
 */
package app.dispatch;

import android.os.RemoteException;

import app.dispatch.a_2;
import app.dispatch.b_2;
import app.dispatch.t_2;

import g2.e0_2;

import java.util.HashMap;
import java.util.List;

import x3.a1_2;
import x3.h2_2;
import x3.k3_2;
import x3.m3_2;
import x3.n3_2;
import x3.u3_2;
import x3.w0_2;
import x3.x1_2;

public final class BufferedSampleWriter implements s1.n_2, s1.i_2, w0_2, k3_2, m3_2 {
    public final int kind;
    public final long offset;
    public final Object source;

    public BufferedSampleWriter(long offset, int i, Object obj) {
        this.source = obj;
        this.kind = i;
        this.offset = offset;
    }

    public BufferedSampleWriter(a_2 eventTime, int i, long j, long unused) {
        this.source = eventTime;
        this.kind = i;
        this.offset = j;
    }

    public BufferedSampleWriter(k3.m_2 writer, long j, int i) {
        this.source = writer;
        this.offset = j;
        this.kind = i;
    }

    @Override
    public final void b(u3_2 session, x1_2 controller) {
        n3_2 owner = (n3_2) this.source;
        session.o(owner.g1(controller, session, this.kind), this.offset);
    }

    @Override
    public final void g(x3.m_2 callback, int i) throws RemoteException {
        a1_2 holder = (a1_2) this.source;
        callback.r0(holder.c, i, this.kind, this.offset);
    }

    @Override
    public final Object j(h2_2 owner, x1_2 controller, int i) {
        List list = (List) this.source;
        int index = this.kind;
        // Kind -1 replaces both the captured index and the offset with owner.t.m0() and
        // owner.t.I0(); any other kind uses them as given.
        return owner.r(controller, list, index == -1 ? owner.t.m0() : index, index == -1 ? owner.t.I0() : this.offset);
    }

    @Override
    public final void accept(Object consumable) {
        k3.m_2 writer = (k3.m_2) this.source;
        k3.a_2 input = (k3.a_2) consumable;
        s1.e_2.h(writer.h);
        byte[] bytes = zd.f_2.w(input.a, input.c);
        s1.v_2 buffer = writer.c;
        buffer.getClass();
        buffer.H(bytes.length, bytes);
        writer.a.a(buffer, bytes.length, 0);
        long time = input.b;
        long sampleTime = this.offset;
        if (time == -9223372036854775807L) {
            s1.e_2.g(writer.h.s == Long.MAX_VALUE);
        } else {
            long base = writer.h.s;
            // Without a time, the sample uses offset. Otherwise a base of Long.MAX_VALUE adds
            // offset to time and any other base adds itself: time 500 gives 1500 with offset 1000,
            // or 2500 with base 2000.
            sampleTime = base == Long.MAX_VALUE ? sampleTime + time : time + base;
        }
        // Bit 1 is always set in the flags, whatever the kind.
        writer.a.c(sampleTime, this.kind | 1, bytes.length, 0, null);
    }

    @Override
    public final void d(Object consumable) {
        a_2 eventTime = (a_2) this.source;
        t_2 request = (t_2) ((b_2) consumable);
        HashMap<String, Long> map = request.h;
        HashMap<String, Long> map2 = request.i;
        e0_2 periodId = eventTime.d;
        // Events without a period id change no totals.
        if (periodId != null) {
            String sessionKey = request.c.c(eventTime.b, periodId);
            Long previous = map2.get(sessionKey);
            Long previous2 = map.get(sessionKey);
            long total = previous == null ? 0L : previous.longValue();
            long added = this.offset;
            // request.i sums offsets and request.h sums kinds under the same session key, with
            // missing keys starting from 0. For example, a previous total of 300 plus offset 200
            // stores 500.
            map2.put(sessionKey, Long.valueOf(total + added));
            long count = (previous2 != null ? previous2.longValue() : 0L) + this.kind;
            map.put(sessionKey, Long.valueOf(count));
        }
    }
}
