/*
 * Tracks a running item count and byte total that are lowered together by decrement, which refuses
 * any step that would make either go negative. The class also maps a few fixed numBytes values to
 * fixed results, and can load the two fields from a view's left and top offsets.
 */
package app.dispatch;

import android.view.View;

import app.logging.Logger;
import app.snapshot.ViewSnapshot;

public final class ByteCounter {
    public int count;

    public int numBytes;

    public ByteCounter(int count, int numBytes) {
        this.count = count;
        this.numBytes = numBytes;
    }

    /**
     * Lowers count by one and numBytes by bytes. For example, count 3 and numBytes 100 with
     * decrement(40) gives 2 and 60. decrement(150) instead logs an error and leaves both fields
     * unchanged, and so does any call while count is 0 or below.
     */
    public void decrement(int bytes) {
        int currentCount;
        int currentBytes = this.numBytes;
        if (currentBytes < bytes || (currentCount = this.count) <= 0) {
            Logger.error("com.facebook.imagepipeline.memory.BasePool.Counter", "Unexpected decrement of %d. Current numBytes = %d, count = %d", Integer.valueOf(bytes), Integer.valueOf(this.numBytes), Integer.valueOf(this.count));
            return;
        }
        this.count = currentCount - 1;
        this.numBytes = currentBytes - bytes;
    }

    /**
     * Looks up numBytes against a fixed table: 29 returns 12, 23 returns 15, and any value not
     * listed returns 0.
     */
    public int bucketSize() {
        int value = this.numBytes;
        if (value == 2) {
            return 10;
        }
        if (value == 5) {
            return 11;
        }
        if (value == 29) {
            return 12;
        }
        if (value == 42) {
            return 16;
        }
        if (value == 22) {
            return 1073741824;
        }
        return value != 23 ? 0 : 15;
    }

    /**
     * Overwrites count with the view's left offset and numBytes with its top offset, relative to
     * its parent.
     */
    public void copyPosition(ViewSnapshot snapshot) {
        View view = snapshot.view;
        this.count = view.getLeft();
        this.numBytes = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ByteCounter() {}
}
