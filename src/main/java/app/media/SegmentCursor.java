package app.media;

import java.util.List;

import collections.ListUtils;
import kotlin.ranges.LongRange;

/**
 * Tracks which range is playing and how often it repeats before moving to the next entry of
 * following.
 */
public final class SegmentCursor {

    public final long pageSize;
    public final Boolean repeating;
    public final List<LongRange> following;
    public LongRange current;
    public int index;
    public boolean skipping = false;
    public long consumed = 1L;

    public SegmentCursor(LongRange first, long pageSize, Boolean repeating, List<LongRange> following) {
        this.pageSize = pageSize;
        this.repeating = repeating;
        this.following = following;
        this.current = first;
        this.skipping = pageSize == 0;
    }

    /** Returns the position to seek to once playback reaches the end of the current range, or null. */
    public final Long advance(long position, boolean allowed, boolean finished) {
        LongRange range = this.current;
        if (range == null) {
            return null;
        }
        long end = range.getLast();
        if (!finished && position < end) {
            this.skipping = true;
            return null;
        }
        if (!allowed || !this.skipping) {
            return null;
        }
        long size = this.pageSize;
        // A pageSize of 0 repeats the range without end. Otherwise the range plays pageSize times;
        // for example, 3 gives two seeks back to x and then an advance.
        if (size == 0 || this.consumed < size) {
            if (size > 0) {
                this.consumed += 1L;
            }
            this.skipping = false;
            return Long.valueOf(range.getFirst());
        }

        LongRange next = (LongRange)ListUtils.getOrNull(this.index++, this.following);
        this.current = next;
        this.consumed = 1L;
        // With no next range, current stays null and every later call returns null.
        if (next == null) {
            return null;
        }

        this.skipping = !(next.getFirst() < end || finished);
        return this.skipping ? null : next.getFirst();
    }

    // The player module's build reads the cursor under other names.

    /** The range playing now (current). */
    public final LongRange getRange() {
        return this.current;
    }

    /** A loop that stays on its one range: repeating is explicitly false. */
    public final boolean getSingle() {
        return Boolean.FALSE.equals(this.repeating);
    }

    /** advance */
    public final Long action(long position, boolean allowed, boolean finished) {
        return advance(position, allowed, finished);
    }
}
