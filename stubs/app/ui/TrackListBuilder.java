// Stand-in for Guava's ImmutableList.Builder as the period queue is built: build() gives the list as TrackFlags.
package app.ui;

import com.google.common.collect.ImmutableList;

public class TrackListBuilder {
    public final ImmutableList.Builder real = ImmutableList.builder();

    public TrackListBuilder add(Object element) {
        real.add(element);
        return this;
    }

    public TrackFlags build() {
        return new TrackFlags(real.build());
    }
}
