/*
 * Static state shared by the highlight overlay and the background spans.
 */
package app.diagnostics;

import java.util.WeakHashMap;

public abstract class HighlightRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
    public static CharSequence currentText;
}
