// Stand-in for Fresco's BucketMap.LinkedEntry: the bitmaps of one size, linked in LRU order.
package pool;

import java.util.LinkedList;

public class PoolNode {
    public PoolNode prev;
    public final int size;
    public final LinkedList<Object> bitmaps;
    public PoolNode next;

    public PoolNode(PoolNode prev, int size, LinkedList<Object> bitmaps, PoolNode next) {
        this.prev = prev;
        this.size = size;
        this.bitmaps = bitmaps;
        this.next = next;
    }
}
