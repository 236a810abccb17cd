// Stand-in for an obfuscated Play services measurement script wrapper of an event (host): lets script functions read the event node.
package com.google.android.gms.internal.measurement;

import app.core.TaggedNode;

public class rc_2 implements x6 {
    public final TaggedNode event;

    public rc_2(TaggedNode event) {
        this.event = event;
    }
}
