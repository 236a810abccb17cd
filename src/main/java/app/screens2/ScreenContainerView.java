/*
 * Thin EventTriple subtype that only passes a React context and an int to its parent constructor.
 */
package app.screens2;

import com.facebook.react.bridge.ReactContext;

import app.dispatch.EventTriple;

public final class ScreenContainerView extends EventTriple {
    public ScreenContainerView(ReactContext context, int i) {
        super(context, i);
    }
}
