/*
 * Implements no-argument cleanup actions selected by kind. Kind 0 deletes GL textures held by a
 * NativePaperView, either all of them or all except the two current keys, depending on flag. Any
 * other kind builds a timeout report for a connection pool, listing both its writer and reader
 * pools, passes it to d4.d0.G, and decides from the pool's mode whether a resulting SQLException
 * is rethrown, printed or swallowed.
 */
package com.welrania.app.feature.learning;

import android.database.SQLException;
import android.opengl.GLES20;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PoolCleanupAction implements il.a_2 {
    public final int kind;
    public final Object target;
    /**
     * In kind 0, true keeps the textures for keyA and keyB; in the default kind, true names the
     * reader pool in the message and false the writer pool.
     */
    public final boolean flag;

    public PoolCleanupAction(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // il.a_2
    public final Object invoke() {
        tk.y_2 unit = tk.y_2.a;
        switch (this.kind) {
            case 0:
                NativePaperView nativePaperView = (NativePaperView) this.target;
                LinkedHashMap linkedHashMap = nativePaperView.textureIds;
                // Textures to delete are first copied into a second map, because removing from
                // textureIds while iterating its entries would throw
                // ConcurrentModificationException.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator it = linkedHashMap.entrySet().iterator();
                while (true) {
                    boolean keep = true;
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    String str = (String) entry.getKey();
                    if (this.flag && (jl.i_2.b(str, nativePaperView.keyA) || jl.i_2.b(str, nativePaperView.keyB))) {
                        keep = false;
                    }
                    if (keep) {
                        linkedHashMap2.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterator it2 = ((LinkedHashMap) linkedHashMap2).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    String str2 = (String) entry2.getKey();
                    // glDeleteTextures takes an array, so each id is wrapped in a one-element
                    // array and deleted one at a time.
                    int[] ids = {((Number) entry2.getValue()).intValue()};
                    GLES20.glDeleteTextures(1, ids, 0);
                    linkedHashMap.remove(str2);
                }
                // After a full purge the keys no longer refer to any texture, so they are cleared
                // and the view is redrawn at once.
                if (!this.flag) {
                    nativePaperView.keyA = null;
                    nativePaperView.keyB = null;
                    NativePaperView.renderNow(nativePaperView);
                }
                return unit;
            default:
                f4.e_2 pool = (f4.e_2) this.target;
                String poolName = this.flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                // For example, with flag true the message starts "Timed out attempting to acquire
                // a reader connection.", then a blank line and the writer pool dump, then the
                // reader pool dump.
                sb.append("Timed out attempting to acquire a " + poolName + " connection.");
                sb.append("\n\nWriter pool:\n");
                pool.y.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.x.d(sb);
                String string = sb.toString();
                try {
                    d4.d0.G(5, string);
                    throw null;
                } catch (SQLException e2) {
                    // Mode 1 rethrows the exception, mode 2 prints its stack trace, and any other
                    // mode returns quietly.
                    int mode = pool.G;
                    if (mode == 1) {
                        throw e2;
                    }
                    if (mode == 2) {
                        e2.printStackTrace();
                    }
                    return unit;
                }
        }
    }
}
