// Stand-in for Reanimated's pseudo-selector callback: given a view's registered selector specs.
package com.swmansion.reanimated.nativeProxy;

import android.view.View;

import java.util.Set;

public interface PseudoSelectorCallback {
    void onSpecs(View view, Set specs);
}
