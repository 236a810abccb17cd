// Stand-in for React Native's ReactHostInspectorTarget: the host as the debugger sees it (no debugger runs here; frame timings are kept).
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.FrameTimingSequence;

import java.util.ArrayList;
import java.util.List;

public class ReactHostInspectorTarget {
    private final ReactHostImpl host;
    private final List<FrameTimingSequence> frameTimings = new ArrayList<>();

    public ReactHostInspectorTarget(ReactHostImpl host) {
        this.host = host;
    }

    public synchronized void recordFrameTimings(FrameTimingSequence sequence) {
        frameTimings.add(sequence);
    }

    public synchronized List<FrameTimingSequence> getFrameTimings() {
        return new ArrayList<>(frameTimings);
    }
}
