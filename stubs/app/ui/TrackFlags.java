// Stand-in for a second obfuscated name of Guava's ImmutableList (the list a builder produces).
package app.ui;

import com.google.common.collect.ImmutableList;

public class TrackFlags<E> extends PlaybackFlows<E> {
    public TrackFlags(ImmutableList<E> list) {
        super(list);
    }
}
