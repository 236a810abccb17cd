// Stand-in for React Native's BridgelessViewManagerResolver (j = getViewManagerNames): the names of the view managers the packages registered.
package com.facebook.react.runtime;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ViewManagerNames {
    public final Set<String> names = new LinkedHashSet<>();

    /** getViewManagerNames */
    public Collection<String> j() {
        return names;
    }
}
