// Stand-in for React Native's UIThreadOperation: an operation run against the animated nodes manager.
package app.frame;

import app.animated.FrameContext;

public interface FrameCallback {
    void execute(FrameContext context);
}
