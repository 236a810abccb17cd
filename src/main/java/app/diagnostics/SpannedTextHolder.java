package app.diagnostics;

import java.util.WeakHashMap;

public abstract class SpannedTextHolder {
    // Spanned text being drawn by an overlay pass, restored afterwards.
    public static CharSequence currentText;
    /**
     * Keys are held weakly, so an entry goes away once its key is otherwise unreachable.
     */
    public static final WeakHashMap textCache = new WeakHashMap();
}
