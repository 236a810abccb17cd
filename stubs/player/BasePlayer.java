// Stand-in for Media3's SimpleBasePlayer: pending operation futures and the state update run once none remain.
package player;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;

public abstract class BasePlayer {
    public final HashSet<ListenableFuture> futures = new HashSet<>();

    /** The player's current state. */
    public abstract Object computeValue();

    /** Takes state as the new state and informs listeners. */
    public abstract void update(Object state, boolean forceSeekDiscontinuity, boolean isRepeatingCurrentItem);
}
