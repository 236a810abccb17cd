// Stand-in for Reanimated's PseudoSelectorManager: the pseudo-selector specs registered per view.
package com.swmansion.reanimated.pseudoSelectors;

import android.view.View;

import selectors.SelectorSpec;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PseudoSelectorManager {
    private static final Map<View, Set<SelectorSpec>> SPECS = new WeakHashMap<>();

    private PseudoSelectorManager() {}

    /** Registers spec on view. */
    public static synchronized void a(View view, SelectorSpec spec) {
        SPECS.computeIfAbsent(view, v -> new LinkedHashSet<>()).add(spec);
    }

    /** Removes spec from view. */
    public static synchronized void i(View view, SelectorSpec spec) {
        Set<SelectorSpec> specs = SPECS.get(view);
        if (specs != null && specs.remove(spec) && specs.isEmpty())
            SPECS.remove(view);
    }

    /** Hands the view's specs to the callback. */
    public static void e(PseudoSelectorManager manager, View view, com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback callback) {
        callback.onSpecs(view, specsOf(view));
    }

    public static synchronized Set<SelectorSpec> specsOf(View view) {
        Set<SelectorSpec> specs = SPECS.get(view);
        return specs == null ? Set.of() : Set.copyOf(specs);
    }

    /** Like e, for the registered view with the given tag (the second int is not used by this stand-in). */
    public static void d(PseudoSelectorManager manager, int viewTag, int second, com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback callback) {
        View view = viewWithTag(viewTag);
        if (view != null)
            callback.onSpecs(view, specsOf(view));
    }

    /** Forgets the specs of the registered view with the given tag (the second int is not used by this stand-in). */
    public static synchronized void g(PseudoSelectorManager manager, int viewTag, int second) {
        View view = viewWithTag(viewTag);
        if (view != null)
            SPECS.remove(view);
    }

    private static synchronized View viewWithTag(int viewTag) {
        for (View view : SPECS.keySet()) {
            if (view.getId() == viewTag)
                return view;
        }
        return null;
    }
}
