// Stand-in for an obfuscated merged class: Room's EntityInsertAdapter (F, U, l0), TableInfo.read (v0), MaterialColors.layer (q0) and CoroutineContext.plus (u0), Element.get (Y) and Element.minusKey (s0) and Kotlin's listOf(element) (r0).
package com.facebook.react.uimanager;

import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import coroutines.ScopeContext;
import kotlin.coroutines.CoroutineContext;

public abstract class b0_2 implements app.storage.RecordWriter {
    /** bind */
    public abstract void F(i4.c_2 statement, Object entity);

    /** createQuery */
    public abstract String U();

    /** insert each entity of the list with one prepared statement */
    public final void l0(i4.a connection, Iterable entities) {
        if (entities == null) {
            return;
        }
        i4.c_2 statement = connection.q0(U());
        try {
            for (Object entity : entities) {
                if (entity == null) {
                    continue;
                }
                F(statement, entity);
                statement.k0();
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /** the other build's name for insert */
    @Override
    public final void write(l4.a_2 connection, Iterable entities) {
        l0(connection, entities);
    }

    /** TableInfo.read */
    public static f4.k_2 v0(i4.a connection, String tableName) {
        return f4.k_2.read(connection, tableName);
    }
    /** layer(backgroundColor, overlayColor, overlayAlpha) */
    public static int q0(float overlayAlpha, int backgroundColor, int overlayColor) {
        int computedAlpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        int computedOverlayColor = ColorUtils.setAlphaComponent(overlayColor, computedAlpha);
        return ColorUtils.compositeColors(computedOverlayColor, backgroundColor);
    }
    /** left + right as coroutine contexts */
    public static CoroutineContext u0(Object left, Object right) {
        return context(left).plus(context(right));
    }

    /** Element.get's default: the element itself when the key is its own */
    public static yg.f_2 Y(yg.f_2 element, yg.g_2 key) {
        return (yg.f_2) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** Element.minusKey's default: the empty context when the key is the element's own */
    public static yg.h s0(yg.f_2 element, yg.g_2 key) {
        return yg.h.of(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }

    /** element + context, as CoroutineContext.plus folds it */
    public static yg.h u0(yg.f_2 element, yg.h context) {
        return yg.h.of(CoroutineContext.DefaultImpls.plus(element, context));
    }

    private static CoroutineContext context(Object value) {
        if (value instanceof ScopeContext) {
            return ((ScopeContext) value).job;
        }
        return (CoroutineContext) value;
    }

    /** listOf(element) */
    public static <T> java.util.List<T> r0(T element) {
        return java.util.Collections.singletonList(element);
    }
}
